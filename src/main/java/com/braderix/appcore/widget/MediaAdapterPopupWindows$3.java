package com.braderix.appcore.widget;

import android.view.MotionEvent;
import android.view.View;

import com.braderix.appcore.R;

/**
 * Dismisses the popup when a touch is released above the top edge of containerBtn in its content,
 * and consumes every touch event.
 */
class MediaAdapterPopupWindows$3 implements View.OnTouchListener {
    public MediaAdapterPopupWindows popupWindows;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int top = MediaAdapterPopupWindows.getPopupContent(popupWindows).findViewById(R.id.containerBtn).getTop();

        int y=(int) event.getY();
        if(event.getAction()== MotionEvent.ACTION_UP){
            // With containerBtn's top at 600, a release at y = 250 dismisses; at y = 700 the popup
            // stays.
            if(y < top){
                popupWindows.dismiss();
            }
        }
        return true;
    }
}
