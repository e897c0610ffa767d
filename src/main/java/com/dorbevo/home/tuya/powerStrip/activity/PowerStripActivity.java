/*
 * Shows a power strip's four plug switches and its USB switch, keeps them in step with the device,
 * and sends user toggles through a presenter. onCreate binds views, registers for rename events
 * and wires the switches, then reads the device id from the intent, registers a device listener
 * and asks the presenter to load the device and the plug names. Device data comes back through
 * showDevice and the name callbacks, while live dp updates arrive via the listener and are merged
 * into mDpsMap before the switches are re-synced. The online flag gates toggles and row taps, and
 * onDestroy tears down the listener, presenter and event subscription.
 */
package com.dorbevo.home.tuya.powerStrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.bean.PowerStripName;
import com.dorbevo.home.tuya.plug.activity.DeviceHelpActivity;
import com.dorbevo.home.tuya.powerStrip.presenter.IPowerStripPresenter;
import com.dorbevo.home.tuya.powerStrip.presenter.PowerStripPresenterImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.eventbus.PlugRenameEvent;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PowerStripActivity extends ThemeBaseActivity implements IPowerStripView {

    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.btnPlugSwitch1)
    SwitchButton btnPlugSwitch1;
    @BindView(R.id.tvPlug1)
    TextView tvPlug1;
    @BindView(R.id.btnPlugSwitch2)
    SwitchButton btnPlugSwitch2;
    @BindView(R.id.tvPlug2)
    TextView tvPlug2;
    @BindView(R.id.btnPlugSwitch3)
    SwitchButton btnPlugSwitch3;
    @BindView(R.id.tvPlug3)
    TextView tvPlug3;
    @BindView(R.id.btnPlugSwitch4)
    SwitchButton btnPlugSwitch4;
    @BindView(R.id.tvPlug4)
    TextView tvPlug4;
    @BindView(R.id.btnPlugSwitchUsb)
    SwitchButton btnPlugSwitchUsb;
    @BindView(R.id.tvUsb)
    TextView tvUsb;
    /**
     * Device id from the launching intent, under the same key toPowerStripActivity writes; used
     * for every presenter call and for the device instance.
     */
    private String mDeviceId;
    /**
     * Taken from the loaded device bean and only passed on to the settings screen.
     */
    private boolean mIsShare;
    /**
     * Starts false until showDevice or a status callback sets it, so toggles and row taps are
     * ignored before the device has loaded.
     */
    private boolean mIsOnline;
    private IThingDevice mTuyaDevice;
    private IPowerStripPresenter mPowerStripPresenter;
    /**
     * Latest known dp values keyed by dp id; seeded from the device bean in setupUi and patched by
     * onDpUpdate.
     */
    private Map<String, Object> mDpsMap;
    /**
     * Holds only the per-plug name entries kept by notifyloadSwitchNameSuccess; starts empty so
     * setPlugName and the settings screen never receive null.
     */
    private List<PowerStripName> mPowerStripNameList = new ArrayList<>();

    /**
     * Forwards a toggle to the presenter only while the device is online; offline, the change is
     * dropped and nothing is sent.
     */
    private void doSwitchChanged(String dpId, boolean isOpen) {
        if (mIsOnline) {
            mPowerStripPresenter.switchChanged(dpId, isOpen);
        }
    }

    private void initData() {
        // Without a launching intent there is no device id, so the screen closes; onDestroy
        // null-checks the device and presenter because of this early return.
        if (getCurrentIntent() == null) {
            finish();
            return;
        }
        mDeviceId = getCurrentIntent().getStringExtra("INTENT_KEY_DEVICE_ID");

        // The device instance and listener are set up first, then the presenter, whose loads
        // report back through showDevice and the switch-name callbacks.
        registerDeviceListener();
        mPowerStripPresenter = new PowerStripPresenterImpl(this, mDeviceId);
        mPowerStripPresenter.loadDeviceBean(mDeviceId);
        mPowerStripPresenter.loadSwitchName(mDeviceId);
    }

    private void initSwtchCheckedChanged() {
        // Each switch maps to its own dp id from the helper; the ids are looked up at toggle time,
        // after showDevice has passed the device bean to the helper.
        btnPlugSwitch1.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doSwitchChanged(PowerStripHelper.getInstance().getSwitch_1_id(), isChecked);
            }
        });

        btnPlugSwitch2.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doSwitchChanged(PowerStripHelper.getInstance().getSwitch_2_id(), isChecked);
            }
        });

        btnPlugSwitch3.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doSwitchChanged(PowerStripHelper.getInstance().getSwitch_3_id(), isChecked);
            }
        });

        btnPlugSwitch4.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doSwitchChanged(PowerStripHelper.getInstance().getSwitch_4_id(), isChecked);
            }
        });

        btnPlugSwitchUsb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                doSwitchChanged(PowerStripHelper.getInstance().getSwitch_usb1_id(), isChecked);
            }
        });
    }

    /**
     * A rename elsewhere triggers a reload of both the device, for the title, and the plug names;
     * it is delivered on the main thread because the results update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlugRenameEvent(PlugRenameEvent event) {
        mPowerStripPresenter.loadDeviceBean(mDeviceId);
        mPowerStripPresenter.loadSwitchName(mDeviceId);
    }

    private void initView() {
        tvTitle.setText(R.string.power_strip);
        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);

        // Switch listeners and the offline tip are set up here, after the ButterKnife binding in
        // onCreate, since both touch bound views.
        initSwtchCheckedChanged();
        setupOnlineTv();
    }

    private void registerDeviceListener() {
        mTuyaDevice = ThingHomeSdk.newDeviceInstance(mDeviceId);
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Parses the raw dp string into a map; a null result leaves mDpsMap as it is.
                Map<String, Object> dps = DeviceHelper.getInstance().convertDps(dpStr);
                if (dps != null) {
                    // The first update seeds the map whole; later ones only overwrite keys already
                    // present, so dps never seen before are dropped. Example: known {1=true,
                    // 2=false} and update {1=false, 9=5} give {1=false, 2=false}.
                    if (mDpsMap == null) {
                        mDpsMap = dps;
                    } else {
                        // only update dps that are already known
                        for (Map.Entry<String, Object> entry : dps.entrySet()) {
                            if (mDpsMap.containsKey(entry.getKey())) {
                                mDpsMap.put(entry.getKey(), dps.get(entry.getKey()));
                            }
                        }
                    }
                }
                // Re-syncs the switches even when this update parsed to null, as long as an
                // earlier map exists.
                if (mDpsMap != null) {
                    updateSwitchButton();
                }
            }

            @Override
            public void onRemoved(String devId) {
                // On removal the app navigates home and this screen finishes inside the callback;
                // the Kotlin Function1 returns null for Unit.
                YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        finish();
                        return null;
                    }
                });
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                // Stores the flag before setOffline reads it to toggle the tip and enable or
                // disable the switches.
                mIsOnline = online;
                setOffline();
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                mPowerStripPresenter.onDevInfoUpdate(devId);
            }
        });
    }

    private void setOffline() {
        // Offline shows the help tip and disables all five switches; online hides the tip and
        // enables them.
        tvOffline.setVisibility(mIsOnline ? View.GONE : View.VISIBLE);
        btnPlugSwitch1.setEnabled(mIsOnline);
        btnPlugSwitch2.setEnabled(mIsOnline);
        btnPlugSwitch3.setEnabled(mIsOnline);
        btnPlugSwitch4.setEnabled(mIsOnline);
        btnPlugSwitchUsb.setEnabled(mIsOnline);
    }

    private void setPlugName() {
        // Matches each entry's code case-insensitively against the helper's switch codes; an empty
        // name falls back to a default label, entries with no match are ignored, and a later
        // duplicate code overwrites an earlier one.
        for (PowerStripName powerStripName : mPowerStripNameList) {
            if (powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getSWITCH_USB1())) {
                tvUsb.setText(TextUtils.isEmpty(powerStripName.getName()) ? "USB" : powerStripName.getName());
            } else if (powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getSWITCH_1())) {
                tvPlug1.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug1" : powerStripName.getName());
            } else if (powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getSWITCH_2())) {
                tvPlug2.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug2" : powerStripName.getName());
            } else if (powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getSWITCH_3())) {
                tvPlug3.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug3" : powerStripName.getName());
            } else if (powerStripName.getCode().equalsIgnoreCase(PowerStripHelper.getInstance().getSWITCH_4())) {
                tvPlug4.setText(TextUtils.isEmpty(powerStripName.getName()) ? "plug4" : powerStripName.getName());
            }
        }
    }

    private void setupOnlineTv() {
        // The help word is inserted into the offline tip, then its first occurrence is found with
        // indexOf to place the clickable and colour spans. Example: help "HELP" in "Device
        // offline, see HELP" spans 20 to 24. The formatted tip has to contain the help word, since
        // indexOf returns -1 otherwise and the span range would be invalid.
        String help = getResources().getString(R.string.help_upper_letter);
        String tips = String.format(getResources().getString(R.string.device_offline_tip), help);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // LinkMovementMethod is what lets taps on the ClickableSpan reach onClick.
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        builder.append(tips);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the help page with the power strip topic key.
                DeviceHelpActivity.toHelpActivity(PowerStripActivity.this, "add_power_strip");
            }
        };
        builder.setSpan(clickableSpan, tips.indexOf(help), tips.indexOf(help) + help.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setText(builder);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.yrxtuya_theme_blue));
        builder.setSpan(foregroundColorSpan, tips.indexOf(help), tips.indexOf(help) + help.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvOffline.setMovementMethod(LinkMovementMethod.getInstance());
        tvOffline.setText(builder);
    }

    private void setupUi(DeviceBean deviceBean) {
        tvTitle.setText(deviceBean.getName());
        // Replaces mDpsMap with the device bean's dps, so later onDpUpdate calls merge into these
        // keys.
        mDpsMap = deviceBean.getDps();
        updateSwitchButton();
    }

    /**
     * Static launcher; the extra key must match the one initData reads.
     */
    public static void toPowerStripActivity(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, PowerStripActivity.class);
        intent.putExtra("INTENT_KEY_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    private void updateSwitchButton() {
        // Reads each plug's on state from mDpsMap by its dp id.
        boolean isPlugOpen1 = PowerStripHelper.getInstance().isPlugOpen(mDpsMap, PowerStripHelper.getInstance().getSwitch_1_id());
        boolean isPlugOpen2 = PowerStripHelper.getInstance().isPlugOpen(mDpsMap, PowerStripHelper.getInstance().getSwitch_2_id());
        boolean isPlugOpen3 = PowerStripHelper.getInstance().isPlugOpen(mDpsMap, PowerStripHelper.getInstance().getSwitch_3_id());
        boolean isPlugOpen4 = PowerStripHelper.getInstance().isPlugOpen(mDpsMap, PowerStripHelper.getInstance().getSwitch_4_id());
        boolean isUsbOpen = PowerStripHelper.getInstance().isPlugOpen(mDpsMap, PowerStripHelper.getInstance().getSwitch_usb1_id());

        // A switch is flipped only when its shown state differs from the dp value, so repeated
        // updates with unchanged values leave the buttons alone.
        if (btnPlugSwitch1.isChecked() != isPlugOpen1) {
            btnPlugSwitch1.toggleNoCallback();
        }
        if (btnPlugSwitch2.isChecked() != isPlugOpen2) {
            btnPlugSwitch2.toggleNoCallback();
        }
        if (btnPlugSwitch3.isChecked() != isPlugOpen3) {
            btnPlugSwitch3.toggleNoCallback();
        }
        if (btnPlugSwitch4.isChecked() != isPlugOpen4) {
            btnPlugSwitch4.toggleNoCallback();
        }
        if (btnPlugSwitchUsb.isChecked() != isUsbOpen) {
            btnPlugSwitchUsb.toggleNoCallback();
        }
    }

    @Override
    public void notitySwitchChangedFail(String realErrorCode, String error) {
    }

    @Override
    public void notitySwitchChangedSuccess() {
    }

    @Override
    public void notifyloadSwitchNameFail(String realErrorCode, String error) {
        // Each of these callbacks returns early once the activity is destroyed, so no toast or
        // view update runs on a dead screen.
        if (isDestroyed()) {
            return;
        }
        // Shows a toast for the device error code; the error message is not used.
        ErrorHandleUtil.toastTuyaError(this, realErrorCode);
    }

    @Override
    public void notifyloadSwitchNameSuccess(List<PowerStripName> powerStripNameList) {
        if (isDestroyed()) {
            return;
        }
        // The old list is cleared first, so an empty or null result leaves no names for the
        // settings screen while the labels keep their previous text.
        mPowerStripNameList.clear();
        if (CollectionUtil.isNotEmpty(powerStripNameList)) {
            for (PowerStripName powerStripName : powerStripNameList) {
                // Keeps codes containing "switch" except the exact "switch_all". Example:
                // switch_1, switch_all and countdown_1 keep only switch_1.
                if (powerStripName.getCode().contains("switch") && !powerStripName.getCode().equals("switch_all")) {
                    mPowerStripNameList.add(powerStripName);
                }
            }
            setPlugName();
        }
    }

    @Override
    public void notifyOnDevInfoUpdateState(DeviceBean deviceBean) {
        if (isDestroyed()) {
            return;
        }
        // Only the title is refreshed here; a null bean is ignored.
        if (deviceBean != null) {
            tvTitle.setText(deviceBean.getName());
        }
    }

    @OnClick({R.id.ivRight, R.id.ivLeft, R.id.rlContainerSwitch1, R.id.rlContainerSwitch2, R.id.rlContainerSwitch3, R.id.rlContainerSwitch4, R.id.llContainerSwitchUsb})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight) {
            // Passes the share flag and the filtered plug-name list to the settings screen.
            PowerStripSettingActivity.toPowerStripSettingActivity(this, mDeviceId, mIsShare, mPowerStripNameList);
        } else if (id == R.id.rlContainerSwitch1) {
            // Plug rows open the per-plug screen with that plug's dp id, and only while online;
            // offline taps are ignored.
            if (!mIsOnline) {
                return;
            }
            PowerStripPlugActivity.toPowerStripPlugActivity(this, mDeviceId, PowerStripHelper.getInstance().getSwitch_1_id());
        } else if (id == R.id.rlContainerSwitch2) {
            if (!mIsOnline) {
                return;
            }
            PowerStripPlugActivity.toPowerStripPlugActivity(this, mDeviceId, PowerStripHelper.getInstance().getSwitch_2_id());
        } else if (id == R.id.rlContainerSwitch3) {
            if (!mIsOnline) {
                return;
            }
            PowerStripPlugActivity.toPowerStripPlugActivity(this, mDeviceId, PowerStripHelper.getInstance().getSwitch_3_id());
        } else if (id == R.id.rlContainerSwitch4) {
            if (!mIsOnline) {
                return;
            }
            PowerStripPlugActivity.toPowerStripPlugActivity(this, mDeviceId, PowerStripHelper.getInstance().getSwitch_4_id());
        } else if (id == R.id.llContainerSwitchUsb) {
            if (!mIsOnline) {
                return;
            }
            PowerStripPlugActivity.toPowerStripPlugActivity(this, mDeviceId, PowerStripHelper.getInstance().getSwitch_usb1_id());
        }
    }

    @Override
    public void showDevice(DeviceBean deviceBean) {
        // A null bean is ignored and the screen keeps its current state.
        if(null != deviceBean){
            // The helper receives the device bean before setupUi reads switch dp ids through it.
            PowerStripHelper.getInstance().getDPs(deviceBean);
            mIsShare = deviceBean.isShare;
            // Online state is stored before setOffline, and setupUi syncs the switches from the
            // bean's dps.
            mIsOnline = deviceBean.getIsOnline();
            setupUi(deviceBean);
            setOffline();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must come before initView, which uses the bound views; EventBus
        // registration makes onPlugRenameEvent active.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_strip);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        // The null checks cover the case where initData finished early without creating the device
        // or presenter; the listener is unregistered before the device instance is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTuyaDevice != null) {
            mTuyaDevice.unRegisterDevListener();
            mTuyaDevice.onDestroy();
        }
        if (mPowerStripPresenter != null) {
            mPowerStripPresenter.release();
        }
    }
}
