/*
 * Keeps one tab of a list checked and, once a ViewPager is attached, keeps tab and page in step.
 * Tab clicks and page changes both go through select, which checks one item, unchecks the rest and
 * moves the pager only when it shows another page.
 */
package com.braderix.mergelib.pagerbottomtabstrip;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Selects the tabs of a PageNavigationView; setupWithViewPager ties the tabs to the pages both
 * ways, setHasMessage shows or hides a tab's message dot.
 */
public class NavigationController {

    public final List<TabItem> items;
    /**
     * Stays -1 until a valid select; for an empty list it stays -1, since the constructor's
     * select(0) then returns early.
     */
    public int selected = -1;
    public ViewPager viewPager;

    public NavigationController(List<TabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
        }
        select(0);
    }

    public void select(int index) {
        if (index < 0 || index >= items.size()) {
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == index);
        }
        // Comparing with the current page stops a loop: setCurrentItem fires onPageSelected, which
        // calls select again with the same index and then finds the pager already there.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Brings the tabs in line with the page the pager already shows.
        select(pager.getCurrentItem());
    }

    public void setHasMessage(int index, boolean hasMessage) {
        if (index >= 0 && index < items.size()) {
            items.get(index).setHasMessage(hasMessage);
        }
    }
}
