package com.braderix.yrxmultilive.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras;
import com.braderix.yrxmultilive.helper.MultiMsgPushHelper;
import com.braderix.yrxmultilive.helper.YRWebrtcController;
import com.braderix.yrxmultilive.ui.adapter.DorbevoWebrtcMultiLiveAdapter;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiPushEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMutilEvent;
import com.braderix.yrxmultilive.ui.fragment.WebrtcMultiLiveFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Several WebRTC cameras live at once (yrcx://yrxmultilive/open_page, pageKey webrtc_multi_page).
 * Portrait: a two-column grid where each row streams while on screen. Landscape: pages of four
 * (WebrtcMultiLiveFragment); the selected page streams and shows detection pushes.
 * Extras: INTENT_KEY_DATA_PARAM_1 the device list JSON, INTENT_KEY_DATA_PARAM_2 the 4G flag.
 */
public class WebrtcMultiLiveActivity extends AppCompatActivity {
    private static final int PAGE_SIZE = 4;

    public boolean isLandscape;
    private final List<MultiPlatformDevice> mDeviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<MultiPlatformDevice> devices = new Gson().fromJson(getIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1"),
                new TypeToken<List<MultiPlatformDevice>>() { }.getType());
        if (devices != null) {
            mDeviceList.addAll(devices);
        }
        isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        EventBus.getDefault().register(this);
        MultiMsgPushHelper.INSTANCE.initPush();
        if (isLandscape) {
            setupPages();
        } else {
            setupGrid();
        }
    }

    private void setupGrid() {
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        DorbevoWebrtcMultiLiveAdapter adapter = new DorbevoWebrtcMultiLiveAdapter(this, mDeviceList);
        // A low-power camera waits for its play button, then streams like the others.
        adapter.setOnVideoPlayerListener((holder, position, device) -> {
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivCover.setVisibility(View.GONE);
            holder.flCover.setVisibility(View.GONE);
            holder.player.setVisibility(View.VISIBLE);
            YRWebrtcController.INSTANCE.startPlayer(device.getUuid(), result -> null);
            YRWebrtcController.INSTANCE.addPlayTimeEvent(device.getUuid());
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    private void setupPages() {
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return (mDeviceList.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @NonNull
            @Override
            public Fragment getItem(int page) {
                ArrayList<String> ids = new ArrayList<>();
                for (int i = page * PAGE_SIZE; i < Math.min(mDeviceList.size(), (page + 1) * PAGE_SIZE); i++) {
                    ids.add(mDeviceList.get(i).getUuid());
                }
                Bundle args = new Bundle();
                args.putInt("INTENT_KEY_DATA_PARAM_1", page);
                args.putStringArrayList("INTENT_KEY_DEVICE_ID", ids);
                Fragment fragment = new WebrtcMultiLiveFragment();
                fragment.setArguments(args);
                return fragment;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                playPage(page);
            }
        });
        setContentView(pager);
        pager.post(() -> playPage(pager.getCurrentItem()));
    }

    /** Stops every page, then starts the one shown. */
    private void playPage(int page) {
        EventBus.getDefault().post(new DorbevoMutilEvent(1, page));
        EventBus.getDefault().post(new DorbevoMutilEvent(0, page));
    }

    /** A detection push (MultiMsgPushHelper) goes to the tile of its device. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPushDetectMessage(MultiPushDetectMessageExtras message) {
        for (int i = 0; i < mDeviceList.size(); i++) {
            if (mDeviceList.get(i).getUuid().equalsIgnoreCase(message.getDevice_id())) {
                EventBus.getDefault().post(new DorbevoMultiPushEvent(message, i % PAGE_SIZE));
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MultiMsgPushHelper.INSTANCE.pushListenerRemove(result -> null);
        super.onDestroy();
    }
}
