package com.braderix.yrxmultilive.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras;
import com.braderix.yrxmultilive.helper.MultiMsgPushHelper;
import com.braderix.yrxmultilive.helper.YRWebrtcController;
import com.braderix.yrxmultilive.ui.adapter.DorbevoWebrtcMultiLiveAdapter;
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
        DorbevoMultiLiveActivity.showPages(this, mDeviceList, WebrtcMultiLiveFragment::new);
    }

    /** A detection push (MultiMsgPushHelper) goes to the tile of its device. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPushDetectMessage(MultiPushDetectMessageExtras message) {
        DorbevoMultiLiveActivity.postDetectPush(mDeviceList, message);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        MultiMsgPushHelper.INSTANCE.pushListenerRemove(result -> null);
        super.onDestroy();
    }
}
