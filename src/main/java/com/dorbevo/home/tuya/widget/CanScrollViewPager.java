/*
 * The pager calls canScroll to ask whether a child under the finger can take a horizontal drag.
 * Answering yes for the listed widgets, or for any child while paging is off, keeps the gesture
 * with the child. When paging is off, the touch overrides also stop the pager from handling
 * touches at all.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;

/**
 * ViewPager that leaves drags to SeekBar, DorbevoProgressbar and ColorWheelPalette children, and
 * whose paging can be switched off.
 */
public class CanScrollViewPager extends ViewPager {
    public CanScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean mNoScroll = false;

    public void setNoScroll(boolean noScroll) {
        this.mNoScroll = noScroll;
    }
    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Only children are exempted; for the pager itself, the normal per-child search in super
        // runs.
        if (v != this) {
            if (v instanceof SeekBar) {
                // This also blocks interception by this pager and its parents for the rest of the
                // gesture, so the child keeps receiving moves.
                requestDisallowInterceptTouchEvent(true);
                return true;
            } else if (v instanceof DorbevoProgressbar || v instanceof ColorWheelPalette ) {
                requestDisallowInterceptTouchEvent(true);
                return true;
            } else if (mNoScroll) {
                requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }

        return super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false here and in onTouchEvent means the pager neither takes nor handles
        // swipes while paging is off.
        if (mNoScroll)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mNoScroll)
            return false;
        else
            return super.onTouchEvent(event);
    }
}
