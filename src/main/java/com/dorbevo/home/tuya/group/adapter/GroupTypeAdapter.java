/*
 * Feeds a pager fragments and tab titles from two parallel lists, where index i of each belongs to
 * the same page.
 */
package com.dorbevo.home.tuya.group.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.List;

public class GroupTypeAdapter extends FragmentStatePagerAdapter {
    private List<String> mGroupTypeList;
    private List<Fragment> mGroupTypeFragmentList;

    public GroupTypeAdapter(FragmentManager fm, List<String> groupTypeList, List<Fragment> groupTypeFragmentList) {
        super(fm);
        mGroupTypeList = groupTypeList;
        mGroupTypeFragmentList = groupTypeFragmentList;
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries, or getPageTitle throws IndexOutOfBoundsException.
        return CollectionUtil.isEmpty(mGroupTypeFragmentList) ? 0 : mGroupTypeFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mGroupTypeFragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mGroupTypeList.get(position);
    }
}
