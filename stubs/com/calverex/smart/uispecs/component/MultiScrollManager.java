// Stand-in for the cloud device SDK (com.calverex, not available): scroll state of a pager with several pages.
package com.calverex.smart.uispecs.component;

import androidx.viewpager.widget.ViewPager;

public class MultiScrollManager implements IScrollManager {
    private final ViewPager viewPager;

    public MultiScrollManager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }
}
