// Stand-in for the cloud device SDK (com.calverex, not available): scroll state of a pager's pages.
package com.calverex.smart.uispecs.component;

import androidx.viewpager.widget.ViewPager;

public interface IScrollManager {
    ViewPager getViewPager();
}
