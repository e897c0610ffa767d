package com.braderix.yrxmultilive.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivizo.logger.YRLog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.PushCode;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.braderix.appcore.base.AppCoreManager;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.bean.MultiPushDetectMessageExtras;
import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.helper.YRWebrtcController;
import com.braderix.yrxmultilive.ui.event.DorbevoLandscapeEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiPushEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiRefreshEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMutilEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every per-tile member exists in four copies suffixed 0 to 3, and the suffix is the index into
 * mDeviceIdList; methods branch on that index instead of indexing an array, so any change to one
 * tile's behaviour must be repeated in all four branches.
 */
public class WebrtcMultiLiveFragment extends BaseFragment {
    private static final String TAG = "WebrtcMultiLiveFragment";
    /**
     * Bundle keys of TimerHandler messages: the device id and the tile position that the delayed
     * stop or hide applies to.
     */
    public static final String DEVICE_KEY = "device_key";
    public static final String DEVICE_POSITION_KEY = "device_position_key";
    private View mContentView;
    private Unbinder mUnbinder;
    /**
     * Per tile: the container is the whole clickable tile, the cover and mantle images sit over
     * the player layout that hosts the stream view, and the push container and its text form the
     * detection overlay.
     */
    @BindView(R.id.container0)
    ConstraintLayout container0;
    @BindView(R.id.ivCover0)
    ImageView ivCover0;
    @BindView(R.id.ivBattery0)
    ImageView ivBattery0;
    @BindView(R.id.ivMantle0)
    ImageView ivMantle0;
    @BindView(R.id.player0)
    LinearLayout player0;
    @BindView(R.id.tvName0)
    TextView tvName0;
    @BindView(R.id.ivPlay0)
    ImageView ivPlay0;
    @BindView(R.id.conatainerPush0)
    View conatainerPush0;
    @BindView(R.id.tvPush0)
    TextView tvPush0;
    @BindView(R.id.container1)
    ConstraintLayout container1;
    @BindView(R.id.ivCover1)
    ImageView ivCover1;
    @BindView(R.id.ivBattery1)
    ImageView ivBattery1;
    @BindView(R.id.ivMantle1)
    ImageView ivMantle1;
    @BindView(R.id.player1)
    LinearLayout player1;
    @BindView(R.id.tvName1)
    TextView tvName1;
    @BindView(R.id.ivPlay1)
    ImageView ivPlay1;
    @BindView(R.id.conatainerPush1)
    View conatainerPush1;
    @BindView(R.id.tvPush1)
    TextView tvPush1;
    @BindView(R.id.container2)
    ConstraintLayout container2;
    @BindView(R.id.ivCover2)
    ImageView ivCover2;
    @BindView(R.id.ivBattery2)
    ImageView ivBattery2;
    @BindView(R.id.ivMantle2)
    ImageView ivMantle2;
    @BindView(R.id.player2)
    LinearLayout player2;
    @BindView(R.id.tvName2)
    TextView tvName2;
    @BindView(R.id.ivPlay2)
    ImageView ivPlay2;
    @BindView(R.id.conatainerPush2)
    View conatainerPush2;
    @BindView(R.id.tvPush2)
    TextView tvPush2;
    @BindView(R.id.container3)
    ConstraintLayout container3;
    @BindView(R.id.ivCover3)
    ImageView ivCover3;
    @BindView(R.id.ivBattery3)
    ImageView ivBattery3;
    @BindView(R.id.ivMantle3)
    ImageView ivMantle3;
    @BindView(R.id.player3)
    LinearLayout player3;
    @BindView(R.id.tvName3)
    TextView tvName3;
    @BindView(R.id.ivPlay3)
    ImageView ivPlay3;
    @BindView(R.id.conatainerPush3)
    View conatainerPush3;
    @BindView(R.id.tvPush3)
    TextView tvPush3;

