/*
 * Item decoration for a RecyclerView laid out by a GridLayoutManager that spaces grid cells
 * evenly. For each child it reads the layout manager's orientation, span count and span lookup,
 * along with the child's span index and span size, and fills outRect. Only the first row or column
 * gets a leading margin, and every item gets a trailing one. Across the span axis, each cell's two
 * side margins always add up to the same total, so the outer edges and the inner gaps come out
 * equal. The layout manager and the child's layout params must be the grid types, or the casts
 * fail.
 */
package com.dorbevo.home.tuya.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Spacing across the span axis in a vertical grid and along the scroll axis in a horizontal
     * one; mTopBottom plays the opposite role.
     */
    private int mLeftRight;
    private int mTopBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.mLeftRight = leftRight;
        this.mTopBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager)parent.getLayoutManager();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        //按照竖排设置指定item上、下、左、右的边距
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            int groupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);

            // Only the first span group gets a top margin, so between rows there is a single
            // bottom gap of mTopBottom rather than two.
            if (groupIndex == 0) {
                outRect.top = mTopBottom;
            }

            outRect.bottom = mTopBottom;

            if (lp.getSpanSize() == spanCount) {//当item占据整行，直接进行设置
                outRect.left = mLeftRight;
                outRect.right = mLeftRight;
            } else {//当item没有占据整行，需要进行动态设置left和right，
                //right+left的值恒定，left逐渐变小，right逐渐变大
                outRect.left = (int) ((float) (spanCount-lp.getSpanIndex())/spanCount*mLeftRight);
                // With 3 spans and mLeftRight 30, span indexes 0, 1 and 2 get left/right of 30/10,
                // 20/20 and 10/30. Each pair sums to 40, and each gap between cells sums to 30,
                // the same as the outer edges.
                outRect.right = (int) ((float) mLeftRight * (spanCount + 1) / spanCount - outRect.left);
            }
        } else {//水平设置
            // Mirrors the vertical case with the axes swapped: columns take the leading and
            // trailing margins, and top and bottom are split by span index.
            int groupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);

            if (groupIndex == 0) {
                outRect.left = mLeftRight;
            }

            outRect.right = mLeftRight;

            if (lp.getSpanSize() == spanCount) {//当item占据整列，直接进行设置
                outRect.top = mTopBottom;
                outRect.bottom = mTopBottom;
            } else {//当item没有占据整列，需要进行动态设置top和bottom，
                //bottom+top的值恒定，top逐渐变小，bottom逐渐变大
                outRect.top = (int) ((float) (spanCount-lp.getSpanIndex())/spanCount*mTopBottom);
                outRect.bottom = (int) ((float) mTopBottom * (spanCount + 1) / spanCount - outRect.top);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }
}
