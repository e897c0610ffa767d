/*
 * Builds and shows platform AlertDialogs and runs slide animations on views. The confirm overloads
 * resolve string resources and pass everything to show. show always adds a negative (left) and a
 * positive (right) button, forwards clicks to an optional listener, and shows a title or icon only
 * when one is given. The information dialog builds its own single-button dialog. The loading
 * dialog inflates a layout and returns null instead of showing on a finishing or destroyed
 * activity. showWithPositionAnim and hideWithPositionAnim share slide, which turns a side into a
 * translation measured in the view's own size.
 */
package com.mivizo.quickui.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.mivizo.quickui.R;

/**
 * Alert dialogs with a left (negative) and a right (positive) button, an information dialog with
 * one button, the loading dialog, and the slide-in/slide-out of a panel. A button reports to the
 * listener and closes the dialog; an empty title is not shown.
 */
public class DialogUtils {

    /**
     * Both callbacks default to doing nothing, so a caller can implement only the button it cares
     * about, for example just onClickRight.
     */
    public interface OnClickConfirmButtonListener {
        default void onClickLeft() {
        }

        default void onClickRight() {
        }
    }

    public interface OnClickInformationDialogLisenter {
        void onConfirmClick();
    }

    /** The side a panel slides in from and out to. */
    public enum ShowFromType {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public static AlertDialog showLoadingDialog(Activity activity) {
        return showLoadingDialog(activity, true);
    }

    /** Null when the activity is gone. */
    public static AlertDialog showLoadingDialog(Activity activity, boolean cancelable) {
        // A finishing or destroyed activity can no longer host a window, so nothing is shown and
        // callers must handle the null result.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.ui_layout_loading_dialog)
                .setCancelable(cancelable)
                .create();
        // Outside touches never dismiss the spinner; when cancelable is true the back key still
        // can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, int title, int msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        // Only title and msg are resolved here; the button ids go on to the String overload, which
        // resolves them.
        return showConfirmWithSubMsgDialog(context, context.getString(title), context.getString(msg), left, right, listener);
    }

    public static AlertDialog showConfirmWithSubMsgDialog(Context context, String title, String msg, int left, int right,
                                                          OnClickConfirmButtonListener listener) {
        // An icon of 0 means none, and this variant is always cancelable.
        return show(context, title, msg, 0, context.getString(left), context.getString(right), true, listener);
    }

    /** A message with a cancel and a confirm button. */
    public static AlertDialog showConfirmDialog(Context context, int msg, OnClickConfirmButtonListener listener) {
        // The null title makes show skip the title, and the buttons use the platform's cancel and
        // OK labels.
        return show(context, null, context.getString(msg), 0, context.getString(android.R.string.cancel),
                context.getString(android.R.string.ok), true, listener);
    }

    public static AlertDialog showConfirmWithImageDialog(Context context, String title, String msg, int imageRes,
                                                         String left, String right, boolean cancelable,
                                                         OnClickConfirmButtonListener listener) {
        return show(context, title, msg, imageRes, left, right, cancelable, listener);
    }

    /** One button; showButton false leaves the dialog without it. */
    public static AlertDialog showInformationDialog(Context context, String title, String msg, String button,
                                                    boolean cancelable, boolean showButton,
                                                    OnClickInformationDialogLisenter listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // With showButton false and cancelable false the dialog has no built-in way to close, so
        // the caller must dismiss the returned dialog.
        if (showButton) {
            builder.setPositiveButton(button, (dialog, which) -> {
                if (listener != null) {
                    listener.onConfirmClick();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * A null listener is allowed: each button then only closes the dialog, which AlertDialog does
     * after any click handler runs.
     */
    static AlertDialog show(Context context, CharSequence title, CharSequence msg, int imageRes, CharSequence left,
                            CharSequence right, boolean cancelable, OnClickConfirmButtonListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setNegativeButton(left, (DialogInterface dialog, int which) -> {
                    if (listener != null) {
                        listener.onClickLeft();
                    }
                })
                .setPositiveButton(right, (DialogInterface dialog, int which) -> {
                    if (listener != null) {
                        listener.onClickRight();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // 0 is never a valid resource id, so it stands for no icon.
        if (imageRes != 0) {
            builder.setIcon(imageRes);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /** Slides view in from the side of type and shows it. */
    public static void showWithPositionAnim(View view, ShowFromType type, long duration, Animation.AnimationListener listener) {
        // The view is made visible before the animation starts, since an animation on an invisible
        // view is not drawn.
        view.setVisibility(View.VISIBLE);
        Animation animation = slide(type, true);
        animation.setDuration(duration);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }

    /** Slides view out to the side of type and hides it at the end. */
    public static void hideWithPositionAnim(View view, ShowFromType type, long duration) {
        Animation animation = slide(type, false);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The translation does not persist after the end, so hiding the view here keeps it
                // from reappearing at its resting place.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    private static Animation slide(ShowFromType type, boolean in) {
        // Offsets are fractions of the view's own size. RIGHT gives x = 1 and y = 0, so sliding in
        // starts one full width to the right and ends at 0, and sliding out runs the reverse.
        float x = type == ShowFromType.LEFT ? -1f : type == ShowFromType.RIGHT ? 1f : 0f;
        float y = type == ShowFromType.TOP ? -1f : type == ShowFromType.BOTTOM ? 1f : 0f;
        int self = Animation.RELATIVE_TO_SELF;
        return in ? new TranslateAnimation(self, x, self, 0f, self, y, self, 0f)
                : new TranslateAnimation(self, 0f, self, x, self, 0f, self, y);
    }
}
