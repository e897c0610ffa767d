/*
 * Plays the multi-live cameras full screen in landscape, one pager page per camera, in the order
 * of the device list JSON. The pager opens at the given index, or at 0 if none is given. Each time
 * a page is selected, and once after setup, a stop event and then a start event go out on
 * EventBus. Each DorbevoLandscapeLiveFragment knows its own position, so only the page shown
 * starts streaming.
 */
package com.braderix.yrxmultilive.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderix.appcore.base.ui.BaseActivity;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiLandscapePlayEvent;
import com.braderix.yrxmultilive.ui.fragment.DorbevoLandscapeLiveFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The multi-live cameras full screen in landscape, one page each (DorbevoLandscapeLiveFragment),
 * opened at the camera tapped in the grid; the page shown streams. Extras: INTENT_KEY_DATA_PARAM_1
 * the device list JSON, INTENT_KEY_DATA_PARAM_2 the index of the camera to show.
 */
public class DorbevoLandscapeLiveActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape either way round, following the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        List<MultiPlatformDevice> devices = new Gson().fromJson(getIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1"),
                new TypeToken<List<MultiPlatformDevice>>() { }.getType());
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        // Only the current page reaches resumed state; neighbouring pages the pager keeps are held
        // below it.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return devices.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // A page gets its camera's uuid and its position, which it can match against the
                // position in a play event.
                return DorbevoLandscapeLiveFragment.newInstance(devices.get(position).getUuid(), position);
            }
        });
        setContentView(pager);
        // The jump happens without animation and before the listener is added, so it triggers no
        // play. The initial play is posted below instead.
        pager.setCurrentItem(getIntent().getIntExtra("INTENT_KEY_DATA_PARAM_2", 0), false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
        // This is deferred until the pager is attached and onCreate has returned, so the shown
        // page can exist when its start event arrives.
        pager.post(() -> play(pager.getCurrentItem()));
    }

    /** Stops every page, then starts the one shown. */
    private static void play(int position) {
        // Order matters: eventType 1 stops every page, then eventType 0 starts only the page at
        // position. For example, swiping to page 3 posts (1, 3) and then (0, 3).
        EventBus.getDefault().post(new DorbevoMultiLandscapePlayEvent(1, position));
        EventBus.getDefault().post(new DorbevoMultiLandscapePlayEvent(0, position));
    }
}
