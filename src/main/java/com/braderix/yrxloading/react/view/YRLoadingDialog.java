/*
 * Shows a loading indicator in a dialog: a looping Lottie animation centred over a square,
 * semi-transparent backing panel, on a transparent window. Both the animation resource and the
 * panel's visibility come from YRXLoadingManger when the dialog is built. So a change to those
 * values affects only dialogs created afterwards. show() and dismiss() start and stop the
 * animation together with the dialog.
 */
package com.braderix.yrxloading.react.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.braderix.yrxloading.YRXLoadingManger;

/**
 * Loading dialog: plays the Lottie animation YRXLoadingManger.resId on a panel whose visibility
 * is YRXLoadingManger.visible. It can't be cancelled by the user.
 */
public class YRLoadingDialog extends Dialog {
    private final LottieAnimationView animationView;

    public YRLoadingDialog(Activity activity) {
        super(activity);
        // Back presses and outside touches cannot close it, so only a call to dismiss() ends it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Sizes are given in dp and converted with the screen density. For example, at density 2.0
        // the panel is 192 px and the animation is 128 px.
        float density = activity.getResources().getDisplayMetrics().density;
        FrameLayout content = new FrameLayout(activity);
        View panel = new View(activity);
        panel.setBackgroundColor(Color.parseColor("#99000000"));
        // The value is applied as a View visibility constant, so the panel can be hidden while the
        // animation still shows.
        panel.setVisibility(YRXLoadingManger.INSTANCE.getVisible());
        int panelSize = (int) (96 * density);
        content.addView(panel, new FrameLayout.LayoutParams(panelSize, panelSize, Gravity.CENTER));
        animationView = new LottieAnimationView(activity);
        animationView.setAnimation(YRXLoadingManger.INSTANCE.getResId());
        // The animation loops until dismiss() cancels it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        int size = (int) (64 * density);
        content.addView(animationView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(content);
        if (getWindow() != null) {
            // A transparent window background lets only the panel and the animation show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        super.show();
        // Playback starts after the dialog is on screen.
        animationView.playAnimation();
    }

    @Override
    public void dismiss() {
        // The looping animation is cancelled before the dialog goes away.
        animationView.cancelAnimation();
        super.dismiss();
    }
}
