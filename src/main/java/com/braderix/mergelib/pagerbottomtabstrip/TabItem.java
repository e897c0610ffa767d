/*
 * One tab view: a vertical column of a 24 dp icon over a 12 sp title, centred in a frame, with a
 * small oval dot layered on top. setChecked swaps the icon resource and title colour between the
 * checked and default pair, and setHasMessage only toggles the dot's visibility.
 */
package com.braderix.mergelib.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of PageNavigationView: its icon and title change with the selection, and a red dot at
 * the icon's corner shows that the tab has a message.
 */
public class TabItem extends FrameLayout {

    public final int drawable;
    public final int checkedDrawable;
    public final int checkedColor;
    /**
     * Written by PageNavigationView's build before the first setChecked; until then it is 0.
     */
    public int defaultColor;
    public final ImageView icon;
    public final TextView title;
    public final View messageDot;

    public TabItem(Context context, int drawable, int checkedDrawable, String text, int checkedColor) {
        super(context);
        this.drawable = drawable;
        this.checkedDrawable = checkedDrawable;
        this.checkedColor = checkedColor;
        // Converts dp sizes to pixels: at density 2.0 the 24 dp icon is 48 px square.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        column.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
        title = new TextView(context);
        title.setText(text);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        column.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        messageDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFFF3B30);
        messageDot.setBackground(dot);
        // Hidden until setHasMessage(true).
        messageDot.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams((int) (8 * density), (int) (8 * density), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With CENTER_HORIZONTAL gravity, the left margin shifts the dot right of centre. Its 8 dp
        // then span 10 to 18 dp past the middle, overlapping the right edge of the 24 dp icon,
        // which ends 12 dp past it.
        dotParams.leftMargin = (int) (14 * density);
        dotParams.topMargin = (int) (4 * density);
        addView(messageDot, dotParams);
    }

    public void setChecked(boolean checked) {
        icon.setImageResource(checked ? checkedDrawable : drawable);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }

    public void setHasMessage(boolean hasMessage) {
        messageDot.setVisibility(hasMessage ? VISIBLE : GONE);
    }
}
