/*
 * Shows a spinner by cycling the image level from 0 to 11 every 66 ms on a Handler, using the
 * view's tag as the frame counter. showLoading resets the counter and starts the loop, and
 * hideLoading hides the view and stops it. The loop is stopped on detach and restarted on attach.
 * It reposts itself only while the view is visible.
 */
package com.dorbevo.sdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dorbevo.smart.p2p.R;

public class DorbevoLoading extends ImageView {
    private static final int LOADING_IMG_COUNT = 12;

    /**
     * The Handler uses the looper of the thread that constructs the view.
     */
    private Handler handler = new Handler(Looper.myLooper());

    private Runnable updateImgRunnable = new Runnable() {
        @Override
        public void run() {
            // This needs the tag to be an Integer, which showLoading and hideLoading set. Negative
            // values are clamped to 0. For example, a tag of 13 shows level 1 and then becomes 14.
            int time = Math.max((Integer) getTag(), 0);
            setImageLevel(time % LOADING_IMG_COUNT);
            setTag(time + 1);

            // Once the view is no longer visible, this frame is the last one.
            if (getVisibility() == View.VISIBLE) {
               handler.postDelayed(updateImgRunnable, 66);
            }
        }
    };

    public DorbevoLoading(Context context) {
        super(context);
        initData();
    }

    public DorbevoLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public DorbevoLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        setImageResource(R.drawable.dorbevo_loading);
    }

    public void hideLoading() {
        setVisibility(View.GONE);
        // Resetting the counter makes the next showLoading start again at frame 0.
        setTag(0);
        handler.removeCallbacks(updateImgRunnable);
    }

    public void showLoading() {
        setVisibility(View.VISIBLE);
        setTag(0);
        // Removing any pending callback before posting keeps only one in the queue, so repeated
        // calls do not speed up the animation.
        handler.removeCallbacks(updateImgRunnable);
        handler.post(updateImgRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null tag means a frame counter has been set, so a visible spinner carries on after
        // being reattached.
        if (getVisibility() == View.VISIBLE && getTag() != null) {
            handler.removeCallbacks(updateImgRunnable);
            handler.post(updateImgRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback before detaching ensures that no frame runs while the view is off
        // the window.
        handler.removeCallbacks(updateImgRunnable);
        super.onDetachedFromWindow();
    }
}
