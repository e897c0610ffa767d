/*
 * Hosts one device's full-screen landscape live view within a multi-device live screen: it reads a
 * device id and list position from its arguments, shows a cached preview cover, and starts or
 * stops the stream when EventBus play events name its position. Video, snapshot, record, speaker,
 * talk and audio-alarm actions go through the bound DorbevoMediaPlayer, and alarm and low-power
 * camera calls go through a landscape presenter. Player callbacks inherited from
 * BasePlayerFragment update the controls and report playback intervals to MultiEventTrack. Start
 * and stop requests are posted to a Handler so only the most recent one runs. A shared counter and
 * a 500 ms Rx retry task give alarm and talk start-up a bounded number of retries.
 */
package com.braderix.yrxmultilive.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mivizo.logger.YRLog;
import com.mivizo.quickui.utils.DialogNewStyleUtil;
import com.mivizo.quickui.utils.DialogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.common.utils.graphics.DisplayUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.sdk.api.network.base.bean.entity.BindDevice;
import com.braderix.yripc.bean.IpcType;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.dorbevo.sdk.media.listener.PlayerClickListener;
import com.braderix.YRCXSDK;
import com.braderix.appcore.base.AppCoreManager;
import com.braderix.appcore.utils.ClickListenerUtil;
import com.braderix.appcore.utils.CommonUtil;
import com.braderix.appcore.utils.ToastUtil;
import com.braderix.appcore.utils.Util;
import com.braderix.yrxmultilive.R;
import com.braderix.yrxmultilive.R2;
import com.braderix.yrxmultilive.controller.XMultiLiveController;
import com.braderix.yrxmultilive.delegate.IDorbevoLandScapeLiveView;
import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiLandscapePlayEvent;
import com.braderix.yrxmultilive.ui.event.DorbevoMultiRefreshEvent;
import com.braderix.yrxmultilive.ui.presenter.IDorbevoLandscapeLivePlayerPresenter;
import com.braderix.yrxmultilive.ui.presenter.DorbevoLandscapeLivePlayerPresenterImpl;
import com.braderix.yrxmultilive.ui.widget.IconAnimView;
import com.braderix.yrxmultilive.util.MultiEventTrack;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DorbevoLandscapeLiveFragment extends BasePlayerFragment implements IDorbevoLandScapeLiveView {

    public static final String TAG = "DorbevoLandscapeLiveFragment";

    /**
     * Largest number of retries after a failed alarm or talk start. The first attempt plus three
     * retries gives at most four attempts before the listener receives -1.
     */
    private static final int MEDIA_OPERATION_MAX_COUNT = 3;

    // Aspect ratio (width / height) of the video area
    private static float SCREEN_FACTOR = 1.3333334F;

    /**
     * These views are bound by ButterKnife in onCreateView and released through mUnbinder in
     * onDestroy. Callbacks that can arrive after that point guard them with checkNull or a null
     * check before touching them.
     */
    @BindView(R.id.cslRoot)
    ConstraintLayout cslRoot;
    @BindView(R.id.player)
    DorbevoMediaPlayer mPlayer;
    @BindView(R.id.tvDeviceName)
    TextView deviceName;
    @BindView(R.id.tvBitrate)
    TextView tvBitrate;
    @BindView(R.id.vScreen)
    View vScreen;
    @BindView(R.id.ivPreview)
    ImageView ivPreview;
    @BindView(R.id.ivPreviewShadow)
    ImageView ivPreviewShadow;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivRecordLand)
    ImageView ivRecordLand;
    @BindView(R.id.ivSnapShotLand)
    ImageView ivSnapShotLand;
    @BindView(R.id.ivTalkLand)
    IconAnimView ivTalkLand;
    @BindView(R.id.ivAudioLand)
    ImageView ivAudioLand;
    @BindView(R.id.ivAlarmLand)
    IconAnimView ivAlarmLand;
    @BindView(R.id.containerCtrlLand)
    LinearLayout containerCtrlLand;
    @BindView(R.id.ivPortraitScreen)
    ImageView ivPortraitScreen;

    /**
     * Created in initData only when arguments are present. Every presenter call is guarded against
     * null, so a fragment without arguments can still render its views but issues no alarm or
     * low-power camera calls.
     */
    private IDorbevoLandscapeLivePlayerPresenter mPlayerPresenter;

    private String mDeviceId;

    /**
     * Kept so showLiveLimitTimeDialog can dismiss the previous dialog before it shows a new one.
     */
    private AlertDialog mLiveLimitTimeDialog;
    private Unbinder mUnbinder;
    /**
     * Device model string, used to pick the aspect ratio, decide alarm support and convert to a
     * player mode. It stays IPC_1080 when the bound device is unknown or reports an empty type.
     */
    private String model = IpcType.IPC_1080.getType();


    /**
     * Play index passed to every startDorbevoLive call. Nothing in this class changes it from 0.
     */
    private int mPlayIndex = 0;
    private View mContentView;
    /**
     * Bound to the looper of the thread that constructs the fragment. Deferred start and stop
     * runnables and the auto-hide worker for the control bar all run on it.
     */
    private Handler mHandler = new Handler(Looper.myLooper());
    private AlertDialog mPermissionDialog = null;
    /**
     * One-shot 60-second timer that resets the alarm icon once it fires. It is held so a new start
     * or a stop can cancel it first.
     */
    public Subscription mAlarmAudioMonitorTask = null;
    /**
     * Retry counter shared by talk and alarm start-up. A fresh user action resets it to 0, and
     * retries increment it until it reaches MEDIA_OPERATION_MAX_COUNT.
     */
    private int mStartAlarmCount = 0;
    /**
     * Pending delayed retry. startRetryTask cancels the previous one first, so at most one retry
     * is outstanding at a time.
     */
    private Subscription mRetryTask = null;
    private BindDevice mBindDevice;
    private String mUserAccount;

    /**
     * Random id for this fragment instance, generated in initData. It pairs each addPlayTimeEvent
     * with its matching removePlayTimeEvent for this device.
     */
    private String mEventId;

    /**
     * True for low-power devices, as judged from the bound device's type. These devices do not
     * autoplay, and they use the camStartAlarm and camStopAlarm calls instead of device
     * alarm-audio settings.
     */
    private boolean mSubDevice = false;

    /**
     * Id of the most recent low-power live start. A failure callback carrying an older id cannot
     * stop a newer session; it is cleared to an empty string once the presenter's play task is
     * stopped.
     */
    private String mLpCameraTaskId;

    /**
     * Index of this fragment in the multi-device list. Only a start event with the same position
     * starts this fragment's stream.
     */
    private int devicePosition;

    /**
     * Posted by startPlay. isSwitchPlay is false here, so a low-power device stays on its cover
     * until the play button is tapped.
     */
    private Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            resumeData(false);
        }
    };

    /**
     * Posted by stopPlay; it stops the player and restores the idle cover and controls.
     */
    private Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            resetDefault(true);
        }
    };

    /**
     * The two argument keys written here are read back in initData; position becomes
     * devicePosition.
     */
    public static DorbevoLandscapeLiveFragment newInstance(String deviceId, int position) {
        DorbevoLandscapeLiveFragment fragment = new DorbevoLandscapeLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID", deviceId);
        bundle.putInt("LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation and binding must come first, because every later step reads the bound views.
        mContentView = inflater.inflate(R.layout.fragment_landscape_live, container, false);
        mUnbinder = ButterKnife.bind(this, mContentView);
        // Registered before any play event can arrive and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Hides the system bars for full-screen playback. hideVirtualBar applies the same settings
        // again after a dialog is dismissed.
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init();
        // initData must run before initView and setupAudioAlarmView, because both read model and
        // mBindDevice, which it fills in. The remaining calls put the view into its idle state:
        // controls disabled until playback starts, cover visible, bitrate hidden, and the cached
        // preview image loaded.
        initData();
        initView();
        setupAudioAlarmView();
        refreshPlayerControl();
        refreshCover(true);
        displayFpsAndBit(false);
        setPlayPtzCtrl();
        initPreviewPhoto();
        YRLog.instance.debug(TAG, "onCreateView mDeviceId " + mDeviceId + " devicePosition " + devicePosition);
        return mContentView;
    }

    // Fits the layout into the given area while keeping SCREEN_FACTOR as aspect ratio
    private ViewGroup.LayoutParams getScreenLpByFactor(ViewGroup.LayoutParams lp, int deviceWidth, int deviceHeight) {
        if (lp == null) {
            return lp;
        }
        if (deviceWidth == 0 || deviceHeight == 0) {
            return lp;
        }
        int layoutWidth;
        int layoutHeight;
        // Wider screens are pillarboxed to the screen height; narrower ones are letterboxed to the
        // width. With 16/9: 2340x1080 gives 2.1667 > 1.7778, so the size is
        // (int)(1080*1.7778)=1920 by 1080. With 4/3: 1280x1024 gives 1.25, so the size is 1280 by
        // (int)(1280/1.3333)=960.
        if (((float) deviceWidth / deviceHeight) > SCREEN_FACTOR) {
            layoutWidth = (int) (deviceHeight * SCREEN_FACTOR);
            layoutHeight = deviceHeight;
        } else {
            layoutWidth = deviceWidth;
            layoutHeight = (int) (deviceWidth / SCREEN_FACTOR);
        }
        lp.width = layoutWidth;
        lp.height = layoutHeight;
        return lp;
    }

    /**
     * Shows or hides the cover image and its shadow together. The play button appears only for
     * low-power models while the cover is up, because those models start only when the user taps
     * it.
     */
    private void refreshCover(boolean needInitPreview) {
        ivPreview.setVisibility(needInitPreview ? View.VISIBLE : View.GONE);
        ivPreviewShadow.setVisibility(needInitPreview ? View.VISIBLE : View.GONE);
        ivPlay.setVisibility(YRMultiHelper.INSTANCE.isLpDevice(model) && needInitPreview ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the device's cached preview file into the cover. The disk cache is disabled, so each
     * call reads the file again and picks up a preview just rewritten by onSnapShot.
     */
    private void initPreviewPhoto() {
        String path = YRMultiHelper.INSTANCE.getDevicePreviewFile(mDeviceId);
        // Centre-crops with 1 dp rounded corners and decodes as RGB_565. default_preview is shown
        // while loading, and also when no preview file exists yet.
        RequestOptions requestOptions = new RequestOptions().dontTransform()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtil.dpToPx(AppCoreManager.instance.getContext(), 1.0F))))
                .placeholder(R.drawable.default_preview).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(AppCoreManager.instance.getContext())
                .load(path)
                .apply(requestOptions)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivPreview);
    }

    /**
     * The alarm icon's tag holds its on/off state: 1 means alarm running, 0 means off. It starts
     * at 0 so the first tap runs the start branch in onViewClick.
     */
    private void setupAudioAlarmView() {
        ivTalkLand.setupView(R.drawable.talk_level_list);
        ivAlarmLand.setTag(0);
        ivAlarmLand.setupView(R.drawable.alarm_audio_level_list);
        ivAlarmLand.setVisibility(needShowAlarm() ? View.VISIBLE : View.GONE);
    }

    /**
     * The alarm button is shown for IPC_200 devices that pass the firmware check, and for every
     * low-power model.
     */
    private boolean needShowAlarm() {
        return checkAlarmAudioEnable()
                || YRMultiHelper.INSTANCE.isLpDevice(model);
    }

    /**
     * A missing bound device counts as version 0. The result is true only when model is IPC_200
     * and the parsed firmware version is at least that of 2.1.50; both conditions must hold.
     */
    private boolean checkAlarmAudioEnable() {
        int alarmVersion = mBindDevice != null ? Util.parseVersionCode(mBindDevice.getVersion()) : 0;
        boolean isMatch = alarmVersion >= Util.parseVersionCode("2.1.50");
        return Objects.equals(model, IpcType.IPC_200.getType()) && isMatch;
    }


    /**
     * Returns false and leaves mPlayerPresenter null when the fragment has no arguments. Otherwise
     * it resolves the bound device, model and low-power flag, registers the device with
     * MultiEventTrack, and creates the presenter.
     */
    private boolean initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        mDeviceId = bundle.getString("LAND_SCAPE_PLAY_BACK_FRAGMENT_CURRENT_DEVICE_ID");
        mEventId = UUID.randomUUID().toString();
        devicePosition = bundle.getInt("LAND_SCAPE_PLAY_BACK_FRAGMENT_POSITION");
        mBindDevice = YRMultiHelper.INSTANCE.getBindDevice(mDeviceId);
        mUserAccount = YRCXSDK.INSTANCE.getUserCountryCode();

        DorbevoLog.debug("--->>> mIsSubDevice " + mSubDevice + " devicePosition " + devicePosition + " devicePosition " + devicePosition);


        // With no bound device, mSubDevice stays false and model stays IPC_1080, so the device is
        // treated as a regular camera. startVideo will still refuse to play it because it has no
        // online status.
        if (mBindDevice != null) {
            mSubDevice = YRMultiHelper.INSTANCE.isLpDevice(mBindDevice.getType());
            model = TextUtils.isEmpty(mBindDevice.getType()) ? IpcType.IPC_1080.getType() : mBindDevice.getType();
            MultiEventTrack.INSTANCE.addEvent(mDeviceId, model, mBindDevice.getVersion());
        }

        mPlayerPresenter = new DorbevoLandscapeLivePlayerPresenterImpl(this);
        return true;
    }

    /**
     * tvRecordTimeLand and ivThumbnail are fields of the base class and are looked up by hand
     * rather than bound.
     */
    private void initView() {
        tvRecordTimeLand = mContentView.findViewById(R.id.tvRecordTimeLand);
        ivThumbnail = mContentView.findViewById(R.id.ivThumbnail);
        deviceName.setText(mBindDevice == null ? "" : mBindDevice.getName());
        // Doorbells use 4:3 and all other models use 16:9. The field is static, so the value set
        // by the most recently built view applies to every instance; resize must run after it is
        // set.
        SCREEN_FACTOR = YRMultiHelper.INSTANCE.isDoorbell(model) ? 4f / 3 : 16f / 9;
        resize();
        setupListenter();
    }

    private void setupListenter() {
        ivSnapShotLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            public void OnMoreClick(View view) {
                doSnapShot();
            }

            @Override
            public void OnMoreErrorClick() {

            }
        });
        ivRecordLand.setOnClickListener(new ClickListenerUtil() {
            @Override
            public void OnMoreClick(View view) {
                doRecord();
            }

            @Override
            public void OnMoreErrorClick() {

            }
        });
    }

    /**
     * Without storage permission this shows the explanation dialog and takes no snapshot. The
     * result arrives later in onSnapShot with the generated path.
     */
    private void doSnapShot() {
        if (!EasyPermissions.hasPermissions(AppCoreManager.instance.getContext(), CommonUtil.getStoragePermissions())) {
            showPermissionDialog(true);
            return;
        }
        mPlayer.snapShot(FileUtil.getSnapshotFilePath(AppCoreManager.instance.getContext(), mDeviceId, "jpg", mUserAccount));
    }

    /**
     * Requires storage permission, like snapshots. The player's isRecording code decides the
     * action: 1 stops the recording and 2 starts one. Any other code changes nothing except the
     * timer's visibility.
     */
    private void doRecord() {
        if (!EasyPermissions.hasPermissions(AppCoreManager.instance.getContext(), CommonUtil.getStoragePermissions())) {
            showPermissionDialog(true);
            return;
        }
        YRLog.instance.debug(TAG, "--->>> mPlayer.isRecording() " + mPlayer.isRecording());

        // The icon and timer are switched before the player call, and onRecordStart reverts them
        // if starting fails.
        if (mPlayer.isRecording() == 1) {
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            mPlayer.stopRecord();
        } else if (mPlayer.isRecording() == 2) {
            ivRecordLand.setImageResource(R.drawable.recording_land_icon_state_list);
            startRecordTimer();
            mPlayer.startRecord(FileUtil.getRecordFilePath(AppCoreManager.instance.getContext(), mDeviceId, "mp4", mUserAccount));
        }
        // Timer visibility follows the base class's mRecording flag after the start or stop call.
        showRecordTimer(mRecording);
    }

    private void showRecordTimer(boolean display) {
        if (checkNull(tvRecordTimeLand)) {
            return;
        }
        if (display) {
            tvRecordTimeLand.setVisibility(View.VISIBLE);
        } else {
            tvRecordTimeLand.setVisibility(View.GONE);
        }
    }

    /**
     * After a 100 ms delay, every recording whose start succeeded but whose successful stop has
     * not been reported is written to the media store as video/mp4 and scanned. onRecordStop
     * removes finished recordings from that list.
     */
    @Override
    public void onPause() {
        Util.delayTask(100, new Util.OnDelayTaskFinishListener() {
            @Override
            public void onFinish() {
                List<String> files = CollectionUtil.safeList(mSaveRcecordFile);
                for (String path : files) {
                    updateFileInMediaStore(mUserAccount, path, "video/mp4");
                    CommonUtil.scanFile(path);
                }
            }
        });
        super.onPause();
    }

    /**
     * Single handler for the bound buttons, dispatched by view id.
     */
    @OnClick({R.id.cslRoot, R.id.ivPlay, R.id.ivAlarmLand, R.id.ivTalkLand, R.id.ivAudioLand, R.id.ivPortraitScreen})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cslRoot) {
            clickScreenOnLand();
        } else if (id == R.id.ivPlay) {
            // Cancels any pending deferred start or stop, then starts with isSwitchPlay true, so
            // that low-power devices are allowed to play.
            release();
            resumeData(true);
        } else if (id == R.id.ivAlarmLand) {
            // A tag of 1 means the alarm is running, so this tap turns it off: icon, 60-second
            // monitor and device alarm together. A null or 0 tag starts the alarm, and the monitor
            // resets the icon after 60 s.
            if (ivAlarmLand.getTag() != null && ((int) ivAlarmLand.getTag()) == 1) {
                ivAlarmLand.setTag(0);
                ivAlarmLand.runEndIconAnim();
                stopAlarmAudioMonitor();
                stopAlarmAudio(mDeviceId, null);
            } else {
                // On IPC_200 alarm-capable devices this turns off talk and speaker first, so only
                // the alarm stays active.
                isOperationForIPC200(view.getId());
                ivAlarmLand.setTag(1);
                ivAlarmLand.runStartIconAnim();
                startAlarmAudioMonitor();
                tryStartAlarmAudio(false);
            }

        } else if (id == R.id.ivTalkLand) {
            // Talk needs the microphone permission. Without it the explanation dialog is shown and
            // nothing else happens.
            if (!EasyPermissions.hasPermissions(AppCoreManager.instance.getContext(), RECORD_AUDIO_PERMS)) {
                showPermissionDialog(false);
                return;
            } else {
                ivTalkLand.setupView(R.drawable.talk_level_list);
                // Stopping talk also turns the speaker off if it is on. The speaker was switched
                // on automatically when talk started on devices without the alarm feature.
                if (mPlayer.isTalking()) {
                    ivTalkLand.runEndIconAnim();
                    mPlayer.stopTalk();
                    XMultiLiveController.INSTANCE.updateAudio(false, true, "stop talk", new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                    if (mPlayer.isWaveout()) {
                        mPlayer.setWaveoutState(false);
                        XMultiLiveController.INSTANCE.updateAudio(false, false, "stop mic", new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                return null;
                            }
                        });
                    }
                } else {
                    // Starting talk clears a running alarm and the speaker on IPC_200
                    // alarm-capable devices. A fresh start resets the shared retry counter in
                    // tryStartTalk.
                    isOperationForIPC200(view.getId());
                    ivTalkLand.runStartIconAnim();
                    tryStartTalk(false);
                    XMultiLiveController.INSTANCE.updateAudio(true, true, "start talk", new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean aBoolean) {
                            return null;
                        }
                    });
                }
            }
        } else if (id == R.id.ivAudioLand) {
            // Toggles the speaker and reports it to XMultiLiveController. The boolean result of
            // each updateAudio callback is ignored.
            if (mPlayer.isWaveout()) {
                ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
                mPlayer.setWaveoutState(false);
                XMultiLiveController.INSTANCE.updateAudio(false, false, "stop mic", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                DorbevoLog.debug("--->>> ivAudioLand onclick mPlayer.setWaveoutState(false)");
            } else {
                isOperationForIPC200(view.getId());
                ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
                mPlayer.setWaveoutState(true);
                XMultiLiveController.INSTANCE.updateAudio(false, true, "start mic", new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        return null;
                    }
                });
                DorbevoLog.debug("--->>> ivAudioLand onclick mPlayer.setWaveoutState(true)");
            }
        } else if (id == R.id.ivPortraitScreen) {
            // Returning to portrait is done by finishing the hosting activity.
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * Makes alarm, talk and speaker mutually exclusive, but only for IPC_200 devices that pass the
     * firmware check; other devices get false and nothing changes. The feature whose id is passed
     * in is left alone, and each of the other two is switched off.
     */
    private boolean isOperationForIPC200(int id) {
        if (!checkAlarmAudioEnable()) {
            return false;
        }

        // This also clears the alarm tag, so a later alarm tap starts the alarm again instead of
        // stopping it.
        if (id != R.id.ivAlarmLand) {
            if (ivAlarmLand.getTag() != null && ((int) ivAlarmLand.getTag()) == 1) {
                ivAlarmLand.setTag(0);
                ivAlarmLand.runEndIconAnim();
                stopAlarmAudio(mDeviceId, null);
            }
        }

        if (id != R.id.ivTalkLand) {
            ivTalkLand.setIvIconOnOrOff(false);
            if (mPlayer.isTalking()) {
                mPlayer.stopTalk();
            }
        }

        if (id != R.id.ivAudioLand) {
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
            if (mPlayer.isWaveout()) {
                mPlayer.setWaveoutState(false);
            }
        }

        return true;
    }

    /**
     * Ignored once the fragment is destroyed or when the player is null, because the views may
     * already be unbound.
     */
    @Override
    public void onVideoStart(DorbevoMediaPlayer player) {
        if (isDestroyed() || checkNull(player)) {
            return;
        }
        super.onVideoStart(player);
        // This auto snapshot is recognised in onSnapShot by its path, copied to the preview file
        // and announced by DorbevoMultiRefreshEvent, so the cover shows the latest frame.
        player.snapShot(FileUtil.getAutoSnapshotFilePath(AppCoreManager.instance.getContext(), mDeviceId));
        // Playback has begun, so the bitrate label is shown and the controls are enabled through
        // refreshPlayerControl.
        displayFpsAndBit(true);
        refreshPlayerControl();
        // Each start or end of buffering opens or closes a play-time interval under mEventId, so
        // time spent buffering is not counted.
        MultiEventTrack.INSTANCE.onVideoStart(mDeviceId);
        MultiEventTrack.INSTANCE.addPlayTimeEvent(mDeviceId, mEventId);
    }

    /**
     * Hides the bitrate and closes the play-time interval opened in onVideoStart or
     * onBufferingStop.
     */
    @Override
    public void onVideoStop(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        YRLog.instance.debug(TAG, "-->> onVideoStop mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition);
        super.onVideoStop(player);
        displayFpsAndBit(false);
        MultiEventTrack.INSTANCE.onVideoStop(mDeviceId);
        MultiEventTrack.INSTANCE.removePlayTimeEvent(mDeviceId, mEventId);
    }

    /**
     * Buffering closes the current play-time interval; onBufferingStop reopens it.
     */
    @Override
    public void onBufferingStart(DorbevoMediaPlayer player) {
        super.onBufferingStart(player);
        MultiEventTrack.INSTANCE.onBufferingStart(mDeviceId);
        MultiEventTrack.INSTANCE.removePlayTimeEvent(mDeviceId, mEventId);
    }

    @Override
    public void onBufferingStop(DorbevoMediaPlayer player) {
        super.onBufferingStop(player);
        MultiEventTrack.INSTANCE.addPlayTimeEvent(mDeviceId, mEventId);
    }

    @Override
    public void onFps(DorbevoMediaPlayer player, int fps) {
        super.onFps(player, fps);
    }

    /**
     * Skipped after destroy or when the label is unbound.
     */
    @Override
    public void onBitrate(DorbevoMediaPlayer player, double bitrate) {
        if (isDestroyed() || checkNull(tvBitrate)) {
            return;
        }
        YRLog.instance.debug(TAG, "-->> onBitrate mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition + " bitrate " + bitrate);
        super.onBitrate(player, bitrate);
        // The bitrate is rounded to a whole number, so 123.6 is shown as 124KB/s.
        tvBitrate.setText(String.format("%.0fKB/s", bitrate));
    }

    /**
     * Empty paths and a missing device id are ignored before the base class handles the result.
     */
    @Override
    public void onSnapShot(DorbevoMediaPlayer player, boolean result, String file) {
        if (isDestroyed() || TextUtils.isEmpty(file) || TextUtils.isEmpty(mDeviceId)) {
            return;
        }
        super.onSnapShot(player, result, file);
        // Only a successful auto snapshot refreshes the cover. Its copy becomes the device preview
        // file, and the refresh event lets other views reload it. Manual snapshots only go to the
        // base class.
        if (isAutoSnapShot(file) && result) {
            String thumbFile = FileUtil.getPreviewFilePath(file);
            FileUtil.copyFile(file, thumbFile);
            saveDevicePreviewFile(mDeviceId, thumbFile);
            EventBus.getDefault().post(new DorbevoMultiRefreshEvent(mDeviceId));
        }
    }

    /**
     * A successful start adds the file to mSaveRcecordFile, which onPause and onRecordStop use. A
     * failed start reverts the record icon and timer set in doRecord and shows a toast.
     */
    @Override
    public void onRecordStart(DorbevoMediaPlayer player, boolean result, String file) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> onRecordStart mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition + " result " + result);
        if (result) {
            mSaveRcecordFile.add(file);
        } else {
            ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
            stopRecordTimer();
            ToastUtil.showToast(getActivity(), R.string.yr_yrxmultilive_get_fail);
        }

        super.onRecordStart(player, result, file);
    }

    /**
     * A successful stop takes the file off the pending list, so onPause does not publish it, and
     * shows its thumbnail. A failed stop leaves the file on the list.
     */
    @Override
    public void onRecordStop(DorbevoMediaPlayer player, boolean result, String file) {
        DorbevoLog.debug("-->> onRecordStop mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition + " result " + result);
        if (result) {
            if (mSaveRcecordFile.contains(file)) {
                mSaveRcecordFile.remove(file);
            }
            showVideoThumbnail(file, true);
        }
        super.onRecordStop(player, result, file);
    }

    /**
     * Passes the elapsed recording time to the record timer label.
     */
    @Override
    public void onRecordTimer(DorbevoMediaPlayer player, int time) {
        super.onRecordTimer(player, time);
        DorbevoLog.debug("-->> onRecordTimer mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition + " duration " + time);
        updateRecordTimer(time);
    }

    /**
     * Keeps the speaker icon in step with the player's audio state, including changes not made by
     * a tap here.
     */
    @Override
    public void onAudioStart(DorbevoMediaPlayer player) {
        if (isDestroyed() || ivAudioLand == null) {
            return;
        }
        YRLog.instance.debug(TAG, "-->> onAudioStart mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition);
        super.onAudioStart(player);
        ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
    }

    @Override
    public void onAudioStop(DorbevoMediaPlayer player) {
        if (isDestroyed() || ivAudioLand == null) {
            return;
        }
        DorbevoLog.debug("-->> onAudioStop mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition + " mPlayer.isWaveout() " + mPlayer.isWaveout());
        super.onAudioStop(player);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
    }

    @Override
    public void onTalkingStart(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> onTalkingStart mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition);
        super.onTalkingStart(player);
    }

    @Override
    public void onTalkingStop(DorbevoMediaPlayer player) {
        if (isDestroyed()) {
            return;
        }
        DorbevoLog.debug("-->> onTalkingStop mDeviceId " + mDeviceId + "  devicePosition  " + devicePosition);
        super.onTalkingStop(player);
    }

    /**
     * Sizes the player for the current orientation. Portrait uses the full screen width with
     * height = width / SCREEN_FACTOR, so 1080 px at 16:9 gives 607. Landscape fits the player
     * inside the screen through getScreenLpByFactor.
     */
    public void resize() {
        if (checkNull(mPlayer)) {
            return;
        }
        try {
            DisplayMetrics dm = DisplayUtil.getDisplayMetrics(AppCoreManager.instance.getContext());
            int DWidth = dm.widthPixels;
            int DHeight = dm.heightPixels;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ViewGroup.LayoutParams v = mPlayer.getLayoutParams();
                v.width = DWidth;
                v.height = (int) (v.width / SCREEN_FACTOR);
                mPlayer.setLayoutParams(v);

                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mPlayer.getLayoutParams();
                margin.setMargins(0, 0, 0, 0);  //调整surfaceview的位置
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Both branches reset the margins afterwards, which requires the player's layout
                // params to be MarginLayoutParams.
                ViewGroup.LayoutParams v = getScreenLpByFactor(mPlayer.getLayoutParams(), DWidth, DHeight);
                mPlayer.setLayoutParams(v);


                ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) mPlayer.getLayoutParams();
                margin.setMargins(0, 0, 0, 0);
            }
        } catch (Exception ex) {
            YRLog.instance.debug(TAG, "-->> DoorbellLiveActivity resize fail");
            ex.printStackTrace();
        }
    }


    /**
     * Clears stale text each time, so a shown label stays empty until the next onBitrate.
     */
    private void displayFpsAndBit(boolean display) {
        if (checkNull(tvBitrate)) {
            return;
        }
        tvBitrate.setText("");
        tvBitrate.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns without changes if any of the listed views is unbound. Controls are enabled only
     * while the player reports that it is playing.
     */
    private void refreshPlayerControl() {
        if (checkNull(mPlayer, ivAlarmLand, ivTalkLand, ivAudioLand, containerCtrlLand)) {
            return;
        }
        DisplayUtil.setViewEnabled(containerCtrlLand, mPlayer.isPlayingng());
        ivTalkLand.setIvIconEnable(mPlayer.isPlayingng());
        ivAlarmLand.setIvIconEnable(mPlayer.isPlayingng());
        // The portrait button stays enabled in every state, so the user can always leave this
        // screen.
        ivPortraitScreen.setEnabled(true);

        if (mPlayer.isWaveout()) {
            ivAudioLand.setImageResource(R.drawable.audio_on_land_icon_state_list);
        } else {
            ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);
        }

        // ACTION_DOWN on the screen overlay is consumed and toggles the control bar. Other touch
        // actions fall through.
        vScreen.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    clickScreenOnLand();
                    return true;
                }

                return false;
            }
        });
        YRLog.instance.debug(TAG, "--->>>  refreshPlayerControl end mPlayer.isPlayingng() " + mPlayer.isPlayingng() + " mPlayer.isWaveout() " + mPlayer.isWaveout());
    }

    /**
     * Hides the control bar over 500 ms if it is shown, otherwise shows it over 600 ms.
     */
    private void clickScreenOnLand() {
        if (containerCtrlLand == null) {
            return;
        }
        if (containerCtrlLand.isShown()) {
            hideActionViewLand(500);
        } else {
            showActionViewLand(600);
        }
    }

    /**
     * Cancels the pending auto-hide before hiding, so the worker does not run against an already
     * hidden bar.
     */
    @Override
    public void hideActionViewLand(int durationTime) {
        super.hideActionViewLand(durationTime);
        if (containerCtrlLand == null) {
            return;
        }
        mHandler.removeCallbacks(autoHideActionViewLandWorker);
        DialogUtils.hideWithPositionAnim(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, durationTime);
    }

    /**
     * Cancels any earlier auto-hide and schedules a new one 5000 ms after the show animation ends,
     * so each show gets a full five seconds.
     */
    private void showActionViewLand(int durationTime) {
        mHandler.removeCallbacks(autoHideActionViewLandWorker);
        DialogUtils.showWithPositionAnim(containerCtrlLand, DialogUtils.ShowFromType.RIGHT, durationTime, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.postDelayed(autoHideActionViewLandWorker, 5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Tear-down order: pending start and stop runnables, presenter detach, player destroy, view
     * unbind, EventBus unregister. mPlayer is null afterwards, and callbacks guard with
     * isDestroyed or null checks.
     */
    @Override
    public void onDestroy() {
        YRLog.instance.debug(TAG, "onDestroy  mDeviceId " + mDeviceId + "  devicePosition " + devicePosition);
        super.onDestroy();
        release();
        if (mPlayerPresenter != null) {
            mPlayerPresenter.detachView();
        }

        if (null != mPlayer) {
            mPlayer.destroy();
            mPlayer = null;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Confirming restarts playback as a user-initiated play. Cancel just closes the dialog.
     */
    private void showLiveLimitTimeDialog() {
        hideLiveLimitTimeDialog();
        mLiveLimitTimeDialog = DialogUtils.showConfirmWithSubMsgDialog(getActivity(), R.string.yr_yrxmultilive_reminder,
                R.string.yr_yrxmultilive_reminder_message, R.string.yr_yrxmultilive_cancel, R.string.yr_yrxmultilive_confirm, new DialogUtils.OnClickConfirmButtonListener() {
                    @Override
                    public void onClickRight() {
                        release();
                        resumeData(true);
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
        // Re-applies the full-screen immersion from onCreateView once the dialog goes away.
        mLiveLimitTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideVirtualBar();
            }
        });
    }

    private void hideLiveLimitTimeDialog() {
        if (mLiveLimitTimeDialog != null) {
            mLiveLimitTimeDialog.dismiss();
        }
    }

    private void hideVirtualBar() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .fitsSystemWindows(false)
                .init();
    }

    /**
     * The isStorage flag chooses both the texts and which permissions Allow requests: storage for
     * snapshot and record, RECORD_AUDIO_PERMS for talk.
     */
    private void showPermissionDialog(boolean isStorage) {
        hidePermissionDialog();
        String title = isStorage ? getString(R.string.yr_yrxmultilive_permission_storage_title) : getString(R.string.yr_yrxmultilive_permission_microphone_title);
        String content = isStorage ? getString(R.string.yr_yrxmultilive_permission_storage_content) : getString(R.string.yr_yrxmultilive_permission_microphone_content);
        mPermissionDialog = DialogNewStyleUtil.showConfirmWithSubMsgDialog(getActivity(), title, content, R.string.yr_yrxmultilive_cancel, R.string.yr_yrxmultilive_allow, new DialogNewStyleUtil.OnClickConfirmButtonListener() {
            @Override
            public void onClickRight() {
                if (isStorage) {
                    requestPermission(CommonUtil.getStoragePermissions());
                } else {
                    requestPermission(RECORD_AUDIO_PERMS);
                }
            }

            @Override
            public void onClickLeft() {

            }
        });
    }

    private void hidePermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
    }

    @Override
    public Window getWindow() {
        return null;
    }

    /**
     * Exposes the bound player; it returns null after onDestroy.
     */
    @Override
    public DorbevoMediaPlayer dorbevoPlayer() {
        return mPlayer;
    }

    /**
     * Resets the controls and shows the cover before the start attempt. The cover stays up if
     * startVideo declines to play.
     */
    private void resumeData(boolean isSwitchPlay) {
        refreshPlayerControl();
        refreshCover(true);
        YRLog.instance.debug(TAG, "-->> debug DorbevoLandscapeLiveFragment resumeData: 1001 deviceId " + mDeviceId + "  isSubDevice " + isSwitchPlay);
        startVideo(isSwitchPlay);
    }

    /**
     * isSwitchPlay is true only for explicit user plays, from the play button or the limit dialog.
     */
    private void startVideo(boolean isSwitchPlay) {
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment startVideo isSubDevice=" + mSubDevice + " mDeviceId " + mSubDevice);
        // Only an online device whose camera is open can be played
        boolean isOnline = mBindDevice != null && mBindDevice.getOnline() == 1
                && mBindDevice.getOpen_status() == 1;
        if (!isOnline) {
            refreshCover(true);
            return;
        }
        // Low-power devices start only on an explicit play. Deferred starts from play events leave
        // them on the cover with the play button visible.
        if (!isSwitchPlay && mSubDevice) {
            refreshCover(true);
            return;
        }
        refreshCover(false);
        int modeType = YRMultiHelper.INSTANCE.convertDorbevoModel(model);
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment startVideo modeType=" + modeType + " mDeviceId " + mDeviceId);

        // The listener is attached before starting so the first video callbacks reach this
        // fragment. PTZ is disabled in both axes.
        mPlayer.setPlayerListener(this);
        mPlayer.setPtzHorizontal(false);
        mPlayer.setPtzVertical(false);
        if (mSubDevice) {
            startLpLive(mDeviceId, modeType);
        } else {
            startLive(mDeviceId, modeType);
        }


    }

    /**
     * The start result is only logged; success is observed through onVideoStart.
     */
    private void startLive(final String deviceId, int modeType) {
        mPlayer.startDorbevoLive(deviceId, mPlayIndex, modeType, 0, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment startLive  onResult deviceId=" + mDeviceId + " code=" + result);
            }
        });
        MultiEventTrack.INSTANCE.setStartLiveTime(deviceId);
    }

    /**
     * Each low-power start gets a fresh task id, stored before the start call so the result
     * callback can compare against it.
     */
    private void startLpLive(final String deviceId, int modeType) {
        final String taskId = UUID.randomUUID().toString();
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment startVideo LpLive taskId=" + taskId);
        mLpCameraTaskId = taskId;
        mPlayer.startDorbevoLive(deviceId, mPlayIndex, modeType, 0, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment startVideo startLpLive  onResult deviceId=" + mDeviceId + " code=" + result);
                onStartLpLive(result, taskId);
            }
        });
        MultiEventTrack.INSTANCE.setStartLiveTime(deviceId);
    }

    /**
     * Result code 0 starts the presenter's low-power play task. Any other code stops the task, but
     * only when taskId is still the current one.
     */
    private void onStartLpLive(int code, String taskId) {
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment onStartLpLive deviceId=" + mDeviceId + " code=" + code + " taskId=" + taskId);
        if (isDestroyed()) {
            return;
        }
        if (code == 0) {
            startLpCameraTask(taskId);
        } else {
            stopLpCameraCameraTask(taskId, false);
        }
    }

    private void startLpCameraTask(String taskId) {
        if (mPlayerPresenter != null) {
            mPlayerPresenter.startLpCameraPlayTask(mDeviceId, 5);
        }
    }

    /**
     * force, an empty current id, or a case-insensitive match with taskId allows the stop. For
     * example, with mLpCameraTaskId "b", a late failure for "a" is ignored, while resetDefault
     * passes force and always stops. The id is cleared only when a presenter exists.
     */
    private void stopLpCameraCameraTask(String taskId, boolean force) {
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment stopLpCameraCameraTask taskId=" + taskId + " mLpCameraTaskId=" + mLpCameraTaskId);
        boolean isValidTask = force || TextUtils.isEmpty(mLpCameraTaskId) || mLpCameraTaskId.equalsIgnoreCase(taskId);
        if (isValidTask) {
            if (mPlayerPresenter != null) {
                mPlayerPresenter.stopLpCameraPlayTask();
                mLpCameraTaskId = "";
            }
        }
    }

    /**
     * When the first argument equals SUCCESS, ignoring case, playback is reset and the dialog
     * offering to play again is shown.
     */
    @Override
    public void onLpCameraPlayFinish(String deviceId, String sessionId, int finishStatus) {
        if ("SUCCESS".equalsIgnoreCase(deviceId)) {
            refreshCover(true);
            resetDefault(true);
            showLiveLimitTimeDialog();
        }
    }

    /**
     * Stops alarm, monitor, pending retry, audio and stream while a player still exists. The steps
     * after that run even without a player: reload the cover, reset the controls, hide the
     * bitrate, and force-stop any low-power play task.
     */
    private void resetDefault(boolean hidePlay) {
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment resetDefault 1 mDeviceId  " + mDeviceId + "  devicePosition " + devicePosition);
        if (mPlayer != null) {
            stopAlarmAudio(mDeviceId, null);
            stopAlarmAudioMonitor();
            stopRetryTask();
            XMultiLiveController.INSTANCE.updateAudio(false, false, "stop player p2p", new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    return null;
                }
            });
            mPlayer.stop();
        }
        initPreviewPhoto();
        resetPlayerCtrl();
        refreshCover(true);
        displayFpsAndBit(false);
        stopLpCameraCameraTask(mLpCameraTaskId, true);
        YRLog.instance.debug(TAG, "-->> DorbevoLandscapeLiveFragment resetDefault 2  mDeviceId " + mDeviceId + " devicePosition " + devicePosition);
    }

    /**
     * Puts the record and speaker icons in their off state, stops the record timer and disables
     * every control except the portrait button.
     */
    private void resetPlayerCtrl() {
        if (ivRecordLand == null || ivSnapShotLand == null || ivTalkLand == null || ivAudioLand == null) {
            return;
        }
        ivRecordLand.setImageResource(R.drawable.record_land_icon_state_list);
        ivAudioLand.setImageResource(R.drawable.audio_off_land_icon_state_list);

        stopRecordTimer();
        DisplayUtil.setViewEnabled(containerCtrlLand, false);
        ivPortraitScreen.setEnabled(true);
        ivTalkLand.setIvIconEnable(false);
        ivAlarmLand.setIvIconEnable(false);
    }


    /**
     * A tap on the player surface toggles the control bar the same way a tap on the root does.
     */
    private void setPlayPtzCtrl() {
        mPlayer.setPlayerClickListener(new PlayerClickListener() {
            @Override
            public void onClick(DorbevoMediaPlayer player) {
                clickScreenOnLand();
            }
        });
        YRLog.instance.debug(TAG, "mPlayer setPlayPtzCtrl: " + mPlayer);
    }

    /**
     * Cancels both deferred runnables without posting either.
     */
    private void release() {
        if (mHandler != null) {
            mHandler.removeCallbacks(stopRunnable);
            mHandler.removeCallbacks(startRunnable);
        }
    }

    /**
     * Cancelling both runnables before posting means only the latest start or stop request runs.
     * Even with delay 0, the start runs in a later message rather than inline.
     */
    private void startPlay(long delay) {
        if (mHandler != null) {
            mHandler.removeCallbacks(stopRunnable);
            mHandler.removeCallbacks(startRunnable);
            mHandler.postDelayed(startRunnable, delay);
        }
    }

    private void stopPlay(long delay) {
        if (mHandler != null) {
            mHandler.removeCallbacks(stopRunnable);
            mHandler.removeCallbacks(startRunnable);
            mHandler.postDelayed(stopRunnable, delay);
        }
    }

    /**
     * Runs on the main thread; it is ignored after destroy or for a null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDorbevoMultiLandscapePlayEvent(DorbevoMultiLandscapePlayEvent event) {
        if (isDestroyed() || event == null) {
            return;
        }
        DorbevoLog.debug("--->>> onDorbevoMultiLandscapePlayEvent " + event.toString() + " devicePosition " + devicePosition + " mIsSubDevice " + mSubDevice);
        YRLog.instance.debug(TAG, "---->>>MultiEvent11111 stop_play=" + event + " devicePosition " + devicePosition + " deviceId=" + mDeviceId);

        // 1: stop play, 0: start play at the given position
        if (event.getEventType() == 1) {
            // A stop event carries no position check, so every fragment stops and hides its
            // control bar.
            stopPlay(0);
            hideActionViewLand(0);
        } else if (event.getEventType() == 0) {
            // A start event starts only the fragment at that list position.
            if (event.getPositon() == devicePosition) {
                startPlay(0);
            }

        }
    }

    /**
     * Emits the current counter value once after 500 ms, delivered on the main thread. The
     * observers here ignore the value and only re-run the start.
     */
    private void startRetryTask(Observer<Integer> observer) {
        stopRetryTask();
        mRetryTask = Observable.just(mStartAlarmCount)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void stopRetryTask() {
        if (mRetryTask != null && !mRetryTask.isUnsubscribed()) {
            mRetryTask.unsubscribe();
            mRetryTask = null;
        }
    }

    /**
     * A user-initiated start resets the shared counter; retries keep it so the limit applies.
     */
    private void tryStartTalk(boolean isRetry) {
        if (!isRetry) {
            mStartAlarmCount = 0;
        }
        startTalk(isRetry, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                YRLog.instance.debug(TAG, "-->> DorbevoLandscape onResult start talk code=" + result
                        + "-->> DorbevoLandscape onResult start talk isWaveout()=" + mPlayer.isWaveout() + " enable=" + checkAlarmAudioEnable());
                // After a successful start, the speaker is turned on too, unless the device is an
                // IPC_200 alarm-capable model, where talk and speaker are kept exclusive.
                if (result == 0) {
                    if (!mPlayer.isWaveout()) {
                        if (!checkAlarmAudioEnable()) {
                            YRLog.instance.debug(TAG, "-->> DorbevoLandscape onResult start talk setWaveoutState true");
                            mPlayer.setWaveoutState(true);
                            DorbevoLog.debug("--->>> startTalk onclick mPlayer.setWaveoutState(true)");
                        }
                    }
                }

                // -1 means the retries ran out. Only then is the talk icon reset; other non-zero
                // results leave it as is.
                if (result == -1) {
                    resetTalkIcon();
                }
            }
        });
    }

    /**
     * Fresh starts reset the counter. Any non-zero final result cancels the 60-second monitor and
     * resets the icon.
     */
    private void tryStartAlarmAudio(boolean isRetry) {
        if (!isRetry) {
            mStartAlarmCount = 0;
        }
        // Asks to turn the alarm on with audio id 0, duration 60 and frequency 1. The duration
        // matches the 60 s after which the monitor resets the icon.
        startAlarmAudio(mDeviceId, true, 0, 60, 1, isRetry,
                new OnActionResultListener() {
                    @Override
                    public void onResult(int result) {
                        if (result != 0) {
                            stopAlarmAudioMonitor();
                            resetAlarmIcon();
                        }
                    }
                });
    }

    /**
     * The loading indicator is shown only on the first attempt and hidden on success or final
     * failure. Nothing happens when the presenter is null, and in that case the listener is never
     * called.
     */
    private void startAlarmAudio(String deviceId, boolean isOpen, int audioId, int durationTime, int customFrequency, boolean isRetry, OnActionResultListener listener) {
        if (mPlayerPresenter != null) {
            if (!isRetry) {
                showLoading();
            }

            // Low-power devices use camStartAlarm directly. Other devices first query the
            // alarm-audio state and only then set it.
            if (mSubDevice) {
                mPlayerPresenter.camStartAlarm(deviceId, new OnActionResultListener() {
                    @Override
                    public void onResult(int result) {
                        YRLog.instance.debug(TAG, "-->> DorbevoLandscape camStartAlarm  code=" + result + " deviceId=" + deviceId);
                        if (result == 0) {
                            hideLoading();
                            if (listener != null) {
                                listener.onResult(result);
                            }
                        } else {
                            // Counter 0 to 2 schedules a retry and increments it. At 3, the fourth
                            // failure reports -1, so the call is tried four times in total.
                            if (mStartAlarmCount < MEDIA_OPERATION_MAX_COUNT) {
                                mStartAlarmCount++;
                                startRetryTask(new Observer<Integer>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable error) {

                                    }

                                    @Override
                                    public void onNext(Integer integer) {
                                        tryStartAlarmAudio(true);
                                    }
                                });
                            } else {
                                hideLoading();
                                if (listener != null) {
                                    listener.onResult(-1);
                                }
                            }
                        }
                    }
                });
            } else {
                mPlayerPresenter.getDeviceAlarmAudio(mDeviceId, new OnSwitchStateListener() {
                    @Override
                    public void onStateInfo(int code, boolean flag) {
                        YRLog.instance.debug(TAG, "-->> stopAlarmAudio startAlarmAudio onStateInfo code=" + code + " enable=" + flag);
                        // Only code 0 with the feature reported on leads to the set call, and that
                        // call's result is passed on without retry. Any other answer to the query
                        // is retried.
                        if (code == 0 && flag) {
                            mPlayerPresenter.setDeviceAlarmAudio(deviceId, isOpen, audioId, durationTime, customFrequency, new OnActionResultListener() {
                                @Override
                                public void onResult(int result) {
                                    hideLoading();
                                    if (listener != null) {
                                        listener.onResult(result);
                                    }
                                }
                            });
                        } else {
                            if (mStartAlarmCount < MEDIA_OPERATION_MAX_COUNT) {
                                mStartAlarmCount++;
                                startRetryTask(new Observer<Integer>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable error) {

                                    }

                                    @Override
                                    public void onNext(Integer integer) {
                                        tryStartAlarmAudio(true);
                                    }
                                });
                            } else {
                                hideLoading();
                                if (listener != null) {
                                    listener.onResult(-1);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Low-power devices and devices without the IPC_200 alarm feature start talk at once and
     * report 0. Alarm-capable devices first query the alarm-audio state, with the same
     * four-attempt retry as alarms.
     */
    private void startTalk(boolean isRetry, OnActionResultListener listener) {
        if (mPlayer != null) {
            if (mSubDevice) {
                mPlayer.startTalk(null);
                if (listener != null) {
                    listener.onResult(0);
                }
            } else {
                // A null presenter also takes the direct path below, so talk still starts without
                // the query.
                if (checkAlarmAudioEnable() && mPlayerPresenter != null) {
                    if (!isRetry) {
                        showLoading();
                    }
                    mPlayerPresenter.getDeviceAlarmAudio(mDeviceId, new OnSwitchStateListener() {
                        @Override
                        public void onStateInfo(int code, boolean flag) {
                            if (code == 0 && flag) {
                                hideLoading();
                                mPlayer.startTalk(null);
                                if (listener != null) {
                                    listener.onResult(0);
                                }
                            } else {
                                if (mStartAlarmCount < MEDIA_OPERATION_MAX_COUNT) {
                                    mStartAlarmCount++;

                                    startRetryTask(new Observer<Integer>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable error) {

                                        }

                                        @Override
                                        public void onNext(Integer integer) {
                                            tryStartTalk(true);
                                        }
                                    });

                                } else {
                                    hideLoading();
                                    if (listener != null) {
                                        listener.onResult(-1);
                                    }
                                }
                            }
                        }
                    });
                } else {
                    mPlayer.startTalk(null);
                    if (listener != null) {
                        listener.onResult(0);
                    }
                }
            }
        }
    }

    /**
     * Clearing the tag to 0 makes the next alarm tap start the alarm again.
     */
    public void resetAlarmIcon() {
        if (checkNull(ivAlarmLand)) {
            return;
        }

        ivAlarmLand.setTag(0);
        ivAlarmLand.resetIvIcon();
    }

    /**
     * Replaces any running monitor with a one-shot timer that resets the alarm icon on the main
     * thread after 60 s. It does not stop the alarm on the device.
     */
    public void startAlarmAudioMonitor() {
        stopAlarmAudioMonitor();
        mAlarmAudioMonitorTask = Observable.just(Long.valueOf(System.currentTimeMillis()))
                .delay(60L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        resetAlarmIcon();
                    }
                });
    }

    /**
     * Cancels the monitor if it is active; a finished or missing monitor is left untouched.
     */
    public void stopAlarmAudioMonitor() {
        if (mAlarmAudioMonitorTask != null && !mAlarmAudioMonitorTask.isUnsubscribed()) {
            mAlarmAudioMonitorTask.unsubscribe();
            mAlarmAudioMonitorTask = null;
        }
    }

    /**
     * Low-power devices use camStopAlarm. Others write the alarm-audio setting with isOpen false
     * and zero values. Without a presenter nothing happens and the listener is not called.
     */
    public void stopAlarmAudio(String deviceId, OnActionResultListener listener) {
        if (mPlayerPresenter != null) {
            if (mSubDevice) {
                mPlayerPresenter.camStopAlarm(deviceId, listener);
            } else {
                mPlayerPresenter.setDeviceAlarmAudio(deviceId, false, 0, 0, 0, listener);
            }
        }
    }

    /**
     * Restores the talk icon after a talk start that ran out of retries.
     */
    public void resetTalkIcon() {
        if (checkNull(ivTalkLand)) {
            return;
        }

        ivTalkLand.resetIvIcon();
    }
}
