/*
 * Base for a screen section that inflates a layout holding a paged room device list and a sliding
 * tab strip, with subclasses supplying the layout and view ids. The constructor inflates the
 * layout and styles the tabs; setRoomViewPagerAdapter then binds an adapter, links the tabs and
 * selects the first page. The activity is held only weakly and is released in onDestroy.
 */
package com.calverex.stencil.manager;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.calverex.smart.uispecs.component.IScrollManager;
import com.calverex.smart.uispecs.component.MultiScrollManager;
import com.calverex.smart.uispecs.component.PagerSlidingTabStrip;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.stencil.adapter.BaseRoomDevAdapter;

import java.lang.ref.WeakReference;

/**
 * 家庭设备列表管理类
 */

public abstract class FamilyDeviceListManager {

    private WeakReference<Activity> activityWeakReference;
    protected View mContentView;
    private ScrollViewPager mViewPager;
    private PagerSlidingTabStrip mSlidingTab;
    private IScrollManager mIScrollManager;

    public FamilyDeviceListManager(Activity activity) {
        activityWeakReference = new WeakReference<>(activity);
        // The abstract id getters are called from this constructor, before any subclass
        // constructor body runs, so their implementations must not depend on subclass fields.
        LayoutInflater inflater = (LayoutInflater) (activityWeakReference.get()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent view, so the caller must attach the view returned by
        // getContentView.
        mContentView = inflater.inflate(getLayoutResId(), null);
        mViewPager = mContentView.findViewById(getViewPagerResId());
        //添加滚动管理
        mIScrollManager = new MultiScrollManager(mViewPager);
        mSlidingTab = mContentView.findViewById(getPagerSlidingTabResId());
        mSlidingTab.setAllCaps(false);
        mSlidingTab.setTabIndicatorWidthFollowText(true);
        mSlidingTab.setAllTabTextBold(true);
    }

    public void onDestroy() {
        if (null != activityWeakReference) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
    }

    public void setRoomViewPagerAdapter(BaseRoomDevAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // Linked after the adapter is set, and the first page is then selected again for each new
        // adapter.
        mSlidingTab.setViewPager(mViewPager);
        setCurrentItemFirst();
    }

    public View getContentView() {
        return mContentView;
    }

    public abstract int getLayoutResId();

    public abstract int getViewPagerResId();

    public abstract int getPagerSlidingTabResId();

    public int getCurItemIndex() {
        return mViewPager.getCurrentItem();
    }

    public void notifyRoomDataChanged() {
        mSlidingTab.notifyDataSetChanged();
    }

    public void setCurrentItemFirst() {
        // Index 0 is the first page of the current adapter.
        mViewPager.setCurrentItem(0);
    }
}
