/*
 * Switches the image level between 0 and 1 and, while animating, cycles it through levels 1 to 3.
 * Every state change goes through setIvIconOnOrOff, which cancels any running animation first. The
 * animation stops when the view is detached and restarts from its beginning when the view is
 * attached again.
 */
package com.braderix.yrxmultilive.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A control icon from a level list: level 0 off, higher levels on; while on, the levels run in
 * turn (talk, alarm).
 */
public class IconAnimView extends AppCompatImageView {
    private ValueAnimator mAnimator;
    private boolean mResumeAnim;

    public IconAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView(int drawableRes) {
        setImageResource(drawableRes);
    }

    public void setIvIconEnable(boolean enable) {
        setEnabled(enable);
    }

    public void setIvIconOnOrOff(boolean on) {
        // Clearing the resume flag keeps an icon that was switched off while detached from
        // restarting when it is attached again.
        mResumeAnim = false;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setImageLevel(on ? 1 : 0);
    }

    public void runStartIconAnim() {
        setIvIconOnOrOff(true);
        // The int evaluator truncates 1 + fraction × 2, so levels 1 and 2 each fill part of every
        // 900 ms pass and level 3 appears only at its end.
        mAnimator = ValueAnimator.ofInt(1, 3).setDuration(900);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(animation -> setImageLevel((int) animation.getAnimatedValue()));
        mAnimator.start();
    }

    public void runEndIconAnim() {
        setIvIconOnOrOff(false);
    }

    public void resetIvIcon() {
        setIvIconOnOrOff(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mResumeAnim && mAnimator != null) {
            mResumeAnim = false;
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running animator is cancelled and marked for resume.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mResumeAnim = true;
        }
        super.onDetachedFromWindow();
    }
}
