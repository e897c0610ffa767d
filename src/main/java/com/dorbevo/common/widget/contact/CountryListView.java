/*
 * A ListView that draws section letters from a SectionIndexer adapter in a 20dp strip along its
 * right edge, one letter per equal slice of the height. A touch in that strip maps its Y to a
 * slice and jumps the list to that section's first row. Search mode, or an adapter that isn't a
 * SectionIndexer, gives no sections: nothing is drawn and touches go to the list as usual. The
 * letters use the paint's default colour until setThemeColorRes is called.
 */
package com.dorbevo.common.widget.contact;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;

/**
 * A list of countries with an index bar of the sections' letters at its right edge: touching a
 * letter scrolls to its first entry. The bar is hidden in search mode.
 */
public class CountryListView extends ListView {

    public boolean inSearchMode = false;
    public final Paint indexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 20dp converted to pixels once. Drawing and touch hit-testing both use this width, so they
     * line up.
     */
    public final float indexWidth;

    public CountryListView(Context context) {
        this(context, null);
    }

    public CountryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indexWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // Given in sp, so the letters follow the user's font-size setting.
        indexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        // CENTER alignment makes the x passed to drawText the middle of the strip.
        indexPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setThemeColorRes(int colorRes) {
        indexPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // Redraws so the new colour shows at once.
        invalidate();
    }

    public void setInSearchMode(boolean inSearchMode) {
        this.inSearchMode = inSearchMode;
        invalidate();
    }

    public Object[] indexSections() {
        ListAdapter adapter = getAdapter();
        // The instanceof check also returns empty for a null adapter.
        if (inSearchMode || !(adapter instanceof SectionIndexer)) {
            return new Object[0];
        }
        return ((SectionIndexer) adapter).getSections();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the letters sit on top of the rows.
        super.dispatchDraw(canvas);
        Object[] sections = indexSections();
        if (sections.length == 0) {
            return;
        }
        // A height of 1000 with 20 sections gives step 50; letter i is centred at 50*i + 25.
        float step = getHeight() / (float) sections.length;
        float x = getWidth() - indexWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Subtracting the average of ascent (negative) and descent moves the baseline so the
            // glyph is vertically centred. Ascent -30 with descent 8 shifts it down by 11.
            canvas.drawText(String.valueOf(sections[i]), x, step * i + step / 2 - (indexPaint.ascent() + indexPaint.descent()) / 2, indexPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Object[] sections = indexSections();
        if (sections.length > 0 && ev.getX() >= getWidth() - indexWidth) {
            // Uses the same slices as drawing: y 130 with step 50 gives index 2.
            int index = (int) (ev.getY() / (getHeight() / (float) sections.length));
            // Clamps a drag that leaves the view above or below, so the index stays within the
            // sections.
            index = Math.max(0, Math.min(sections.length - 1, index));
            // The cast holds because indexSections returns entries only for a SectionIndexer
            // adapter.
            setSelection(((SectionIndexer) getAdapter()).getPositionForSection(index));
            // Each down and move event in the strip jumps the list, so it follows a dragging
            // finger. Consuming the event stops the list from also scrolling.
            return true;
        }
        // Touches left of the strip, or any touch when there are no sections.
        return super.onTouchEvent(ev);
    }
}
