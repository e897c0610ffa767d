/*
 * Builds a horizontal bar of TabItem views inside this frame and hands back a controller for them.
 * The builder collects tabs and settings. build() lays out the bar, gives each tab the shared
 * unchecked title colour and creates the NavigationController over the same list.
 */
package com.braderix.mergelib.pagerbottomtabstrip;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom bar of tabs, each an icon over a title. material() starts the builder; build() adds the
 * tabs and gives their NavigationController.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        public final List<TabItem> items = new ArrayList<>();
        /**
         * ARGB colour that build() gives each tab for its unchecked title.
         */
        public int defaultColor = 0xFF888888;
        public boolean animateLayoutChanges = false;

        public MaterialBuilder addItem(int drawable, int checkedDrawable, String title, int checkedColor) {
            items.add(new TabItem(getContext(), drawable, checkedDrawable, title, checkedColor));
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public MaterialBuilder enableAnimateLayoutChanges() {
            animateLayoutChanges = true;
            return this;
        }

        public NavigationController build() {
            // Clears any earlier bar so this view holds only the new one.
            removeAllViews();
            LinearLayout bar = new LinearLayout(getContext());
            bar.setOrientation(LinearLayout.HORIZONTAL);
            if (animateLayoutChanges) {
                bar.setLayoutTransition(new LayoutTransition());
            }
            for (TabItem item : items) {
                // Set before the controller is created, because its constructor checks the first
                // tab and setChecked reads defaultColor for the others.
                item.defaultColor = defaultColor;
                // Width 0 with weight 1 splits the bar evenly: four tabs on a 400 px bar get 100
                // px each.
                bar.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            }
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new NavigationController(items);
        }
    }
}
