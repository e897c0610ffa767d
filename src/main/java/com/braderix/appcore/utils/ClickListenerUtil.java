package com.braderix.appcore.utils;

import android.view.View;

/**
 * A click listener that lets one click through per interval: a click within MIN_CLICK_DELAY_TIME of
 * the last accepted one goes to OnMoreErrorClick instead of OnMoreClick.
 */
public abstract class ClickListenerUtil implements View.OnClickListener {

    public static final long MIN_CLICK_DELAY_TIME = 1000L;
    public long lastClickTime = 0L;

    public abstract void OnMoreClick(View view);

    public abstract void OnMoreErrorClick();

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            OnMoreClick(v);
        } else {
            OnMoreErrorClick();
        }
    }
}
