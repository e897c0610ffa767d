/*
 * Touch handler that dismisses the popup when a finger lifts above the top of the menu's button
 * container, and consumes every touch event.
 */
package com.braderix.appcore.widget;

import android.view.MotionEvent;
import android.view.View;

import com.braderix.appcore.R;

class MediaPopupWindows$6 implements View.OnTouchListener {
    public MediaPopupWindows popupWindows;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = MediaPopupWindows.getMenuView(this.popupWindows).findViewById(R.id.containerBtn).getTop();
        // For example, with the container's top at 400, a lift at y 350 dismisses the popup and a
        // lift at y 500 does not.
        int y = (int) event.getY();
        // Dismiss when a touch ends above the button container
        if (event.getAction() == MotionEvent.ACTION_UP && y < top) {
            this.popupWindows.dismiss();
        }
        return true;
    }
}
