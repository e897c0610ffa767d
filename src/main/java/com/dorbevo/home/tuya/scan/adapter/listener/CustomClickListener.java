/*
 * Tells a single click apart from a repeat click: a click counts as single only when more than
 * mTimeInterval ms (800 by default) have passed since the last single click.
 */
package com.dorbevo.home.tuya.scan.adapter.listener;

import android.view.View;

public abstract class CustomClickListener implements View.OnClickListener{
    // 上一次点击的时间
    private long mLastClickTime;

    private long mTimeInterval = 800;

    public abstract void onSingleClick();

    public abstract void onFastClick();

    public CustomClickListener(){

    }

    public CustomClickListener(long interval) {
        mTimeInterval = interval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Example with the default of 800: an accepted click at t=1000 and another at t=1500 give
        // 500 ≤ 800, so the second is fast. mLastClickTime stays 1000, so the window runs from the
        // last single click, not the last tap. mLastClickTime starts at 0, so the first click is
        // single.
        if (currentTime - mLastClickTime > mTimeInterval){
            onSingleClick();
            mLastClickTime = currentTime;
        }else {
            onFastClick();
        }
    }

    /**
     * Lets a caller restart the window, so clicks within the next interval count as fast.
     */
    public void updateTime(){
        mLastClickTime = System.currentTimeMillis();
    }
}
