package com.dorbevo.home.tuya.widget.colorPicker;

import android.view.MotionEvent;

/**
 * Passes touch events on to the Updatable, moves at most once a frame (16 ms); other actions
 * always pass.
 */
class ThrottledTouchEventHandler {
    private static final int MIN_INTERVAL_MS = 16;
    private final Updatable updatable;
    private long lastPassedEventTime;

    ThrottledTouchEventHandler(Updatable updatable) {
        this.updatable = updatable;
    }

    void onTouchEvent(MotionEvent event) {
        if (updatable == null) {
            return;
        }
        long now = event.getEventTime();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && now - lastPassedEventTime < MIN_INTERVAL_MS) {
            return;
        }
        lastPassedEventTime = now;
        updatable.update(event);
    }
}
