/*
 * Turns raw RecyclerView touches into item tap and long-press callbacks. Every event from the
 * intercept and touch hooks goes to one GestureDetectorCompat. Its listener finds the child view
 * under the gesture point, looks up that child's ViewHolder and passes it to onItemClick or
 * onItemLongClick. Subclasses only implement those two methods.
 */
package com.dorbevo.home.tuya.scan.adapter.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView mRecyclerView;
    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        mGestureDetector = new GestureDetectorCompat(
                recycleView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returns false so the RecyclerView never takes over the gesture. Children and scrolling
        // still get their events while the detector only watches them.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    public class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        private ItemTouchHelperGestureListener() {}

        @Override
        public void onLongPress(MotionEvent e) {
            // A press over empty space, such as a gap between items, finds no child, and then
            // neither callback fires.
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                onItemLongClick(vh);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder vh = mRecyclerView.getChildViewHolder(child);
                onItemClick(vh);
            }
            // Returning true tells the detector the tap was handled, even when no item was under
            // it.
            return true;
        }
    }
}