    /**
     * Device ids for this page in tile order; in every method index i maps to tile i, so tiles
     * beyond the list size stay hidden and unused.
     */
    private List<String> mDeviceIdList = new ArrayList<>();
    /**
     * This page's index among its sibling pages; a start event acts only when its position equals
     * this value, otherwise it is only logged.
     */
    private int mCurrentPageCount;
    /**
     * Holds only the devices found in initView, in list order. destroyAll looks entries up by
     * device id, since the two lists line up only when every lookup succeeded.
     */
    private List<BindDevice> mDeviceList = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to post the
     * delayed startRunnable.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Created with the fragment, so it shares the constructing thread's looper; it outlives view
     * recreation and holds the fragment only weakly.
     */
    private TimerHandler mTimerHandler = new TimerHandler(this);
    private ConcurrentHashMap<String, BindDevice> mSubDevicePlayMap = new ConcurrentHashMap<>();
    /**
     * Message codes for TimerHandler. The four push codes are separate per tile so cancelling one
     * tile's pending hide leaves the others running, while the single hub code is shared, so
     * removing it cancels the stream timeout of every tile at once.
     */
    public static final int HUB_PLAYER_COUNT_DOWN_WHAT = 2222;
    public static final int PUSH_COUNT_DOWN_WHAT_0 = 44444;
    public static final int PUSH_COUNT_DOWN_WHAT_1 = 55555;
    public static final int PUSH_COUNT_DOWN_WHAT_2 = 66666;
    public static final int PUSH_COUNT_DOWN_WHAT_3 = 77777;
    /**
     * 60,000 ms: how long a stream started from a play button runs before TimerHandler stops it.
     */
    private static final long COUNT_DOWN_DELAY_TIME = 1000 * 60;
    /**
     * 5,000 ms: how long a push notice stays on a tile after the latest push for it.
     */
    private static final long PUSH_DOWN_DELAY_TIME = 1000 * 5;
    private int mPlayIndex = 0;
    /**
     * Width-to-height ratio of a 16:9 frame, about 1.778, used by getScreenLpByFactor.
     */
    private static final float SCREEN_FACTOR = 16 / 9.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_webrtc_multi_live, container, false);
        // Views must be bound before initView touches them; binding to mContentView fills every
        // @BindView field listed above.
        mUnbinder = ButterKnife.bind(this, mContentView);
        // Registered here and unregistered in onDestroyView, so subscribers only run while the
        // views exist; each handler still checks isDestroyed before touching them.
        EventBus.getDefault().register(this);
        initData();
        initView();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before unbind, because destroyAll touches the player, cover and mantle views
        // and ButterKnife's unbind sets those fields back to null.
        destroyAll();
        // Cancelling every timer code keeps TimerHandler from calling stopHubCamera or
        // stopPushSelected on unbound views after this point; stopHubCamera has no destroyed check
        // of its own.
        if (mTimerHandler != null) {
            mTimerHandler.removeMessages(HUB_PLAYER_COUNT_DOWN_WHAT);
            mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_0);
            mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_1);
            mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_2);
            mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_3);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        YRLog.INSTANCE.debug(TAG, "onDestroyView mCurrentPageCount " + mCurrentPageCount);
    }

    /**
     * Reads the two keys newInstance writes; with no arguments the list stays the empty list from
     * its initializer and the page index stays 0. The loop only logs each id.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCurrentPageCount = bundle.getInt("INTENT_KEY_DATA_PARAM_1");
            mDeviceIdList = bundle.getStringArrayList("INTENT_KEY_DEVICE_ID");
        }
        YRLog.INSTANCE.debug(TAG, "onCreateView mCurrentPageCount" + mCurrentPageCount);
        for (String deviceId:
             (List<String>) CollectionUtil.safeList(mDeviceIdList)) {
            YRLog.INSTANCE.debug(TAG, " deviceId " + deviceId);
        }
    }

    private void initView() {
        // Tile i is VISIBLE only when the list has more than i ids; INVISIBLE, unlike GONE, keeps
        // the tile's space so the others stay in place. The || short-circuits, so size() runs only
        // when safeList reports a non-empty list. Example: three ids leave tiles 0 to 2 visible
        // and tile 3 invisible.
        container0.setVisibility((CollectionUtil.safeList(mDeviceIdList).isEmpty() || mDeviceIdList.size() < 1) ? View.INVISIBLE : View.VISIBLE);
        container1.setVisibility((CollectionUtil.safeList(mDeviceIdList).isEmpty() || mDeviceIdList.size() < 2) ? View.INVISIBLE : View.VISIBLE);
        container2.setVisibility((CollectionUtil.safeList(mDeviceIdList).isEmpty() || mDeviceIdList.size() < 3) ? View.INVISIBLE : View.VISIBLE);
        container3.setVisibility((CollectionUtil.safeList(mDeviceIdList).isEmpty() || mDeviceIdList.size() < 4) ? View.INVISIBLE : View.VISIBLE);
        // Ids past the fourth are iterated but match no branch, so they get no tile. An id whose
        // getBindDevice lookup returns null leaves its tile visible but unfilled and is not added
        // to mDeviceList.
        for (int i = 0; i < CollectionUtil.safeList(mDeviceIdList).size(); i++) {
            if (i == 0) {
                BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(0));
                if (bindDevice != null) {
                    mDeviceList.add(bindDevice);
                    // The tag records which device the tile holds; stopHubCamera compares a
                    // timed-out device id against it before stopping anything.
                    player0.setTag(mDeviceIdList.get(0));
                    showCoverImg(mDeviceIdList.get(0), ivCover0);
                    tvName0.setText(bindDevice.getName());
                    // For devices isLpDevice accepts, the battery icon and play button are shown,
                    // and startRunnable leaves them for the user to start; other devices get GONE
                    // for both and are started automatically.
                    boolean isLp = YRMultiHelper.INSTANCE.isLpDevice(bindDevice.getType());
                    ivBattery0.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    ivPlay0.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    if (isLp) {
                        setBattery(ivBattery0, bindDevice);
                    }
                }
            } else if (i == 1) {
                BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(1));
                if (bindDevice != null) {
                    mDeviceList.add(bindDevice);
                    player1.setTag(mDeviceIdList.get(1));
                    showCoverImg(mDeviceIdList.get(1), ivCover1);
                    tvName1.setText(bindDevice.getName());
                    boolean isLp = YRMultiHelper.INSTANCE.isLpDevice(bindDevice.getType());
                    ivBattery1.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    ivPlay1.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    if (isLp) {
                        setBattery(ivBattery1, bindDevice);
                    }
                }
            } else if (i == 2) {
                BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(2));
                if (bindDevice != null) {
                    mDeviceList.add(bindDevice);
                    player2.setTag(mDeviceIdList.get(2));
                    showCoverImg(mDeviceIdList.get(2), ivCover2);
                    tvName2.setText(bindDevice.getName());
                    boolean isLp = YRMultiHelper.INSTANCE.isLpDevice(bindDevice.getType());
                    ivBattery2.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    ivPlay2.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    if (isLp) {
                        setBattery(ivBattery2, bindDevice);
                    }
                }
            } else if (i == 3) {
                BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(3));
                if (bindDevice != null) {
                    mDeviceList.add(bindDevice);
                    player3.setTag(mDeviceIdList.get(3));
                    showCoverImg(mDeviceIdList.get(3), ivCover3);
                    tvName3.setText(bindDevice.getName());
                    boolean isLp = YRMultiHelper.INSTANCE.isLpDevice(bindDevice.getType());
                    ivBattery3.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    ivPlay3.setVisibility(isLp ? View.VISIBLE : View.GONE);
                    if (isLp) {
                        setBattery(ivBattery3, bindDevice);
                    }
                }
            }
        }
    }

    /**
     * Debounces starts: any start still pending is cancelled and a fresh one is posted 200 ms
     * later, so several select events within that window lead to one pass of startRunnable.
     */
    private void startAll() {
        mHandler.removeCallbacks(startRunnable);
        mHandler.postDelayed(startRunnable, 200);
    }

    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            // The runnable may fire after the view is torn down, so it bails out if the fragment
            // is destroyed.
            if (isDestroyed()) {
                return;
            }
            DorbevoLog.d(TAG, "start all start mCurrentPageCount " + mCurrentPageCount);
            // Looks each device up again instead of using mDeviceList, so a device that failed in
            // initView but resolves now is also started.
            for (int i = 0; i < mDeviceIdList.size(); i++) {
                String deviceId = mDeviceIdList.get(i);
                BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(deviceId);
                if (bindDevice != null) {
                    // Devices isLpDevice accepts are not streamed here; setIvPlayVisible shows
                    // their cover, mantle and play button, and playback waits for a tap on that
                    // button.
                    if (YRMultiHelper.INSTANCE.isLpDevice(bindDevice.getType())) {
                        setIvPlayVisible(i);
                    } else if (i == 0 && !checkNull(player0, ivCover0, ivMantle0)) {
                        player0.setVisibility(View.VISIBLE);
                        // createPlayerView may return null, in which case no view is added but
                        // startPlayer and the play-time event still run below.
                        View view = YRWebrtcController.INSTANCE.createPlayerView(bindDevice.getType(), bindDevice.getUuid(), bindDevice.getVer_control());
                        if (view != null) {
                            // The returned view can still be attached to another parent; addView
                            // throws IllegalStateException for a child that already has one, so it
                            // is detached first.
                            if (view.getParent() != null) {
                                ((ViewGroup)view.getParent()).removeView(view);
                            }
                            // Sizes the stream to the tile's current measured size, keyed by uuid;
                            // the call comes before addView, and an unmeasured tile reports 0 for
                            // both.
                            YRWebrtcController.INSTANCE.setLayoutParams(player0.getWidth(), player0.getHeight(), bindDevice.getUuid());
                            player0.addView(view);
                        }
                        // The callback's result is ignored; the cover and mantle below are hidden
                        // right away, without waiting for it.
                        YRWebrtcController.INSTANCE.startPlayer(deviceId, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                return null;
                            }
                        });
                        // Each start is paired with a play-time event that stopAll, destroyAll and
                        // stopHubCamera remove again with removePlayTimeEvent.
                        YRWebrtcController.INSTANCE.addPlayTimeEvent(deviceId);
                        ivCover0.setVisibility(View.GONE);
                        ivMantle0.setVisibility(View.GONE);
                        YRLog.INSTANCE.debug(TAG, "start all finish " + mDeviceIdList.get(0) + " mCurrentPageCount " + mCurrentPageCount);
                    } else if (i == 1 && !checkNull(player1, ivCover1, ivMantle1)) {
                        player1.setVisibility(View.VISIBLE);
                        View view = YRWebrtcController.INSTANCE.createPlayerView(bindDevice.getType(), bindDevice.getUuid(), bindDevice.getVer_control());
                        if (view != null) {
                            if (view.getParent() != null) {
                                ((ViewGroup)view.getParent()).removeView(view);
                            }
                            YRWebrtcController.INSTANCE.setLayoutParams(player1.getWidth(), player1.getHeight(), bindDevice.getUuid());
                            player1.addView(view);
                        }
                        YRWebrtcController.INSTANCE.startPlayer(deviceId, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                return null;
                            }
                        });
                        YRWebrtcController.INSTANCE.addPlayTimeEvent(deviceId);
                        ivCover1.setVisibility(View.GONE);
                        ivMantle1.setVisibility(View.GONE);
                        YRLog.INSTANCE.debug(TAG, "start all finish " + mDeviceIdList.get(1) + " mCurrentPageCount " + mCurrentPageCount);
                    } else if (i == 2 && !checkNull(player2, ivCover2, ivMantle2)) {
                        player2.setVisibility(View.VISIBLE);
                        View view = YRWebrtcController.INSTANCE.createPlayerView(bindDevice.getType(), bindDevice.getUuid(), bindDevice.getVer_control());
                        if (view != null) {
                            if (view.getParent() != null) {
                                ((ViewGroup)view.getParent()).removeView(view);
                            }
                            YRWebrtcController.INSTANCE.setLayoutParams(player2.getWidth(), player2.getHeight(), bindDevice.getUuid());
                            player2.addView(view);
                        }
                        YRWebrtcController.INSTANCE.startPlayer(deviceId, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                return null;
                            }
                        });
                        YRWebrtcController.INSTANCE.addPlayTimeEvent(deviceId);
                        ivCover2.setVisibility(View.GONE);
                        ivMantle2.setVisibility(View.GONE);
                        YRLog.INSTANCE.debug(TAG, "start all finish " + mDeviceIdList.get(2) + " mCurrentPageCount " + mCurrentPageCount);
                    } else if (i == 3 && !checkNull(player3, ivCover3, ivMantle3)) {
                        player3.setVisibility(View.VISIBLE);
                        View view = YRWebrtcController.INSTANCE.createPlayerView(bindDevice.getType(), bindDevice.getUuid(), bindDevice.getVer_control());
                        if (view != null) {
                            if (view.getParent() != null) {
                                ((ViewGroup)view.getParent()).removeView(view);
                            }
                            YRWebrtcController.INSTANCE.setLayoutParams(player3.getWidth(), player3.getHeight(), bindDevice.getUuid());
                            player3.addView(view);
                        }
                        YRWebrtcController.INSTANCE.startPlayer(deviceId, new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                return null;
                            }
                        });
                        YRWebrtcController.INSTANCE.addPlayTimeEvent(deviceId);
                        ivCover3.setVisibility(View.GONE);
                        ivMantle3.setVisibility(View.GONE);
                        YRLog.INSTANCE.debug(TAG, "start all finish " + mDeviceIdList.get(3) + " mCurrentPageCount " + mCurrentPageCount);
                    }
                }
            }
            DorbevoLog.d(TAG, "start all finish mCurrentPageCount " + mCurrentPageCount);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiPushEvent(DorbevoMultiPushEvent event) {
        // Drops events once destroyed, without a message, or when this page has no devices.
        if (isDestroyed() || event == null || event.getPushMsg() == null || CollectionUtil.isEmpty(mDeviceIdList)) {
            return;
        }
        int position = event.getDevicePositon();
        String deviceId = event.getPushMsg().getDevice_id();
        // Acts only when the position is inside the list and the id at that position matches the
        // pushed id, case-insensitively; a push meant for another page or another order of devices
        // is ignored here.
        if (position < mDeviceIdList.size() && deviceId.equalsIgnoreCase(mDeviceIdList.get(position))) {
            YRLog.INSTANCE.debug(TAG, "-->>>  DorbevoMultiPushEvent devicePosition " + position + " deviceId " + deviceId);
            // The message's what is set by the branch below; a position past 3 leaves it 0, which
            // handleMessage's switch ignores.
            Message message = mTimerHandler.obtainMessage();
            if (position == 0) {
                // bringToFront and the show happen only on the first push, so the overlay sits
                // above a stream view added to the tile later; later pushes only change the text.
                if (conatainerPush0.getVisibility() != View.VISIBLE) {
                    conatainerPush0.bringToFront();
                    conatainerPush0.setVisibility(View.VISIBLE);
                    tvPush0.setVisibility(View.VISIBLE);
                }
                tvPush0.setText(getPushType(event.getPushMsg()));
                message.what = PUSH_COUNT_DOWN_WHAT_0;
                // Cancelling this tile's pending hide before sending a new one restarts the
                // five-second window: pushes at 0 s and 3 s hide the notice at 8 s, not 5 s.
                mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_0);
            }
            if (position == 1) {
                if (conatainerPush1.getVisibility() != View.VISIBLE) {
                    conatainerPush1.bringToFront();
                    conatainerPush1.setVisibility(View.VISIBLE);
                    tvPush1.setVisibility(View.VISIBLE);
                }
                tvPush1.setText(getPushType(event.getPushMsg()));
                message.what = PUSH_COUNT_DOWN_WHAT_1;
                mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_1);
            }
            if (position == 2) {
                if (conatainerPush2.getVisibility() != View.VISIBLE) {
                    conatainerPush2.bringToFront();
                    conatainerPush2.setVisibility(View.VISIBLE);
                    tvPush2.setVisibility(View.VISIBLE);
                }
                tvPush2.setText(getPushType(event.getPushMsg()));
                message.what = PUSH_COUNT_DOWN_WHAT_2;
                mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_2);
            }
            if (position == 3) {
                if (conatainerPush3.getVisibility() != View.VISIBLE) {
                    conatainerPush3.bringToFront();
                    conatainerPush3.setVisibility(View.VISIBLE);
                    tvPush3.setVisibility(View.VISIBLE);
                }
                tvPush3.setText(getPushType(event.getPushMsg()));
                message.what = PUSH_COUNT_DOWN_WHAT_3;
                mTimerHandler.removeMessages(PUSH_COUNT_DOWN_WHAT_3);
            }
            // The id and position travel with the message so stopPushSelected can check that the
            // tile still holds the same device when the hide fires.
            Bundle bundle = new Bundle();
            bundle.putString(DEVICE_KEY, deviceId);
            bundle.putInt(DEVICE_POSITION_KEY, position);
            message.setData(bundle);
            YRLog.INSTANCE.debug(TAG, "--->>> showPushSelected position " + position + "  deviceId " + deviceId);
            mTimerHandler.sendMessageDelayed(message, PUSH_DOWN_DELAY_TIME);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMutilEvent(DorbevoMutilEvent event) {
        // Type 1 stops this page whatever its index, after cancelling all pending stream timeouts;
        // type 0 starts only the page whose index equals the event's position. Other types are
        // ignored.
        if (isDestroyed() || event == null) {
            return;
        }
        if (event.getEventType() == 1) {
            if (mTimerHandler != null) {
                // stopAll stops every tile, so a later timeout for a stopped tile would have
                // nothing to do.
                mTimerHandler.removeMessages(HUB_PLAYER_COUNT_DOWN_WHAT);
            }
            stopAll();
        } else if (event.getEventType() == 0) {
            if (mCurrentPageCount == event.getPositon()) {
                startAll();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiRefreshEvent(DorbevoMultiRefreshEvent event) {
        if (isDestroyed() || event == null || TextUtils.isEmpty(event.getDeviceId())) {
            return;
        }
        // Reloads the cover on every tile whose id matches case-insensitively, so an id listed
        // twice is refreshed on both tiles.
        for (int i = 0; i < CollectionUtil.safeList(mDeviceIdList).size(); i++) {
            if (event.getDeviceId().equalsIgnoreCase(mDeviceIdList.get(i))) {
                showCoverImg(event.getDeviceId(), i);
            }
        }
    }

    /**
     * Play buttons start a timed stream on their tile; a tap on a container or on view0 to view3
     * asks for landscape playback of that position.
     */
    @OnClick({R.id.ivPlay0, R.id.ivPlay1, R.id.ivPlay2, R.id.ivPlay3,
            R.id.container0, R.id.container1, R.id.container2, R.id.container3,R.id.view0, R.id.view1, R.id.view2, R.id.view3})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivPlay0) {
            // The play button is only made visible for filled tiles, so the list has an id at this
            // index; a device that no longer resolves makes the tap do nothing.
            BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(0));
            if (bindDevice == null) {
                return;
            }
            ivCover0.setVisibility(View.GONE);
            ivMantle0.setVisibility(View.GONE);
            ivPlay0.setVisibility(View.GONE);
            startHubCameraPlay(bindDevice, player0, 0);
        } else if (id == R.id.ivPlay1) {
            BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(1));
            if (bindDevice == null) {
                return;
            }
            ivCover1.setVisibility(View.GONE);
            ivMantle1.setVisibility(View.GONE);
            ivPlay1.setVisibility(View.GONE);
            startHubCameraPlay(bindDevice, player1, 1);
        } else if (id == R.id.ivPlay2) {
            BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(2));
            if (bindDevice == null) {
                return;
            }
            ivCover2.setVisibility(View.GONE);
            ivMantle2.setVisibility(View.GONE);
            ivPlay2.setVisibility(View.GONE);
            startHubCameraPlay(bindDevice, player2, 2);
        } else if (id == R.id.ivPlay3) {
            BindDevice bindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceIdList.get(3));
            if (bindDevice == null) {
                return;
            }
            ivCover3.setVisibility(View.GONE);
            ivMantle3.setVisibility(View.GONE);
            ivPlay3.setVisibility(View.GONE);
            startHubCameraPlay(bindDevice, player3, 3);
        } else if (id == R.id.view0 || id == R.id.container0) {
            gotoDorbevoLandscapePlay(0);
        } else if (id == R.id.view1 || id == R.id.container1) {
            gotoDorbevoLandscapePlay(1);
        } else if (id == R.id.view2 || id == R.id.container2) {
            gotoDorbevoLandscapePlay(2);
        } else if (id == R.id.view3 || id == R.id.container3) {
            gotoDorbevoLandscapePlay(3);
        }
    }

    /**
     * Same creation sequence as startRunnable, but the player, play-time event and timeout are
     * keyed by the device's uuid, and the stream is given a one-minute limit.
     */
    private void startHubCameraPlay(BindDevice bindDevice, LinearLayout player, int deviceIndex) {
        player.setVisibility(View.VISIBLE);
        View view = YRWebrtcController.INSTANCE.createPlayerView(bindDevice.getType(), bindDevice.getUuid(), bindDevice.getVer_control());
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup)view.getParent()).removeView(view);
            }
            // Uses the tile's measured width and height before the view is added, as startRunnable
            // does.
            YRWebrtcController.INSTANCE.setLayoutParams(player.getWidth(), player.getHeight(), bindDevice.getUuid());
            player.addView(view);
        }
        YRWebrtcController.INSTANCE.startPlayer(bindDevice.getUuid(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                return null;
            }
        });
        YRWebrtcController.INSTANCE.addPlayTimeEvent(bindDevice.getUuid());
        // Each tap schedules its own timeout; earlier hub messages are not removed here, and
        // stopHubCamera's tag check decides whether a timeout still applies.
        Message message = mTimerHandler.obtainMessage();
        message.what = HUB_PLAYER_COUNT_DOWN_WHAT;
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_KEY, bindDevice.getUuid());
        bundle.putInt(DEVICE_POSITION_KEY, deviceIndex);
        message.setData(bundle);
        YRLog.INSTANCE.debug(TAG, "--->>> sendMessageAtTime position " + deviceIndex + "  deviceId " + bindDevice.getUuid());
        // After 60 s TimerHandler calls stopHubCamera with the uuid and index stored above, which
        // stops the stream and shows the play button again.
        mTimerHandler.sendMessageDelayed(message, COUNT_DOWN_DELAY_TIME);
    }

    /**
     * Stops every tile's stream and shows its cover, but keeps the stream view inside the player
     * layout; startRunnable later detaches that view before adding it again.
     */
    private void stopAll() {
        DorbevoLog.d(TAG, "stop all start mCurrentPageCount " + mCurrentPageCount);
        for (int i = 0; i < mDeviceIdList.size(); i++) {
            if (i == 0) {
                {
                    // The callback reads the list when it runs, so it logs the id held at that
                    // time.
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(0), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            YRLog.INSTANCE.debug(TAG, "stop all " + mDeviceIdList.get(0));
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(0));
                    // INVISIBLE keeps the player layout measured, so a later start can size its
                    // stream from getWidth and getHeight.
                    player0.setVisibility(View.INVISIBLE);
                    // Requests a fresh preview so the cover shown after stopping reflects the
                    // latest picture.
                    showCoverImg(mDeviceIdList.get(0), ivCover0);
                    ivCover0.setVisibility(View.VISIBLE);
                    ivMantle0.setVisibility(View.VISIBLE);
                    DorbevoLog.d(TAG, "stop all " + mDeviceIdList.get(0));
                }
            } else if (i == 1) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(1), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            YRLog.INSTANCE.debug(TAG, "stop all " + mDeviceIdList.get(1));
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(1));
                    player1.setVisibility(View.INVISIBLE);
                    showCoverImg(mDeviceIdList.get(1), ivCover1);
                    ivCover1.setVisibility(View.VISIBLE);
                    ivMantle1.setVisibility(View.VISIBLE);
                    DorbevoLog.d(TAG, "stop all " + mDeviceIdList.get(1));
                }
            } else if (i == 2) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(2), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            YRLog.INSTANCE.debug(TAG, "stop all " + mDeviceIdList.get(2));
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(2));
                    player2.setVisibility(View.INVISIBLE);
                    showCoverImg(mDeviceIdList.get(2), ivCover2);
                    ivCover2.setVisibility(View.VISIBLE);
                    ivMantle2.setVisibility(View.VISIBLE);
                    DorbevoLog.d(TAG, "stop all " + mDeviceIdList.get(2));
                }
            } else if (i == 3) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(3), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            YRLog.INSTANCE.debug(TAG, "stop all " + mDeviceIdList.get(3));
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(3));
                    player3.setVisibility(View.INVISIBLE);
                    showCoverImg(mDeviceIdList.get(3), ivCover3);
                    ivCover3.setVisibility(View.VISIBLE);
                    ivMantle3.setVisibility(View.VISIBLE);
                    DorbevoLog.d(TAG, "stop all " + mDeviceIdList.get(3));
                }
            }
        }
        DorbevoLog.d(TAG, "stop all finish mCurrentPageCount " + mCurrentPageCount);
    }

    /**
     * Final teardown run from onDestroyView: for each tile it stops the stream, drops the
     * play-time event, posts a connection event for the device and removes the stream view from
     * the tile.
     */
    private void destroyAll() {
        DorbevoLog.d(TAG, "destroyAll all start mCurrentPageCount " + mCurrentPageCount);
        for (int i = 0; i < mDeviceIdList.size(); i++) {
            // The null check on the bound player field skips a tile whose views are not bound.
            if (i == 0 && player0 != null) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(0), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(0));
                    // Posts only for devices that initView found; an id whose lookup failed gets
                    // no connection event.
                    postConnectionEventFor(mDeviceIdList.get(0));
                    // Removing the stream view frees it from this tile, so the controller can
                    // attach it to another parent later.
                    player0.removeAllViews();
                    ivCover0.setVisibility(View.VISIBLE);
                    ivMantle0.setVisibility(View.VISIBLE);
                    YRLog.INSTANCE.debug(TAG, "destroyAll player0 " + mDeviceIdList.get(0));
                }
            } else if (i == 1 && player1 != null) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(1), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(1));
                    postConnectionEventFor(mDeviceIdList.get(1));
                    player1.removeAllViews();
                    ivCover1.setVisibility(View.VISIBLE);
                    ivMantle1.setVisibility(View.VISIBLE);
                    YRLog.INSTANCE.debug(TAG, "destroyAll player1 " + mDeviceIdList.get(1));
                }
            } else if (i == 2 && player2 != null) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(2), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(2));
                    postConnectionEventFor(mDeviceIdList.get(2));
                    player2.removeAllViews();
                    ivCover2.setVisibility(View.VISIBLE);
                    ivMantle2.setVisibility(View.VISIBLE);
                    YRLog.INSTANCE.debug(TAG, "destroyAll player2 " + mDeviceIdList.get(2));
                }
            } else if (i == 3 && player3 != null) {
                {
                    YRWebrtcController.INSTANCE.stopPlayer(mDeviceIdList.get(3), new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                    YRWebrtcController.INSTANCE.removePlayTimeEvent(mDeviceIdList.get(3));
                    postConnectionEventFor(mDeviceIdList.get(3));
                    player3.removeAllViews();
                    ivCover3.setVisibility(View.VISIBLE);
                    ivMantle3.setVisibility(View.VISIBLE);
                    YRLog.INSTANCE.debug(TAG, "destroyAll player3 " + mDeviceIdList.get(3));
                }
            }
        }
        DorbevoLog.d(TAG, "destroyAll all finish mCurrentPageCount " + mCurrentPageCount);
    }

    /**
     * Finds the first mDeviceList entry whose uuid matches the id case-insensitively and posts a
     * connection event for it; entries with a null uuid are passed over, and no match posts
     * nothing.
     */
    private void postConnectionEventFor(String deviceId) {
        for (BindDevice bindDevice : mDeviceList) {
            if (bindDevice != null && bindDevice.getUuid() != null && bindDevice.getUuid().equalsIgnoreCase(deviceId)) {
                YRWebrtcController.INSTANCE.postConnectionEvent(bindDevice.getUuid());
                // Returning after the first match posts one event per call even if several entries
                // share the uuid.
                return;
            }
        }
    }

    /**
     * Maps a tile index to its cover view; indices outside 0 to 3 are ignored.
     */
    private void showCoverImg(String deviceId, int index) {
        if (index == 0) {
            showCoverImg(deviceId, ivCover0);
        } else if (index == 1) {
            showCoverImg(deviceId, ivCover1);
        } else if (index == 2) {
            showCoverImg(deviceId, ivCover2);
        } else if (index == 3) {
            showCoverImg(deviceId, ivCover3);
        }
    }

    private void showCoverImg(String deviceId, final ImageView imageView) {
        // An empty or null id makes no request and leaves the current cover as it is.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // The preview path arrives through a callback, so the image is loaded whenever the
        // controller delivers it, not before this method returns.
        YRWebrtcController.INSTANCE.getPreviewPicture(deviceId, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String filePath) {
                YRLog.INSTANCE.debug(TAG, "---->>DorbevoWebrtcMultiLiveAdapter222 file=" + filePath);
                // dontTransform clears earlier transformations and the transform call that follows
                // applies center crop, then 1 dp rounded corners. RGB_565 uses 2 bytes per pixel
                // instead of 4 for ARGB_8888. Disk caching is off, so a preview rewritten at the
                // same path is not read back from Glide's disk cache; the memory cache is not
                // disabled here.
                Glide.with(AppCoreManager.instance.getContext()).load(filePath).apply(new RequestOptions()
                        .dontTransform()
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(AppCoreManager.instance.getContext(), 1.0f))))
                        .placeholder(R.drawable.default_preview)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
                return null;
            }
        });
    }

    /**
     * Only way shown to build the page; the keys must match those read in initData.
     */
    public static Fragment newInstance(int mCurrentPageCount, List<String> list) {
        Fragment fragment = new WebrtcMultiLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_KEY_DATA_PARAM_1", mCurrentPageCount);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        bundle.putStringArrayList("INTENT_KEY_DEVICE_ID", (ArrayList<String>) list);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Static class holding the fragment weakly, so a message pending for up to a minute keeps no
     * strong reference to the fragment.
     */
    public static class TimerHandler extends Handler {
        WeakReference<WebrtcMultiLiveFragment> weakReference;

        public TimerHandler(WebrtcMultiLiveFragment fragment) {
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DorbevoLog.error("--->>> handleMessage ");
            Bundle bundle = msg.getData();
            if (bundle == null) {
                DorbevoLog.error("--->>> handleMessage bundle null");
                return;
            }
            switch (msg.what) {
                case HUB_PLAYER_COUNT_DOWN_WHAT:
                    // A missing key yields a null id and position 0; stopHubCamera returns early
                    // for an empty id.
                    String deviceId = bundle.getString(DEVICE_KEY);
                    int position = bundle.getInt(DEVICE_POSITION_KEY);
                    YRLog.INSTANCE.debug(TAG, "--->>> handleMessage bundle deviceId " + deviceId + " position " + position);
                    // A cleared reference means the fragment is gone, and the message is dropped.
                    if (weakReference.get() != null) {
                        weakReference.get().stopHubCamera(deviceId, position);
                    }
                    break;
                // All four push codes share one handler, because the tile is identified by the
                // position in the bundle, not by the code.
                case PUSH_COUNT_DOWN_WHAT_0:
                case PUSH_COUNT_DOWN_WHAT_1:
                case PUSH_COUNT_DOWN_WHAT_2:
                case PUSH_COUNT_DOWN_WHAT_3:
                    deviceId = bundle.getString(DEVICE_KEY);
                    position = bundle.getInt(DEVICE_POSITION_KEY);
                    YRLog.INSTANCE.debug(TAG, "--->>> PUSH_COUNT_DOWN_WHAT bundle deviceId " + deviceId + " position " + position);
                    if (weakReference.get() != null) {
                        weakReference.get().stopPushSelected(deviceId, position);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops a stream started from a play button when its timeout arrives, and restores the tile's
     * cover, mantle and play button.
     */
    public void stopHubCamera(String deviceId, int position) {
        // Rejects an empty id and any position outside the current list; with three ids, positions
        // 0 to 2 pass and 3 is dropped.
        if (TextUtils.isEmpty(deviceId) || (position < 0 || position > mDeviceIdList.size() - 1)) {
            return;
        }
        if (position == 0) {
            // The tag must still name the timed-out device; if the tile holds a different device
            // the timeout is ignored.
            if (deviceId.equalsIgnoreCase((String) player0.getTag())) {
                YRWebrtcController.INSTANCE.stopPlayer(deviceId, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                YRWebrtcController.INSTANCE.removePlayTimeEvent(deviceId);
                // INVISIBLE rather than GONE keeps the tile measured for the next start; the
                // stream view stays inside the player layout.
                player0.setVisibility(View.INVISIBLE);
                ivCover0.setVisibility(View.VISIBLE);
                ivMantle0.setVisibility(View.VISIBLE);
                ivPlay0.setVisibility(View.VISIBLE);
                showCoverImg(deviceId, ivCover0);
            }
        } else if (position == 1) {
            if (deviceId.equalsIgnoreCase((String) player1.getTag())) {
                YRWebrtcController.INSTANCE.stopPlayer(deviceId, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                YRWebrtcController.INSTANCE.removePlayTimeEvent(deviceId);
                player1.setVisibility(View.INVISIBLE);
                ivCover1.setVisibility(View.VISIBLE);
                ivMantle1.setVisibility(View.VISIBLE);
                ivPlay1.setVisibility(View.VISIBLE);
                showCoverImg(deviceId, ivCover1);
            }
        } else if (position == 2) {
            if (deviceId.equalsIgnoreCase((String) player2.getTag())) {
                YRWebrtcController.INSTANCE.stopPlayer(deviceId, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                YRWebrtcController.INSTANCE.removePlayTimeEvent(deviceId);
                player2.setVisibility(View.INVISIBLE);
                ivCover2.setVisibility(View.VISIBLE);
                ivMantle2.setVisibility(View.VISIBLE);
                ivPlay2.setVisibility(View.VISIBLE);
                showCoverImg(deviceId, ivCover2);
            }
        } else if (position == 3) {
            if (deviceId.equalsIgnoreCase((String) player3.getTag())) {
                YRWebrtcController.INSTANCE.stopPlayer(deviceId, new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                YRWebrtcController.INSTANCE.removePlayTimeEvent(deviceId);
                player3.setVisibility(View.INVISIBLE);
                ivCover3.setVisibility(View.VISIBLE);
                ivMantle3.setVisibility(View.VISIBLE);
                ivPlay3.setVisibility(View.VISIBLE);
                showCoverImg(deviceId, ivCover3);
            }
        }
    }

    /**
     * Hides a tile's push notice when its five-second message fires.
     */
    private void stopPushSelected(String deviceId, int position) {
        DorbevoLog.error("--->> stopPushSelected deviceId " + deviceId + " position " + position);
        // Skips the hide when destroyed, when the position is out of range, or when the tile no
        // longer holds the pushed device.
        if (isDestroyed() || position >= mDeviceIdList.size() || !deviceId.equalsIgnoreCase(mDeviceIdList.get(position))) {
            return;
        }

        if (position == 0) {
            // The container and its text are both hidden, matching the two views the push handler
            // shows.
            conatainerPush0.setVisibility(View.INVISIBLE);
            tvPush0.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            conatainerPush1.setVisibility(View.INVISIBLE);
            tvPush1.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            conatainerPush2.setVisibility(View.INVISIBLE);
            tvPush2.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            conatainerPush3.setVisibility(View.INVISIBLE);
            tvPush3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the tile's cover, mantle and play button, the idle state of a device isLpDevice
     * accepts; positions outside 0 to 3 change nothing.
     */
    private void setIvPlayVisible(int position) {
        if (position == 0) {
            ivPlay0.setVisibility(View.VISIBLE);
            ivCover0.setVisibility(View.VISIBLE);
            ivMantle0.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            ivPlay1.setVisibility(View.VISIBLE);
            ivCover1.setVisibility(View.VISIBLE);
            ivMantle1.setVisibility(View.VISIBLE);
        } else if (position == 2) {
            ivPlay2.setVisibility(View.VISIBLE);
            ivCover2.setVisibility(View.VISIBLE);
            ivMantle2.setVisibility(View.VISIBLE);
        } else if (position == 3) {
            ivPlay3.setVisibility(View.VISIBLE);
            ivCover3.setVisibility(View.VISIBLE);
            ivMantle3.setVisibility(View.VISIBLE);
        }
    }

    private void setBattery(ImageView imageView, BindDevice bindDevice) {
        if (bindDevice == null) {
            return;
        }
        // The icon depends on the device type, battery level and an online flag that is true only
        // when getOnline returns 1.
        imageView.setImageResource(YRMultiHelper.INSTANCE.getBatteryIcon(bindDevice.getType(), bindDevice.getBattery_level(), bindDevice.getOnline() == 1));
    }

    private String getPushType(MultiPushDetectMessageExtras msg) {
        // Starts with the motion text, so any code other than the three checked below also shows
        // the motion message. The fragment must be attached, since getActivity is used without a
        // null check.
        String string = getActivity().getResources().getString(R.string.yr_yrxmultilive_warn_message_motion);
        if (msg.getCode() == PushCode.MOTION_DETECT.code) {
            string = getActivity().getResources().getString(R.string.yr_yrxmultilive_warn_message_motion);
        } else if (msg.getCode() == PushCode.SOUND_DETECT.code) {
            string = getActivity().getResources().getString(R.string.yr_yrxmultilive_warn_message_sound);
        } else if (msg.getCode() == PushCode.PIR_DETECT.code) {
            string = getActivity().getResources().getString(R.string.yr_yrxmultilive_cam_setting_human_detection);
        }
        return string;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Asks for landscape playback of one tile by posting its position and id.
     */
    private void gotoDorbevoLandscapePlay(int position) {
        YRLog.INSTANCE.debug(TAG, "--->gotoDorbevoLandscapePlay position" + position);
        // Positions outside the list are dropped; with two ids, a click reported for tile 3 posts
        // nothing.
        if (position < 0 || position > mDeviceIdList.size() - 1) {
            return;
        }
        EventBus.getDefault().post(new DorbevoLandscapeEvent(position, mDeviceIdList.get(position)));
    }

    // Fits the layout params into a 16:9 frame, splitting any spare height into top and bottom margins.
    private ViewGroup.LayoutParams getScreenLpByFactor(ViewGroup.MarginLayoutParams lp, int width, int height) {
        // A null lp is returned as is, and a zero width or height returns lp unchanged, so the
        // ratio below never divides by zero.
        if (lp == null || width == 0 || height == 0) {
            return lp;
        }
        DorbevoLog.debug("-->> getScreenLpByFactor width=" + width + " height=" + height);

        int topBottomMargin = 0, lpHeight, lpWidth;
        // Ratio of the available box; above SCREEN_FACTOR the box is wider than 16:9 and the
        // height limits the frame, otherwise the width does.
        float cardFactor = width / (float)height;

        // Height-limited case: for a 1000x400 box the ratio is 2.5, so the frame becomes 711x400
        // and no margin is added; the spare width is not split into side margins.
        if (cardFactor > SCREEN_FACTOR) {
            lpWidth = (int) (height * SCREEN_FACTOR);
            lpHeight = height;
        } else {
            // Width-limited case: for a 900x600 box the ratio is 1.5, so the frame is 900 wide and
            // 900 / 1.778 = 506.25, truncated to 506, high.
            lpWidth = width;
            lpHeight = (int) (width / SCREEN_FACTOR);

            if (height - lpHeight > 0) {
                // The margin uses the unrounded height: (600 - 506.25) / 2 = 46.875, truncated to
                // 46 for both top and bottom. An exact 16:9 box leaves a difference of 0 and the
                // margin stays 0.
                topBottomMargin = (int) ((height - width / SCREEN_FACTOR) / 2.0f);
            }
        }

        DorbevoLog.debug("-->> getScreenLpByFactor lp width=" + lpWidth + " height=" + lpHeight + " topBottomMargin=" + topBottomMargin);

        // The passed-in params are changed in place and returned, so the caller's lp object
        // carries the new size and margins.
        lp.width = lpWidth;
        lp.height = lpHeight;
        lp.topMargin = topBottomMargin;
        lp.bottomMargin = topBottomMargin;

        return lp;
    }
}
