/*
 * Load-more footer for a swipe-to-load layout that shows an arrow while a drag is in progress and
 * flips it once the drag passes the footer height. onMove drives a rotated flag so each rotation
 * starts only when the drag crosses the threshold, not on every move; onComplete and onReset hide
 * the arrow and clear the flag for the next drag. arrowView is found in onFinishInflate, so the
 * callbacks rely on the view having been inflated with an ivArrow child.
 */
package com.braderix.appcore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.braderix.appcore.R;
import com.braderix.mergelib.swipetoloadlayout.SwipeLoadMoreFooterLayout;

public class LoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    public ImageView arrowView;
    public boolean rotated = false;

    public int triggerDistance = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        rotateUpAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_up);
        rotateDownAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        arrowView = findViewById(R.id.ivArrow);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            arrowView.setVisibility(View.VISIBLE);
            // The threshold is tested on -y: with triggerDistance 100, y = -120 starts the up
            // rotation, and a later y = -80 starts the down one.
            if (-y >= triggerDistance) {
                if (!rotated) {
                    // clearAnimation stops any rotation still running before the new one starts.
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUpAnimation);
                    rotated = true;
                }
            } else if (rotated){
                arrowView.clearAnimation();
                arrowView.startAnimation(rotateDownAnimation);
                rotated = false;
            }
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onComplete() {
        rotated = false;
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        rotated = false;
        arrowView.clearAnimation();
        arrowView.setVisibility(View.GONE);
    }

}
