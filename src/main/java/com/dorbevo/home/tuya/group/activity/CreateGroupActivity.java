/*
 * Puts a plug tab and a lamp tab in a ViewPager joined to a TabLayout, each tab a fragment with
 * its own selectable device list. The right button reads the selection of the visible tab only. It
 * takes the product id of the first selected device from the SDK cache and hands product id and
 * ids to NameGroupActivity.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.R;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.dorbevo.home.tuya.group.adapter.GroupTypeAdapter;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.fragment.LampGroupFragment;
import com.dorbevo.home.tuya.group.fragment.PlugGroupFragment;
import com.google.android.material.tabs.TabLayout;
import com.mivizo.quickui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Picks the devices of a new group, plugs or lamps on their own tab, then names it.
 */
public class CreateGroupActivity extends ThemeBaseActivity {
    TextView tvTitle;
    ImageView ivRight;
    TabLayout tlGroupType;
    ViewPager vpSwitchType;

    private final PlugGroupFragment mPlugFragment = new PlugGroupFragment();
    private final LampGroupFragment mLampFragment = new LampGroupFragment();

    public static void toCreateCroupActivity(Activity activity) {
        activity.startActivity(new Intent(activity, CreateGroupActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.create_group);
        // This order must match the title order below: page 0 is plugs and page 1 is lamps, which
        // onViewClick relies on.
        List<Fragment> fragments = Arrays.asList(mPlugFragment, mLampFragment);
        vpSwitchType.setAdapter(new GroupTypeAdapter(getSupportFragmentManager(),
                Arrays.asList(getString(R.string.group_tab_plug), getString(R.string.group_tab_lamp)), fragments));
        tlGroupType.setupWithViewPager(vpSwitchType);
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.ivLeft) {
            finish();
        } else if (view.getId() == R.id.ivRight) {
            // Only the visible tab counts; ticks on the other tab are left out. A null adapter is
            // treated as no selection.
            SelectedDeviceAdapter adapter = vpSwitchType.getCurrentItem() == 0 ? mPlugFragment.getPlugAdapter() : mLampFragment.getLampAdapter();
            // Copied into a fresh list so the ids handed on do not change with later taps in the
            // adapter.
            ArrayList<String> ids = adapter == null ? new ArrayList<>() : new ArrayList<>(adapter.getSelectedIds());
            if (ids.isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.select_least_one_device));
                return;
            }
            // The group's product id comes from the first selected device alone.
            String productId = ThingHomeSdk.getDataInstance().getDeviceBean(ids.get(0)).getProductId();
            NameGroupActivity.toNameGroupActivity(this, productId, ids);
            // Finishing here means going back from the naming screen does not return to this
            // picker.
            finish();
        }
    }
}
