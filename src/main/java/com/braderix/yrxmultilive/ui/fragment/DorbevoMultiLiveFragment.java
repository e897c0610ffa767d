/*
 * Drives one page of a live grid of up to four camera tiles, indexed 0–3 in every view array and
 * in mDevices. onCreateView reads the page index and device ids, looks up each device, fills in
 * its name, battery and cover, and registers on EventBus. After that the page reacts to bus
 * events: start and stop commands swap cover and player, detection pushes show a timed banner, and
 * refresh events reload a cover. A tap either starts a low-power camera or posts a full-screen
 * request for the tile. onDestroyView releases the players, the pending timers, the bus
 * registration and the view bindings.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dorbevo.sdk.api.network.base.bean.PushCode;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.braderix.yripc.bean.IpcType;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.ui.event.DorbevoLandscapeEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiPushEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiRefreshEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMutilEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the P2P multi-live grid: up to four cameras (INTENT_KEY_DEVICE_ID) of page
 * INTENT_KEY_DATA_PARAM_1. The page streams on DorbevoMutilEvent(0, its index) and stops on
 * DorbevoMutilEvent(1); a low-power camera waits for its play button; a tap on a tile asks for it full
 * screen (DorbevoLandscapeEvent).
 */
public class DorbevoMultiLiveFragment extends BaseFragment {
    /**
     * How long a detection banner stays up, in milliseconds (5000).
     */
    private static final long PUSH_DOWN_DELAY_TIME = 1000 * 5;

    ConstraintLayout container0, container1, container2, container3;
    DorbevoMediaPlayer player0, player1, player2, player3;
    ImageView ivCover0, ivCover1, ivCover2, ivCover3;
    ImageView ivMantle0, ivMantle1, ivMantle2, ivMantle3;
    ImageView ivPlay0, ivPlay1, ivPlay2, ivPlay3;
    ImageView ivBattery0, ivBattery1, ivBattery2, ivBattery3;
    TextView tvName0, tvName1, tvName2, tvName3;
    View conatainerPush0, conatainerPush1, conatainerPush2, conatainerPush3;
    TextView tvPush0, tvPush1, tvPush2, tvPush3;
    View vScreen0, vScreen1, vScreen2, vScreen3;

    private Unbinder mUnbinder;
    /**
     * Compared with the position of a start event, so only the matching page starts streaming.
     */
    private int mCurrentPageCount;
    /**
     * Starts empty, so a fragment created without arguments shows no tiles.
     */
    private List<String> mDeviceIdList = new ArrayList<>();
    /**
     * Slot i holds the device of tile i. It stays null when there is no id at i or the lookup
     * finds nothing, and startPlay then returns at once.
     */
    private final BindDevice[] mDevices = new BindDevice[4];
    /**
     * Runs the banner timeouts on the main thread; each banner view is the token of its own
     * timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_dorbevo_multi_live, container, false);
        mUnbinder = ButterKnife.bind(this, contentView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurrentPageCount = bundle.getInt("INTENT_KEY_DATA_PARAM_1");
            mDeviceIdList = bundle.getStringArrayList("INTENT_KEY_DEVICE_ID");
        }
        ConstraintLayout[] containers = {container0, container1, container2, container3};
        for (int i = 0; i < 4; i++) {
            // Tiles past the end of the id list are INVISIBLE rather than GONE, so they keep their
            // place in the layout. For example, three ids show tiles 0–2 and leave tile 3 as an
            // empty slot.
            containers[i].setVisibility(i < mDeviceIdList.size() ? View.VISIBLE : View.INVISIBLE);
            if (i < mDeviceIdList.size()) {
                mDevices[i] = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(i));
            }
            if (mDevices[i] != null) {
                players()[i].setTag(mDeviceIdList.get(i));
                names()[i].setText(mDevices[i].getName());
                // Only low-power cameras get the battery icon and the play button. The icon is
                // picked from the device type, the battery level and whether online equals 1.
                boolean isLp = YRMultiHelper.INSTANCE.isLpDevice(mDevices[i].getType());
                batteries()[i].setVisibility(isLp ? View.VISIBLE : View.GONE);
                plays()[i].setVisibility(isLp ? View.VISIBLE : View.GONE);
                if (isLp) {
                    batteries()[i].setImageResource(YRMultiHelper.INSTANCE.getBatteryIcon(mDevices[i].getType(),
                            mDevices[i].getBattery_level(), mDevices[i].getOnline() == 1));
                }
                showCoverImg(i);
            }
        }
        EventBus.getDefault().register(this);
        return contentView;
    }

    /**
     * Each helper builds a new array from the current fields, in tile order 0–3.
     */
    private DorbevoMediaPlayer[] players() {
        return new DorbevoMediaPlayer[]{player0, player1, player2, player3};
    }

    private ImageView[] covers() {
        return new ImageView[]{ivCover0, ivCover1, ivCover2, ivCover3};
    }

    private ImageView[] mantles() {
        return new ImageView[]{ivMantle0, ivMantle1, ivMantle2, ivMantle3};
    }

    private ImageView[] plays() {
        return new ImageView[]{ivPlay0, ivPlay1, ivPlay2, ivPlay3};
    }

    private ImageView[] batteries() {
        return new ImageView[]{ivBattery0, ivBattery1, ivBattery2, ivBattery3};
    }

    private TextView[] names() {
        return new TextView[]{tvName0, tvName1, tvName2, tvName3};
    }

