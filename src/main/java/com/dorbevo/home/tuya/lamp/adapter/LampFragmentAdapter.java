/*
 * Feeds a fragment pager from two parallel lists, one of fragments and one of titles, where index
 * i of each describes the same page. The lists are filled one pair at a time through addFragment,
 * or handed over whole through the second constructor.
 */
package com.dorbevo.home.tuya.lamp.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class LampFragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList = new ArrayList<>();
    private List<String> mFragmentTitleList;

    public LampFragmentAdapter(FragmentManager fm){
        super(fm);
        mFragmentTitleList = new ArrayList<>();
    }

    /**
     * Appends to both lists together, which keeps them the same length so getItem and getPageTitle
     * agree on each position.
     */
    public void addFragment(Fragment fragment,String title){
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    public LampFragmentAdapter(FragmentManager fragmentManager, List<String> mFragmentTitleList, List<Fragment> mFragmentList) {
        super(fragmentManager);
        this.mFragmentTitleList = new ArrayList<>();
        // The caller's lists become the backing lists themselves, so the caller's later edits to
        // them change the pages.
        this.mFragmentTitleList = mFragmentTitleList;
        this.mFragmentList = mFragmentList;
    }

    @Override
    public int getCount() {
        return CollectionUtil.isEmpty(mFragmentList) ? 0 : mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Gives an empty title when the title list is empty. Otherwise the title list must be at
        // least as long as the fragment list, or get throws for the later positions.
        return CollectionUtil.isEmpty(mFragmentTitleList) ? "" : mFragmentTitleList.get(position);
    }
}
