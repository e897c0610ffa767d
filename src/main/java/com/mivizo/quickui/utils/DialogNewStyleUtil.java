package com.mivizo.quickui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * The newer-style alert dialogs: a left (negative) and a right (positive) button, or one button.
 * A button reports to the listener and closes the dialog.
 */
public class DialogNewStyleUtil {

    public interface OnClickConfirmButtonListener {
        default void onClickLeft() {
        }

        default void onClickRight() {
        }
    }

    public interface OnClickSingleButtonListener {
        void onClick();
    }

    public static AlertDialog showLoadingDialog(Activity activity) {
        return DialogUtils.showLoadingDialog(activity);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, int title, int msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        return showConfirmWithSubMsgDialog(context, context.getString(title), context.getString(msg), left, right, listener);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, int title, String msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        return showConfirmWithSubMsgDialog(context, context.getString(title), msg, left, right, listener);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, String title, String msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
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
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
