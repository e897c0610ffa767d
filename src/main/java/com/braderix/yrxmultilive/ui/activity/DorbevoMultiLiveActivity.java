/*
 * Shows P2P cameras four to a page in a ViewPager built from the device list JSON. The selected
 * page streams: each selection, and the first display, posts a stop-all event and then a start
 * event for that page. The activity listens on EventBus from creation until destruction. Detection
 * pushes are sent to tile slots within a page. A full-screen request from a tile opens
 * DorbevoLandscapeLiveActivity at that camera's index. showPages and postDetectPush are shared
 * with WebrtcMultiLiveActivity.
 */
package com.braderix.yrxmultilive.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Supplier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderix.yrxmultilive.bean.MultiPlatformDevice;
import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras;
import com.braderix.yrxmultilive.helper.MultiMsgPushHelper;
import com.braderix.yrxmultilive.ui.event.DorbevoLandscapeEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiPushEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMutilEvent;
import com.braderix.yrxmultilive.ui.fragment.DorbevoMultiLiveFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Several P2P cameras live at once (yrcx://yrxmultilive/open_page, pageKey p2p_multi_page): pages of
 * four (DorbevoMultiLiveFragment); the selected page streams and shows detection pushes.
 * Extras: INTENT_KEY_DATA_PARAM_1 the device list JSON, INTENT_KEY_DATA_PARAM_2 the 4G flag.
 */
public class DorbevoMultiLiveActivity extends AppCompatActivity {
    /**
     * Number of tiles per page. It sets both the page count and the tile slot that pushes are sent
     * to.
     */
    private static final int PAGE_SIZE = 4;

    /**
     * Keeps the parsed devices in JSON order, so indexes here match page slots and the landscape
     * pager's positions.
     */
    private final List<MultiPlatformDevice> mDeviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<MultiPlatformDevice> devices = new Gson().fromJson(getIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1"),
                new TypeToken<List<MultiPlatformDevice>>() { }.getType());
        // If the extra is missing, Gson returns null. The list then stays empty and the pager has
        // zero pages.
        if (devices != null) {
            mDeviceList.addAll(devices);
        }
        // Registered before the pager exists, so pushes and tile events that arrive during setup
        // are received.
        EventBus.getDefault().register(this);
        MultiMsgPushHelper.INSTANCE.initPush();
        // The constructor reference yields a new page fragment each time the adapter asks for one.
        showPages(this, mDeviceList, DorbevoMultiLiveFragment::new);
    }

    /**
     * Pages of four cameras (each a fragment from newPage); the selected page streams. Also used by
     * WebrtcMultiLiveActivity in landscape.
     */
    static void showPages(AppCompatActivity activity, List<MultiPlatformDevice> devices, Supplier<Fragment> newPage) {
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(activity.getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // This is ceiling division. For example, 9 devices give (9 + 3) / 4 = 3 pages, 8
                // give 2, and 0 give 0.
                return (devices.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            }

            @NonNull
            @Override
            public Fragment getItem(int page) {
                ArrayList<String> ids = new ArrayList<>();
                // The last page can be partial. For example, with 9 devices, page 2 covers index 8
                // only, since min(9, 12) is 9.
                for (int i = page * PAGE_SIZE; i < Math.min(devices.size(), (page + 1) * PAGE_SIZE); i++) {
                    ids.add(devices.get(i).getUuid());
                }
                Bundle args = new Bundle();
                args.putInt("INTENT_KEY_DATA_PARAM_1", page);
                args.putStringArrayList("INTENT_KEY_DEVICE_ID", ids);
                // Each call must return a fresh fragment, because the state adapter keeps and
                // restores the fragments it is handed.
                Fragment fragment = newPage.get();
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
        activity.setContentView(pager);
        // The first page plays once the pager is attached, because setting the adapter fires no
        // page selection.
        pager.post(() -> playPage(pager.getCurrentItem()));
    }

    /** Stops every page, then starts the one shown. */
    private static void playPage(int page) {
        // The stop for every page must come first, so that the start for page page is the last
        // event each page sees.
        EventBus.getDefault().post(new DorbevoMutilEvent(1, page));
        EventBus.getDefault().post(new DorbevoMutilEvent(0, page));
    }

    /** A detection push (MultiMsgPushHelper) goes to the tile of its device. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPushDetectMessage(MultiPushDetectMessageExtras message) {
        postDetectPush(mDeviceList, message);
    }

    /**
     * The event carries only the slot within a page (index % PAGE_SIZE), not the page. For
     * example, index 6 becomes slot 2. A uuid listed twice gets one event per match.
     */
    static void postDetectPush(List<MultiPlatformDevice> devices, MultiPushDetectMessageExtras message) {
        for (int i = 0; i < devices.size(); i++) {
            if (devices.get(i).getUuid().equalsIgnoreCase(message.getDevice_id())) {
                EventBus.getDefault().post(new DorbevoMultiPushEvent(message, i % PAGE_SIZE));
            }
        }
    }

    /** A tile asks for its camera full screen: the landscape pages open at that camera. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoLandscapeEvent(DorbevoLandscapeEvent event) {
        Intent intent = new Intent(this, DorbevoLandscapeLiveActivity.class);
        // The landscape pages use the same JSON, so their positions match the indexes in
        // mDeviceList.
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", getIntent().getStringExtra("INTENT_KEY_DATA_PARAM_1"));
        for (int i = 0; i < mDeviceList.size(); i++) {
            if (mDeviceList.get(i).getUuid().equalsIgnoreCase(event.getDeviceId())) {
                // If more than one camera matches, the last one wins. If none match, no index is
                // set and the landscape pages open at 0.
                intent.putExtra("INTENT_KEY_DATA_PARAM_2", i);
            }
        }
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the activity is destroyed, so no push or tile event reaches a dead
        // activity.
        EventBus.getDefault().unregister(this);
        MultiMsgPushHelper.INSTANCE.pushListenerRemove(result -> null);
        super.onDestroy();
    }
}
