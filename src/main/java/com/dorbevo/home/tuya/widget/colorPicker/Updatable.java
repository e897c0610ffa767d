/*
 * Receives each touch event that ThrottledTouchEventHandler passes on.
 */
package com.dorbevo.home.tuya.widget.colorPicker;

import android.view.MotionEvent;

public interface Updatable {
    void update(MotionEvent event);
}
