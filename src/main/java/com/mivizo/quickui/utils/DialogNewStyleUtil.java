/*
 * Static helpers that turn strings or string resources and listener interfaces into AlertDialogs
 * and return them. Most forward to DialogUtils.show and wrap the caller's listener in a
 * DialogUtils listener that checks it for null, so a null listener leaves the buttons with no
 * callback. The int-button showConfirmDialog and showRc build their dialogs themselves with
 * AlertDialog.Builder. Several methods are aliases of others, so one look can be reached under
 * different names.
 */
package com.mivizo.quickui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.braderix.yrxtuya.databinding.DialogListBinding;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.device.adapter.ScheduleConflictAdapter;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;

import com.mivizo.quickui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer-style alert dialogs: a left (negative) and a right (positive) button, or one button.
 * A button reports to the listener and closes the dialog.
 */
public class DialogNewStyleUtil {

    public interface OnClickConfirmButtonListener {
        /**
         * Both callbacks default to doing nothing, so a caller implements only the side it needs,
         * e.g. only onClickRight.
         */
        default void onClickLeft() {
        }

        default void onClickRight() {
        }
    }

    public interface OnClickSingleButtonListener {
        void onClick();
    }

    public interface OnClickInformationDialogLisenter {
        void onConfirmClick();
    }

    public static AlertDialog showLoadingDialog(Activity activity) {
        return DialogUtils.showLoadingDialog(activity);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, int title, int msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        // Resolves both resources and goes through the String overload; an id that is not a string
        // resource throws Resources.NotFoundException.
        return showConfirmWithSubMsgDialog(context, context.getString(title), context.getString(msg), left, right, listener);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, int title, String msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        return showConfirmWithSubMsgDialog(context, context.getString(title), msg, left, right, listener);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, String title, String msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        // Passes image resource 0 and cancelable true, with the left and right texts resolved to
        // strings here.
        return DialogUtils.show(context, title, msg, 0, context.getString(left), context.getString(right), true,
                new DialogUtils.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickLeft() {
                        if (listener != null) {
                            listener.onClickLeft();
                        }
                    }

                    @Override
                    public void onClickRight() {
                        if (listener != null) {
                            listener.onClickRight();
                        }
                    }
                });
    }

    /** One button; cancelable says whether back closes the dialog. */
    public static AlertDialog showConfirmDialog(Context context, String title, String msg, int button, boolean cancelable,
                                                OnClickSingleButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(button, (dialog, which) -> {
                    if (listener != null) {
                        listener.onClick();
                    }
                });
        // TextUtils.isEmpty covers both null and "", and in either case no title is set.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * The conflicting schedules under a title, one row each, with a left and a right button. Each
     * item is a cycle (20 chars) or random (12 chars) record, read as the schedule lists read them,
     * or "COUNTDOWN" for a clash with the running countdown.
     */
    public static AlertDialog showRc(Context context, List<String> items, String title, String left, String right,
                                     OnClickConfirmButtonListener listener) {
        List<Schedule> rows = new ArrayList<>();
        ScheduleHelper helper = ScheduleHelper.getInstance();
        for (String item : items) {
            Schedule schedule = new Schedule();
            // A countdown row carries only the conflict flag; no times or week text are read for
            // it.
            if ("COUNTDOWN".equals(item)) {
                schedule.setCountDownConflict(true);
            } else {
                // Only length 20 marks a cycle record; every other length is read as non-cycle.
                schedule.setCycleTime(item.length() == 20);
                schedule.setTimeOn(helper.getBeginTimeDes(item, 4, 8));
                schedule.setTimeOff(helper.getEndTimeDes(item, 8, 12));
                schedule.setDes(helper.getLoopWeekDes(item.substring(2, 4)));
                schedule.setHexStr(item);
            }
            rows.add(schedule);
        }
        ScheduleConflictAdapter adapter = new ScheduleConflictAdapter();
        adapter.setData(rows);
        DialogListBinding binding = DialogListBinding.inflate(LayoutInflater.from(context));
        binding.tvTitle.setText(title);
        binding.rcMessage.setAdapter(adapter);
        binding.btnCancel.setText(left);
        binding.btnOk.setText(right);
        // The dialog is created before the click listeners so both lambdas can capture it; each
        // one dismisses first and then calls the listener.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).create();
        binding.btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickLeft();
            }
        });
        binding.btnOk.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClickRight();
            }
        });
        dialog.show();
        return dialog;
    }

    public static AlertDialog showSingleBtnDialog(Context context, String title, String msg, int button, boolean cancelable,
                                                  OnClickSingleButtonListener listener) {
        // The same dialog as the int-button showConfirmDialog; only the name differs.
        return showConfirmDialog(context, title, msg, button, cancelable, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String msg, String button,
                                                OnClickSingleButtonListener listener) {
        // Passes null for the left text, no image and cancelable true; only onClickRight is
        // overridden, so it alone reaches the caller's onClick.
        return DialogUtils.show(context, title, msg, 0, null, button, true, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onClickRight() {
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    /** Why the location permission is asked (the Wi-Fi name needs it); one button asks for it. */
    public static AlertDialog showAPPermissionDialog(Context context, OnClickSingleButtonListener listener) {
        // Not cancelable, so back and outside taps don't close it; only the OK button does.
        return showConfirmDialog(context, "", context.getString(R.string.quickui_location_permission_tip),
                android.R.string.ok, false, listener);
    }

    public static AlertDialog showConfirmNoLinkWithSubMsgDialog(Context context, String title, String msg, int left, int right,
                                                                OnClickConfirmButtonListener listener) {
        // The same dialog as showConfirmWithSubMsgDialog with a String title and message.
        return showConfirmWithSubMsgDialog(context, title, msg, left, right, listener);
    }

    public static AlertDialog showInformationDialog(Context context, String title, String msg, String button, boolean cancelable,
                                                    OnClickInformationDialogLisenter listener) {
        // Like the String-button showConfirmDialog, but the caller chooses cancelable and the
        // callback is onConfirmClick.
        return DialogUtils.show(context, title, msg, 0, null, button, cancelable, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onClickRight() {
                if (listener != null) {
                    listener.onConfirmClick();
                }
            }
        });
    }

    public static AlertDialog showConfirmWithImageDialog(Context context, String title, String msg, int imageRes, String left,
                                                         String right, boolean cancelable, OnClickConfirmButtonListener listener) {
        // The only forwarder that passes a caller-chosen image resource and String texts for both
        // buttons.
        return DialogUtils.show(context, title, msg, imageRes, left, right, cancelable, new DialogUtils.OnClickConfirmButtonListener() {
            @Override
            public void onClickLeft() {
                if (listener != null) {
                    listener.onClickLeft();
                }
            }

            @Override
            public void onClickRight() {
                if (listener != null) {
                    listener.onClickRight();
                }
            }
        });
    }

    public static AlertDialog showTransparentLoadingDialog(Activity activity) {
        // The same call as showLoadingDialog; both return DialogUtils' loading dialog.
        return DialogUtils.showLoadingDialog(activity);
    }

    /** A lamp wake-up schedule warning with a left and a right button. */
    public static AlertDialog showLampWakeupDialog(Context context, String msg, OnClickConfirmButtonListener listener) {
        // Cancel and OK come from the platform's android.R strings, so they follow the device
        // language; the title is empty.
        return showConfirmWithSubMsgDialog(context, "", msg, android.R.string.cancel, android.R.string.ok, listener);
    }
}
