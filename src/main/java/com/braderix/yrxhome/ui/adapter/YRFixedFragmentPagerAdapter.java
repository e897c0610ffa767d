/*
 * Serves a growing list of fragments to a ViewPager by index. addFragments appends pages at the
 * end and asks the pager to refresh, and this class has no way to remove a page.
 */
package com.braderix.yrxhome.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pager over a fixed list of fragments, all kept alive.
 */
public class YRFixedFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public YRFixedFragmentPagerAdapter(@NonNull FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragments(Fragment... items) {
        fragments.addAll(Arrays.asList(items));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to count minus 1 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