    private void showCoverImg(int index) {
        // default_preview stands in while the saved preview file is loading.
        Glide.with(this).load(YRMultiHelper.INSTANCE.getDevicePreviewFile(mDeviceIdList.get(index)))
                .placeholder(R.drawable.default_preview).into(covers()[index]);
    }

    private void startPlay(int index) {
        BindDevice device = mDevices[index];
        if (device == null) {
            return;
        }
        // Hides the play button, cover and mantle before showing the player, so nothing covers the
        // stream.
        plays()[index].setVisibility(View.GONE);
        covers()[index].setVisibility(View.GONE);
        mantles()[index].setVisibility(View.GONE);
        players()[index].setVisibility(View.VISIBLE);
        // The model type is derived from the IPC type of the device type together with the type
        // itself. The result callback of the stream start is ignored.
        int modelType = YRMultiHelper.INSTANCE.getModelType(IpcType.getIpcType(device.getType()), device.getType());
        players()[index].startDorbevoLive(device.getUuid(), 0, modelType, 0, result -> { });
    }

    private void stopPlay(int index) {
        // The player goes INVISIBLE rather than GONE, so it keeps its size while the cover and
        // mantle come back. The play button returns only for low-power cameras.
        players()[index].stop();
        players()[index].setVisibility(View.INVISIBLE);
        covers()[index].setVisibility(View.VISIBLE);
        mantles()[index].setVisibility(View.VISIBLE);
        if (mDevices[index] != null && YRMultiHelper.INSTANCE.isLpDevice(mDevices[index].getType())) {
            plays()[index].setVisibility(View.VISIBLE);
        }
    }

    /** 1 stops every page; 0 starts this page's non-low-power cameras. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMutilEvent(DorbevoMutilEvent event) {
        if (isDestroyed()) {
            return;
        }
        // Only tiles that have an id are visited. For example, event type 0 at position 2 starts
        // the non-low-power cameras of the page whose index is 2, and every other page ignores it.
        // Type 1 stops every listed tile on every page, whatever the position.
        for (int i = 0; i < mDeviceIdList.size(); i++) {
            if (event.getEventType() == 1) {
                stopPlay(i);
            } else if (event.getEventType() == 0 && event.getPositon() == mCurrentPageCount
                    && mDevices[i] != null && !YRMultiHelper.INSTANCE.isLpDevice(mDevices[i].getType())) {
                startPlay(i);
            }
        }
    }

    /** A detection push shows on its tile for 5 s. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiPushEvent(DorbevoMultiPushEvent event) {
        int position = event.getDevicePositon();
        // Drops a push whose position is beyond this page's list, or whose device id, compared
        // ignoring case, isn't the id of that tile.
        if (isDestroyed() || position >= mDeviceIdList.size()
                || !event.getPushMsg().getDevice_id().equalsIgnoreCase(mDeviceIdList.get(position))) {
            return;
        }
        int code = event.getPushMsg().getCode();
        // Sound and PIR codes get their own text; every other code shows the motion text.
        int text = code == PushCode.SOUND_DETECT.code ? R.string.yr_yrxmultilive_warn_message_sound
                : code == PushCode.PIR_DETECT.code ? R.string.yr_yrxmultilive_cam_setting_human_detection
                : R.string.yr_yrxmultilive_warn_message_motion;
        View banner = new View[]{conatainerPush0, conatainerPush1, conatainerPush2, conatainerPush3}[position];
        new TextView[]{tvPush0, tvPush1, tvPush2, tvPush3}[position].setText(text);
        banner.setVisibility(View.VISIBLE);
        // Clearing the banner's pending hide first makes a repeat push restart the 5 s count.
        // Pushes at 0 s and 3 s hide the banner at 8 s, not at 5 s.
        mHandler.removeCallbacksAndMessages(banner);
        mHandler.postAtTime(() -> banner.setVisibility(View.GONE), banner,
                android.os.SystemClock.uptimeMillis() + PUSH_DOWN_DELAY_TIME);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiRefreshEvent(DorbevoMultiRefreshEvent event) {
        // isDestroyed is checked on every pass. Every tile whose id matches, ignoring case,
        // reloads its cover.
        for (int i = 0; !isDestroyed() && i < mDeviceIdList.size(); i++) {
            if (mDeviceIdList.get(i).equalsIgnoreCase(event.getDeviceId())) {
                showCoverImg(i);
            }
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        // Play-button taps are matched first and end the handler, so they don't also post the
        // full-screen request.
        int[] playIds = {R.id.ivPlay0, R.id.ivPlay1, R.id.ivPlay2, R.id.ivPlay3};
        for (int i = 0; i < 4; i++) {
            if (id == playIds[i]) {
                startPlay(i);
                return;
            }
        }
        View[] tiles = {container0, container1, container2, container3};
        // The loop is bounded by the id list, so a tap on a tile with no device posts nothing. The
        // event carries the tile index and its device id.
        for (int i = 0; i < Math.min(4, mDeviceIdList.size()); i++) {
            if (view == tiles[i] || view == players()[i]) {
                EventBus.getDefault().post(new DorbevoLandscapeEvent(i, mDeviceIdList.get(i)));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Destroys all four players, including those of tiles with no device.
        for (DorbevoMediaPlayer player : players()) {
            player.destroy();
        }
        // A null token clears every pending banner timeout, so none of them runs after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
        super.onDestroyView();
    }
}
