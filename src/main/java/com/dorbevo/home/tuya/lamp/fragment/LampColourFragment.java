/*
 * Drives the colour screen of one lamp: views are bound in onCreateView, the presenter is built in
 * onActivityCreated and asked to load the device, and its notifyLoadDeviceInfo callback fills the
 * colour wheel, the brightness and saturation sliders and the three preset images from the
 * device's data points. User gestures go the other way: wheel colours, slider positions and
 * presets become hex strings through PowerStripHelper and go to the presenter with the matching
 * data point id. mColorHsv is the hue, saturation and value triple that both directions read and
 * update. Online and switch state decide which controls are enabled, and monitor callbacks reload
 * the device or re-apply that state.
 */
package com.dorbevo.home.tuya.lamp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.fragment.BaseFragment;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.lamp.activity.LampSettingActivity;
import com.dorbevo.home.tuya.lamp.activity.ThemesSelectActivity;
import com.dorbevo.home.tuya.lamp.presenter.ILampColourPresenter;
import com.dorbevo.home.tuya.lamp.presenter.LampColourPresenterImpl;
import com.dorbevo.home.tuya.lamp.view.ILampColorView;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.tuya.widget.device.LampMonitorHelper;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.Map;

public class LampColourFragment extends BaseFragment implements ILampColorView, LampMonitorHelper.ILampListener, TitleBarView.TitleBarEventsListenter {

    private static final String TAG = "LampColourFragment";
    private String mDeviceId;
    private View mContentView;
    /**
     * The wheel listener overwrites all three components and each slider overwrites only its own,
     * at index 1 or 2. notifyLoadDeviceInfo replaces the whole array with one built from the
     * reported colour, so a slider write keeps the last known hue.
     */
    private float[] mColorHsv = new float[3];
    private ILampColourPresenter mPresenter;
    private boolean mIsOnline;
    private boolean mIsOpen;
    /**
     * Holds the colour string the device last reported until notifyLoadDeviceInfo swaps the three
     * presets for their wheel display form, so after a load it may differ from what the device
     * sent.
     */
    private String mColorHexStr;
    /**
     * Data point map of the last loaded DeviceBean, read for the switch state and the colour
     * string.
     */
    private Map<String, Object> mDpsMap;

    @BindView(R.id.titlebar)
    TitleBarView mTitleBarView;
    @BindView(R.id.ivColourLeft)
    ImageView ivColourLeft;
    @BindView(R.id.ivColourCenter)
    ImageView ivColourCenter;
    @BindView(R.id.ivColourRight)
    ImageView ivColourRight;
    @BindView(R.id.colorPicker)
    ColorWheelPalette colorPicker;
    @BindView(R.id.myColorBright)
    DorbevoProgressbar myColorBright;
    @BindView(R.id.myColorSaturation)
    DorbevoProgressbar myColorSaturation;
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
     * Set on each successful load; rightEvent falls back to the SDK cache while it is still null.
     */
    private DeviceBean mLampBean;

    private static volatile LampColourFragment mLampColourFragment;

    /**
     * Exactly one preset image is selected for indexes 0 to 2; any other index, such as 3, clears
     * all three.
     */
    private void changeCommonSelect(int selectedIndex) {
        ivColourLeft.setSelected(selectedIndex == 0);
        ivColourCenter.setSelected(selectedIndex == 1);
        ivColourRight.setSelected(selectedIndex == 2);
    }

    /**
     * Needs the arguments set by newInstance, and must run before initPresenter, which hands
     * mDeviceId to the presenter.
     */
    private void initData() {
        mDeviceId = getArguments().getString("INTENT_KEY_DEVICE_ID");
    }

