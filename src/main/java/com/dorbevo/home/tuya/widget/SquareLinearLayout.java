/*
 * LinearLayout that measures itself with the width spec passed for both dimensions; both
 * constructors only delegate.
 */
package com.dorbevo.home.tuya.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Height follows the width spec, keeping the layout square
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an EXACTLY 200px width, the height is also measured as EXACTLY 200px, whatever
        // height the parent requested.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
