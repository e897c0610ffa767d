/*
 * Shows a white-light lamp's power, brightness and colour temperature, and sends the user's
 * changes to the lamp through ILampWhitePresenter. onCreateView binds the views, reads the device
 * id, wires the sliders and registers with LampMonitorHelper. onActivityCreated then builds the
 * presenter and asks for device info. The presenter answers through notifyLoadDeviceInfo, which
 * stores the DPs and calls updateUi to set the sliders, the preset highlight and the enabled
 * state. Monitor callbacks either reload device info or recompute the enabled state, and the click
 * and slider handlers use mPresenter without a null check, so they rely on onActivityCreated
 * having run.
 */
package com.dorbevo.home.tuya.lamp.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.group.fragment.BaseFragment;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;
import com.dorbevo.home.tuya.lamp.presenter.ILampWhitePresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampWhitePresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampWhiteView;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.device.LampMonitorHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.Map;

public class LampWhiteFragment extends BaseFragment implements ILampWhiteView, LampMonitorHelper.ILampListener, TitleBarView.TitleBarEventsListenter {
    private ILampWhitePresenter mPresenter;
    private String mDeviceId;
    /**
     * Online flag, taken from the loaded device bean or from onStatusChanged, and combined with
     * mIsOpen in setUiEnabled.
     */
    private boolean mIsOnline;
    /**
     * Last known power state read from the DPs; the toggle button sends its negation.
     */
    private boolean mIsOpen;
    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.ivWhiteLeft)
    ImageView ivWhiteLeft;
    @BindView(R.id.ivWhiteCenter)
    ImageView ivWhiteCenter;
    @BindView(R.id.ivWhiteRight)
    ImageView ivWhiteRight;
    @BindView(R.id.ivLampToggle)
    ImageView ivLampToggle;
    @BindView(R.id.myWhiteBright)
    DorbevoProgressbar myWhiteBright;
    @BindView(R.id.myWhiteTemperature)
    DorbevoProgressbar myWhiteTemperature;
    @BindView(R.id.btnLampThemes)
    LinearLayout btnLampThemes;
    @BindView(R.id.ivThemes)
    ImageView ivThemes;
    @BindView(R.id.tvThemes)
    TextView tvThemes;
    @BindView(R.id.btnLampSchedule)
    LinearLayout btnLampSchedule;
    @BindView(R.id.ivSchedule)
    ImageView ivSchedule;
    @BindView(R.id.tvShedule)
    TextView tvShedule;
    /**
     * DP map of the most recently loaded device bean; updateUi reads the power state from it.
     */
    private Map<String, Object> mDpsMap;
    /**
     * Most recently loaded bean; rightEvent falls back to the SDK cache while it is null.
     */
    private DeviceBean mLampBean;
    private View mContentView;
    /**
     * Not handed out by newInstance, which builds a new fragment on each call.
     */
    private static volatile LampWhiteFragment mLampWhiteFragment;
    /**
     * Preset temperatures for the left, centre and right buttons; initSelected needs an exact
     * match with one of them to highlight a button.
     */
    private final int COLOUR_TEMPERATURE_250 = 250;
    private final int COLOUR_TEMPERATURE_500 = 500;
    private final int COLOUR_TEMPERATURE_750 = 750;

    /**
     * Reads the key that newInstance writes; with no arguments set, getArguments returns null and
     * this call throws.
     */
    private void initData() {
        Bundle extras = getArguments();
        mDeviceId = extras.getString("INTENT_KEY_DEVICE_ID");
    }

    /**
     * Back closes the hosting activity, and does nothing once the fragment is detached.
     */
    @Override
    public void backEvent() {
        FragmentActivity activity = getActivity();
        if(activity == null) return;

        activity.finish();
    }

    @Override
    public void textEvent() {

    }

    /**
     * A null bean is ignored. PowerStripHelper is given the bean before updateUi, which reads DP
     * ids and values through the same helper, and an empty name becomes an empty title.
     */
    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        if(deviceBean != null) {
            PowerStripHelper.getInstance().getDPs(deviceBean);
            titlebar.setTitleText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
            mDpsMap = deviceBean.getDps();
            mLampBean = deviceBean;
            mIsOnline = deviceBean.getIsOnline();
            updateUi(mDpsMap);
        }
    }

    @Override
    public void notifyControlLampState(String state) {
        // Any result other than the literal "SUCCESS" is shown as a toast.
        if(!"SUCCESS".equals(state)) {
            ErrorHandleUtil.toastTuyaError(getActivity(), state);
        }
    }

    /**
     * If the last task already holds timers, the schedule list opens; otherwise the action screen
     * opens so a first schedule can be created.
     */
    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask lastTask) {
        if (CollectionUtil.isNotEmpty(lastTask.getTimerList())) {
            LampScheduleActivity.toLampScheduleActivity(getActivity(), mDeviceId,
                    "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.toLampScheduleActionActivity(
                    getActivity(), mDeviceId,
                    "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void notifycontrolOnOffState(String state) {

    }

    @Override
    public void notifyGetTimerWithTaskFail(String errorCode, String errorMsg) {
        ErrorHandleUtil.toastTuyaError(getActivity(), errorMsg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter lives only as long as the view, and onActivityCreated builds a new one.
        mPresenter.release();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Built here rather than in onCreateView because the presenter needs mDeviceId, which
        // initData has already read by this point.
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        mPresenter.loadDeviceInfo(mDeviceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_lamp_white, container, false);
        // Binding must come first, because initView and initListener use the bound fields.
        ButterKnife.bind(this, mContentView);

        initView();
        initData();
        initListener();

        // Registers this fragment for device callbacks, each of which returns early once
        // isDestroyed is true.
        LampMonitorHelper.getInstance().setLampWhiteListener(this);

        return mContentView;
    }

    /**
     * Both sliders send only on touch release, so one drag produces one command instead of one per
     * progress step.
     */
    private void initListener() {
        myWhiteBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onStartTrackingTouch(int progress, float ratio) {

            }

            @Override
            public void onProgressChanged(int progress, float ratio, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float ratio) {
                mPresenter.controlLamp(PowerStripHelper.getInstance().getBright_value_id(), progress);
            }
        });

        myWhiteTemperature.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onStartTrackingTouch(int progress, float ratio) {

            }

            @Override
            public void onProgressChanged(int progress, float ratio, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float ratio) {
                mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), progress);
            }
        });
    }

    /**
     * Preset buttons highlight and send their temperature. The toggle sends the opposite of
     * mIsOpen. Themes and schedule open other screens for this device.
     */
    @OnClick({R.id.ivWhiteLeft, R.id.ivWhiteCenter, R.id.ivWhiteRight, R.id.ivLampToggle, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivWhiteLeft) {
            setSelected(0, true);
        } else if (id == R.id.ivWhiteCenter) {
            setSelected(1, true);
        } else if (id == R.id.ivWhiteRight) {
            setSelected(2, true);
            mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), 750);
        } else if (id == R.id.ivLampToggle) {
            // mIsOpen is not changed here; it and the icon update when onDpUpdate reloads device
            // info.
            mPresenter.toggleLamp(PowerStripHelper.getInstance().getSwitch_led_id(), !mIsOpen);
        } else if (id == R.id.btnLampThemes) {
            ThemesSelectActivity.toThemesSelectActivity(getActivity(), mDeviceId, true);
        } else if (id == R.id.btnLampSchedule) {
            LampScheduleSelectActivity.toLampScheduleSelectActivity(getActivity(), mDeviceId, 0L);
        }
    }

    /**
     * The settings screen receives the share flag, which is false when neither the field nor the
     * SDK cache has a bean.
     */
    @Override
    public void rightEvent() {
        if (mLampBean == null) {
            mLampBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        }

        LampSettingActivity.toLampSettingActivity(getActivity(), mDeviceId, mLampBean == null ? false :  mLampBean.getIsShare().booleanValue());
    }

    /**
     * Maps a device temperature to a preset without sending it back. For example, 500 highlights
     * the centre button, while 600 falls to index 3, which clears all three.
     */
    private void initSelected(int value) {
        if (value == COLOUR_TEMPERATURE_250) {
            setSelected(0, false);
        } else if (value == COLOUR_TEMPERATURE_500) {
            setSelected(1, false);
        } else if (value == COLOUR_TEMPERATURE_750) {
            setSelected(2, false);
        } else {
            setSelected(3, false);
        }
    }

    /**
     * isSend is false when the call mirrors state coming from the device, so the value is not
     * echoed back; true means a user tap, which sends 250, 500 or 750.
     */
    private void setSelected(int index, boolean isSend) {
        switch (index){
            case 0:{
                changeCommonSelect(0);
                if(isSend){
                    mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), 250);
                }
                break;
            }
            case 1:{
                changeCommonSelect(1);
                if(isSend){
                    mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), 500);
                }
                break;
            }
            case 2:{
                changeCommonSelect(2);
                if(isSend){
                    mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), 750);
                }
                break;
            }
            case 3:{
                changeCommonSelect(3);
                break;
            }
            default:{
                break;
            }
        }
    }

    /**
     * Indices 0 to 2 highlight exactly one button; any other index, such as 3, clears them all.
     */
    private void changeCommonSelect(int index) {
        ivWhiteLeft.setSelected(index == 0);
        ivWhiteCenter.setSelected(index == 1);
        ivWhiteRight.setSelected(index == 2);
    }

    public void updateUi(Map<String, Object> dpsMap) {
        // The power state comes from the field mDpsMap while temperature and brightness come from
        // the parameter; the shown caller passes mDpsMap, so they agree.
        mIsOpen = PowerStripHelper.getInstance().isLampOpen(mDpsMap);
        int tempValue = PowerStripHelper.getInstance().getLampTempValue(dpsMap);
        myWhiteTemperature.setProgress(tempValue, true);
        initSelected(tempValue);

        int brightValue = PowerStripHelper.getInstance().getLampBrightValue(dpsMap);
        myWhiteBright.setProgress(brightValue, true);

        ivLampToggle.setImageResource(mIsOpen ? R.drawable.on :R.drawable.off);
        setUiEnabled();
    }

    /**
     * Controls that stay usable whenever the lamp is online: the power toggle and the schedule
     * entry.
     */
    private void setOfflineEnable(boolean enable) {
        ivLampToggle.setEnabled(enable);
        btnLampSchedule.setEnabled(enable);
        ivSchedule.setEnabled(enable);
        if(enable) {
            tvShedule.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Controls that work only while the lamp is on. When disabled, both sliders take the same
     * theme mode and the themes label switches to the offline colour.
     */
    private void setEnabled(boolean enable) {
        ivWhiteLeft.setEnabled(enable);
        ivWhiteCenter.setEnabled(enable);
        ivWhiteRight.setEnabled(enable);
        myWhiteBright.setEnabled(enable);
        myWhiteTemperature.setEnabled(enable);
        btnLampThemes.setEnabled(enable);
        ivThemes.setEnabled(enable);
        if(enable) {
            myWhiteBright.setThemeMode(0, true);
            myWhiteTemperature.setThemeMode(1, true);
            tvThemes.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            myWhiteBright.setThemeMode(4, true);
            myWhiteTemperature.setThemeMode(4, true);
            tvThemes.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Offline disables everything; online but off leaves only the toggle and schedule; online and
     * on enables all.
     */
    private void setUiEnabled() {
        if(!mIsOnline) {
            setEnabled(false);
            setOfflineEnable(false);
        } else {
            if(!mIsOpen) {
                setEnabled(false);
                setOfflineEnable(true);
            } else {
                setEnabled(true);
                setOfflineEnable(true);
            }
        }
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
    }

    private void initPresenter() {
        mPresenter = new LampWhitePresenterImpl(this, mDeviceId);
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        if(isDestroyed()) return;

        // Callbacks for other devices are ignored.
        if(mDeviceId.equals(devId)) {
            mIsOnline = online;
            setUiEnabled();
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    /**
     * devId is not checked; the title is always refreshed from the SDK cache for mDeviceId.
     */
    @Override
    public void onDevInfoUpdate(String devId) {
        if(isDestroyed()) return;

        updateName();
    }

    /**
     * Any DP change reloads the full device info, which returns through notifyLoadDeviceInfo and
     * updateUi. devId is not compared, and nothing happens before the presenter exists.
     */
    @Override
    public void onDpUpdate(String devId, String data) {
        if(isDestroyed()) return;

        if(mPresenter != null) {
            mPresenter.loadDeviceInfo(mDeviceId);
        }
    }

    @Override
    public void onRemoved(String devId) {
        
    }

    /**
     * Unlike notifyLoadDeviceInfo, this does not replace an empty name, and it leaves the title
     * unchanged when the cache has no bean.
     */
    private void updateName() {
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if(deviceBean != null) {
            titlebar.setTitleText(deviceBean.getName());
        }
    }

    /**
     * Returns a new instance on each call, with a new Bundle for deviceId as its arguments.
     */
    public static Fragment newInstance(String deviceId) {
        LampWhiteFragment fragment = new LampWhiteFragment();
        Bundle args = new Bundle();
        // The key must match the one initData reads.
        args.putString("INTENT_KEY_DEVICE_ID", deviceId);
        fragment.setArguments(args);

        return fragment;
    }
}