    private void initListener() {
        // A tap on the wheel writes isTrue to the switch data point.
        colorPicker.setOnClickChangeListener(new ColorWheelPalette.OnClickChangeListener() {
            @Override
            public void onClickChanged(boolean isTrue) {
                mPresenter.toggleLamp(PowerStripHelper.getInstance().getSwitch_led_id(), isTrue);
            }
        });

        colorPicker.setOnColorChangedListener(new ColorWheelPalette.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color, boolean immediate, boolean touched) {
                // Changes not marked as touched are never written. A touched change always writes
                // the gradual data point, writes the colour data point only when immediate, and
                // copies the wheel colour into mColorHsv so later slider writes keep its hue.
                if (touched) {
                    Color.colorToHSV(color, mColorHsv);
                    String writeValue = PowerStripHelper.getInstance().getGraduallyColorHexByIntColor(color);
                    mPresenter.changeColor(PowerStripHelper.getInstance().getColour_gradient_id(), writeValue);
                    if (immediate) {
                        String colourValue = PowerStripHelper.getInstance().getColorHexByHVS(mColorHsv);
                        mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), colourValue);
                    }
                }
            }
        });

        myColorBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(int progress, float value) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float value) {
                // Progress is scaled by 1000 into the triple: progress 500 becomes 0.5f, the
                // inverse of notifyLoadDeviceInfo setting progress to value * 1000. The wheel gets
                // the new value before the string is built from all three components.
                mColorHsv[2] = progress / 1000f;
                colorPicker.setColorHsv2(mColorHsv[2]);
                String writeValue = PowerStripHelper.getInstance().getColorHexByHVS(mColorHsv);
                mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), writeValue);
            }
        });

        myColorSaturation.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float value, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(int progress, float value) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float value) {
                // Same 1000 scale as brightness, but the wheel is not updated here.
                mColorHsv[1] = progress / 1000f;
                String writeValue = PowerStripHelper.getInstance().getColorHexByHVS(mColorHsv);
                mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), writeValue);
            }
        });
    }

    /**
     * Matching is exact and case sensitive; a string that matches no preset clears the selection
     * through index 3. Passing false keeps this display-only, so loading never writes a preset
     * back.
     */
    private void initSelected(String hexStr) {
        if (hexStr.equals("000003E803E8")) {
            setSelected(0, false);
        } else if (hexStr.equals("000B03E803E8")) {
            setSelected(1, false);
        } else if (hexStr.equals("002003E803E8")) {
            setSelected(2, false);
        } else {
            setSelected(3, false);
        }
    }

    /**
     * Every call returns a new instance with its own arguments. mDeviceId is read from
     * them only in initData, during onCreateView.
     */
    public static Fragment newInstance(String deviceId) {
        LampColourFragment fragment = new LampColourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY_DEVICE_ID", deviceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Controls that need the lamp switched on. The theme mode numbers are passed to
     * DorbevoProgressbar as they stand.
     */
    private void setEnabled(boolean enabled) {
        ivColourLeft.setEnabled(enabled);
        ivColourCenter.setEnabled(enabled);
        ivColourRight.setEnabled(enabled);
        myColorBright.setEnabled(enabled);
        myColorSaturation.setEnabled(enabled);
        btnLampThemes.setEnabled(enabled);
        ivThemes.setEnabled(enabled);
        if (enabled) {
            myColorBright.setThemeMode(2, true);
            myColorSaturation.setThemeMode(3, true);
            tvThemes.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            myColorBright.setThemeMode(4, true);
            myColorSaturation.setThemeMode(4, true);
            tvThemes.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Wheel and schedule follow only online state, so while the lamp is online but switched off
     * the wheel stays enabled and its tap can switch the lamp on.
     */
    private void setOfflineEnable(boolean enabled) {
        colorPicker.setEnabled(enabled);
        btnLampSchedule.setEnabled(enabled);
        ivSchedule.setEnabled(enabled);
        if (enabled) {
            tvShedule.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Updates the preset images and, when send is true, writes the preset string to the colour
     * data point. Index 3 never writes, and an index outside 0 to 3 changes nothing.
     */
    private void setSelected(int index, boolean send) {
        switch (index) {
            case 0: {
                changeCommonSelect(0);
                if (send) {
                    mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), "000003E803E8");
                }
                break;
            }
            case 1: {
                changeCommonSelect(1);
                if (send) {
                    mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), "000B03E803E8");
                }
                break;
            }
            case 2: {
                changeCommonSelect(2);
                if (send) {
                    mPresenter.changeColor(PowerStripHelper.getInstance().getColour_data_id(), "002003E803E8");
                }
                break;
            }
            case 3: {
                changeCommonSelect(3);
                break;
            }
        }
    }

    /**
     * Offline disables everything; online but switched off enables only the wheel and schedule;
     * online and on enables every control.
     */
    private void setUiEnabled() {
        if (!mIsOnline) {
            setEnabled(false);
            setOfflineEnable(false);
        } else if (!mIsOpen) {
            setEnabled(false);
            setOfflineEnable(true);
        } else {
            setEnabled(true);
            setOfflineEnable(true);
        }
    }

    private void updateName() {
        // Reads the SDK's cached bean; a null bean or name leaves the title unchanged.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        if (deviceBean != null && deviceBean.getName() != null) {
            mTitleBarView.setTitleText(deviceBean.getName());
        }
    }

    @Override
    public void backEvent() {
        // getActivity is null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask) {
        // Presenter results can arrive after the view is gone, so this returns before any view or
        // activity is touched.
        if (this.isDestroyed()) {
            return;
        }
        // A non-empty timer list opens LampScheduleActivity, an empty one
        // LampScheduleActionActivity; both get the same list key.
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.toLampScheduleActivity(getActivity(), mDeviceId, "LAMP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.toLampScheduleActionActivity(getActivity(), mDeviceId, "LAMP_SCHEDULE_LIST");
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String code, String error) {
        if (this.isDestroyed()) {
            return;
        }
        // Only the code picks the toast; the error text is not used.
        ErrorHandleUtil.toastTuyaError(getActivity(), code);
    }

    @Override
    public void notifyLoadDeviceInfo(DeviceBean deviceBean) {
        if (this.isDestroyed()) {
            return;
        }

        // A null bean leaves every field and control as it was.
        if (deviceBean == null) {
            return;
        }

        mLampBean = deviceBean;
        mTitleBarView.setTitleText(TextUtils.isEmpty(deviceBean.getName()) ? "" : deviceBean.getName());
        // getDPs runs with this bean before isLampOpen and getLampColorHexstr read the map below.
        PowerStripHelper.getInstance().getDPs(deviceBean);
        mDpsMap = deviceBean.getDps();
        mIsOnline = deviceBean.getIsOnline();
        mIsOpen = PowerStripHelper.getInstance().isLampOpen(mDpsMap);
        mColorHexStr = PowerStripHelper.getInstance().getLampColorHexstr(mDpsMap);
        DorbevoLog.error("---------->> mColorHexStr " + mColorHexStr);
        // With an empty colour string the wheel, sliders and presets keep their previous state,
        // but setUiEnabled still applies the new online and switch state.
        if (!TextUtils.isEmpty(mColorHexStr)) {
            initSelected(mColorHexStr);
            // Later slider writes build on this triple, taken from the reported colour.
            mColorHsv = PowerStripHelper.getInstance().getHsvByColorHexStr(mColorHexStr);
            // Preset colours are shown on the colour wheel with a different hue
            if (mColorHexStr.equalsIgnoreCase("000003E803E8")) {
                mColorHexStr = "000003E803E8";
            } else if (mColorHexStr.equalsIgnoreCase("000B03E803E8")) {
                mColorHexStr = "002103E803E8";
            } else if (mColorHexStr.equalsIgnoreCase("002003E803E8")) {
                mColorHexStr = "003C03E803E8";
            }
            // The wheel and the saturation slider's theme colour use the remapped display colour,
            // while both slider positions come from mColorHsv, the reported colour; a value of
            // 0.75f sets brightness progress to 750.
            float[] displayHsv = PowerStripHelper.getInstance().getHsvByColorHexStr(mColorHexStr);
            colorPicker.setColor(displayHsv[0], displayHsv[1], displayHsv[2], mIsOpen, true);
            myColorBright.setProgress((int) (mColorHsv[2] * 1000), true);
            myColorSaturation.setProgress((int) (mColorHsv[1] * 1000), true);
            myColorSaturation.setThemeColorSaturation(PowerStripHelper.getInstance().getColorByHSV(displayHsv));
        }
        setUiEnabled();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so mDeviceId is already set when the presenter is created; the
        // load answers through notifyLoadDeviceInfo.
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        mPresenter.loadDeviceInfo(mDeviceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView and initListener, which use the bound views; the
        // listeners dereference mPresenter when they fire, and it is created later, in
        // onActivityCreated.
        mContentView = inflater.inflate(R.layout.fragment_lamp_colour, container, false);
        ButterKnife.bind(this, mContentView);
        initView();
        initData();
        // Registers this fragment with the LampMonitorHelper singleton, so device events reach the
        // ILampListener methods below.
        LampMonitorHelper.getInstance().setmLampColourListener(this);
        initListener();
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released with the view, pairing with its creation in onActivityCreated.
        mPresenter.release();
    }

    @Override
    public void onDevInfoUpdate(String devId) {
        DorbevoLog.debug(TAG + " onDevInfoUpdate devId " + devId);
        if (this.isDestroyed()) {
            return;
        }
        updateName();
    }

    @Override
    public void onDpUpdate(String deviceId, String dpStr) {
        DorbevoLog.debug(TAG + " onDpUpdate devId " + deviceId + " dpStr " + dpStr);
        if (this.isDestroyed()) {
            return;
        }
        // Any data point update reloads the whole device for mDeviceId instead of parsing dpStr,
        // and the new state comes back through notifyLoadDeviceInfo. mPresenter is null until
        // onActivityCreated.
        if (mPresenter != null) {
            mPresenter.loadDeviceInfo(mDeviceId);
        }
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
        // Only logs; the UI is not changed here.
        DorbevoLog.debug(TAG + " onNetworkStatusChanged devId " + devId + "  status " + status);
    }

    @Override
    public void onRemoved(String devId) {
        DorbevoLog.debug(TAG + " onRemoved devId " + devId);
    }

    @Override
    public void onStatusChanged(String deviceId, boolean status) {
        if (this.isDestroyed()) {
            return;
        }
        // Only this lamp's status is applied, and only the online flag changes; the switch state
        // stays as last loaded.
        if (mDeviceId.equals(deviceId)) {
            mIsOnline = status;
            setUiEnabled();
        }
        DorbevoLog.debug(TAG + " onStatusChanged devId " + deviceId + "  online " + status);
    }

    @OnClick({R.id.ivColourLeft, R.id.ivColourCenter, R.id.ivColourRight, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View view) {
        int id = view.getId();
        // A preset that is already selected is not sent again; any other preset is selected and
        // written.
        if (id == R.id.ivColourLeft) {
            if (!ivColourLeft.isSelected()) {
                setSelected(0, true);
            }
        } else if (id == R.id.ivColourCenter) {
            if (!ivColourCenter.isSelected()) {
                setSelected(1, true);
            }
        } else if (id == R.id.ivColourRight) {
            if (!ivColourRight.isSelected()) {
                setSelected(2, true);
            }
        } else if (id == R.id.btnLampThemes) {
            // Themes and schedule open other screens for this device; 0L is passed as it stands.
            ThemesSelectActivity.toThemesSelectActivity(getActivity(), mDeviceId, true);
        } else if (id == R.id.btnLampSchedule) {
            LampScheduleSelectActivity.toLampScheduleSelectActivity(getActivity(), mDeviceId, 0L);
        }
    }

    @Override
    public void rightEvent() {
        // Before device info has loaded the SDK cache is used; if that is also null the share flag
        // defaults to false.
        if (mLampBean == null) {
            mLampBean = ThingHomeSdk.getDataInstance().getDeviceBean(mDeviceId);
        }
        LampSettingActivity.toLampSettingActivity(getActivity(), mDeviceId, mLampBean == null ? false : mLampBean.getIsShare());
    }

    @Override
    public void textEvent() {
    }

    private int getIntColorByHSV(float[] hsv) {
        return Color.HSVToColor(hsv);
    }

    private void initView() {
        // Back, right and text taps on the title bar reach backEvent, rightEvent and textEvent.
        mTitleBarView.setTitleBarEventsListenter(this);
    }

    public void initPresenter() {
        // Needs mDeviceId, so it must run after initData.
        mPresenter = new LampColourPresenterImpl(this, mDeviceId);
    }

}
