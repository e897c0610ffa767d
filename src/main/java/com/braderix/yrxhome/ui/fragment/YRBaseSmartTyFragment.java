package com.braderix.yrxhome.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.braderix.yrxhome.R;
import com.braderix.yrxhome.ui.viewmodel.YRSmartTyViewModel;
import com.google.android.material.tabs.TabLayout;
import com.mivizo.quickui.button.FButton;

/**
 * Base of the cloud-device family tab: its pages (0 all devices, 1 plugs, 2 lights) in a
 * ViewPager under a TabLayout, the network tip with its close button, and the activation bar.
 * The selected page goes to the shared view model; the home list is refreshed on resume.
 */
public abstract class YRBaseSmartTyFragment<VB extends ViewBinding> extends YRBaseFragment<VB> {
    private static final int PAGE_COUNT = 3;

    public abstract ConstraintLayout findClsNetworkTipView();

    public abstract AppCompatImageView findIvCloseView();

    public abstract ConstraintLayout findClsActivateContainerView();

    public abstract AppCompatTextView findTvActivateTitleView();

    public abstract FButton findBtnActivateView();

    public abstract TabLayout findTabLayoutView();

    public abstract ViewPager findViewPagerView();

    public YRSmartTyViewModel getSmartTyViewModel() {
        return new ViewModelProvider(requireActivity()).get(YRSmartTyViewModel.class);
    }

    public void initView() {
        findClsNetworkTipView().setVisibility(View.GONE);
        findClsActivateContainerView().setVisibility(View.GONE);
        findIvCloseView().setOnClickListener(v -> findClsNetworkTipView().setVisibility(View.GONE));
        final int[] titles = {R.string.yr_yrxhome_home_tab_label_device, R.string.yr_yrxhome_plug, R.string.yr_yrxhome_light};
        ViewPager viewPager = findViewPagerView();
        viewPager.setOffscreenPageLimit(PAGE_COUNT);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return YRSmartTyDetailFragment.Companion.newInstance(position);
            }

            @Override
            public int getCount() {
                return PAGE_COUNT;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                getSmartTyViewModel().selectedPosition().setValue(position);
            }
        });
        findTabLayoutView().setupWithViewPager(viewPager);
    }

    /** Opens the help center panel (app_help_center) through the app module. */
    public void openHelpPanel() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("action", "open_panel");
        params.put("panel_key", "app_help_center");
        params.put("params", new java.util.HashMap<String, Object>());
        com.mivizo.base.middleservice.YRMiddleServiceManager.requestAsync("yrcx://yrmainapp/main_operation", params, response -> { });
    }

    /** Reloads the homes; the tab fills its home list from the view model's answer. */
    public void refreshHomeList() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshHomeList();
    }
}
