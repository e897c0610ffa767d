/*
 * Scroll state is one pixel offset: item i is drawn at the centre plus i rows minus offset, so an
 * offset of k·itemHeight puts item k in the middle. Drags change offset directly, and flings run
 * an OverScroller that computeScroll reads each frame. settle rounds offset to a whole row and
 * reports that index, either when a touch ends without a fling or when the fling finishes.
 */
package com.braderix.mergelib.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.braderix.mergelib.wheelview.adapter.WheelAdapter;
import com.braderix.mergelib.wheelview.listener.OnItemSelectedListener;

/**
 * A vertical picker wheel: VISIBLE_ITEMS entries of the adapter are shown, the middle one between
 * two divider lines is the current item. Dragging or flinging turns the wheel; when it stops, it
 * snaps to the nearest entry and tells the OnItemSelectedListener.
 */
public class WheelView extends View {

    public static final int VISIBLE_ITEMS = 5;
    public static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    public static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    public static final int DIVIDER_COLOR = 0xFFD5D5D5;

    public WheelAdapter adapter;
    public OnItemSelectedListener onItemSelectedListener;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final OverScroller scroller;
    public final GestureDetector gestureDetector;
    /**
     * Pixels the wheel is turned by; current item = round(offset / itemHeight).
     */
    public float offset = 0f;
    public float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        // A row is two line spacings tall, so the five-row measured height depends on the text
        // size.
        itemHeight = textPaint.getFontSpacing() * 2f;
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops a running fling so a touch catches the wheel where it is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later entries toward the middle; clampOffset keeps offset between the first and
                // last entry.
                offset = clampOffset(offset + distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because an upward fling has a negative velocityY but must
                // raise offset; the range 0 to maxOffset stops the fling at the ends.
                scroller.fling(0, (int) offset, 0, (int) -velocityY, 0, 0, 0, (int) maxOffset());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0f;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Jumps without animation and without telling the listener. An index past either end is
        // clamped, so 99 on a 10-entry wheel shows entry 9.
        offset = clampOffset(index * itemHeight);
        invalidate();
    }

    public int getCurrentItem() {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: an offset of 130 with 50 px rows is 2.6, giving 3.
        return Math.max(0, Math.min(count - 1, Math.round(offset / itemHeight)));
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float maxOffset() {
        // Offset of the last entry: 10 entries of 50 px give 450, and an empty wheel gives 0.
        return Math.max(0, itemsCount() - 1) * itemHeight;
    }

    public float clampOffset(float value) {
        return Math.max(0f, Math.min(maxOffset(), value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A plain drag ends here. If onFling started the scroller, it is not finished yet, and
        // computeScroll settles when the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = clampOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /**
     * Snaps to the nearest entry and reports it.
     */
    public void settle() {
        int index = getCurrentItem();
        offset = clampOffset(index * itemHeight);
        invalidate();
        // No report for an empty wheel, where getCurrentItem's 0 names no entry.
        if (onItemSelectedListener != null && itemsCount() > 0) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        int count = itemsCount();
        // ascent is negative and descent positive, so this is the middle of the glyphs relative to
        // the baseline. Subtracting it centres the text on y: an ascent of -16 and a descent of 4
        // give -6, putting the baseline 6 px below y.
        float textOffset = (textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i < count; i++) {
            float y = centerY + i * itemHeight - offset;
            // Skips entries lying more than one row outside the view.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Only the entry within half a row of the middle gets the centre colour.
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            textPaint.setColor(center ? TEXT_COLOR_CENTER : TEXT_COLOR_OUT);
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, y - textOffset, textPaint);
        }
    }
}
