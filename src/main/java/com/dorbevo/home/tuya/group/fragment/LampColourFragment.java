/*
 * Runs the colour screen for a lamp group: a colour wheel with an on/off switch, brightness and
 * saturation sliders, three preset colour buttons, and shortcuts to themes, schedules and group
 * settings. User actions become presenter calls (toggleLamp, changeColor) keyed by datapoint ids
 * from GroupHelper. The device state comes back through notifyLoadGroupInfo, which repaints the
 * switch, wheel, sliders, preset highlight and enabled state. The fragment registers with
 * TuyaGroupMonitorHelper, and each datapoint update triggers a fresh loadGroupInfo, so the screen
 * follows changes made elsewhere. The wheel and both sliders share one HSV array: each control
 * overwrites only its own component and then sends the whole colour.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.GroupThemesActivity;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.ILampColourPresenter;
import com.dorbevo.home.tuya.group.presenter.LampColourPresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampColorView;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.Map;

/**
 * Serves as the presenter's view (load and timer callbacks), the title bar's event listener and
 * the group monitor's listener.
 */
public class LampColourFragment extends BaseFragment implements ILampColorView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.IThingGroupListener {
    private static final String TAG = "LampColourFragment";
    @BindView(R.id.ivColourLeft)
    ImageView ivColourLeft;
    @BindView(R.id.ivColourCenter)
    ImageView ivColourCenter;
    @BindView(R.id.ivColourRight)
    ImageView ivColourRight;
    @BindView(R.id.ivThemes)
    ImageView ivThemes;
    @BindView(R.id.tvThemes)
    TextView tvThemes;
    @BindView(R.id.ivSchedule)
    ImageView ivSchedule;
    @BindView(R.id.btnLampThemes)
    LinearLayout btnLampThemes;
    @BindView(R.id.btnLampSchedule)
    LinearLayout btnLampSchedule;
    @BindView(R.id.colorPicker)
    ColorWheelPalette colorPicker;
    @BindView(R.id.myColorBright)
    DorbevoProgressbar myColorBright;
    @BindView(R.id.myColorSaturation)
    DorbevoProgressbar myColorSaturation;
    @BindView(R.id.titlebar)
    TitleBarView mTitleBarView;
    @BindView(R.id.tvShedule)
    TextView tvShedule;

    private View mContentView;

    /**
     * Every call returns a new instance with the given group id in its arguments.
     */
    public static Fragment newInstance(long groupId) {
        LampColourFragment fragment = new LampColourFragment();
        Bundle args = new Bundle();
        // The key must match the one initData reads, or the group id falls back to 0.
        args.putLong("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    private static volatile LampColourFragment mLampColourFragment;
    private ILampColourPresenter mPresenter;
    /**
     * Colour hex string read from the group's datapoints; it is remapped for presets before being
     * converted to HSV.
     */
    private String mColorHexStr;
    private long mGroupId;
    /**
     * Together with mIsOnline, picks one of the three enable states in setUiEnabled.
     */
    private boolean mIsOpen;
    private boolean mIsOnline = true;
    private Map<String, Object> mDpsMap;
    /**
     * Shared [hue, saturation, value]; it stays all zeros until group info is loaded, and
     * notifyLoadGroupInfo replaces the whole array.
     */
    private float [] mColorHsv = new float[3];

    /**
     * mGroupId must already be set, which initData does before calling this.
     */
    public void initPresenter() {
        mPresenter = new LampColourPresenterImpl(this, mGroupId);
        DorbevoLog.error("-->> groupId " + mGroupId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_lamp_colour, container, false);
        // Fills the @BindView fields; this must run before initView and initListener, which
        // dereference them.
        ButterKnife.bind(this, mContentView);
        initView();
        initData();
        // Registers for group events so that datapoint and name changes reach onDpUpdate and
        // onGroupInfoUpdate.
        TuyaGroupMonitorHelper.getInstance().setLampColourListener(this);
        initListener();
        return mContentView;
    }

    private void initView() {
        mTitleBarView.setTitleBarEventsListenter(this);
    }

    private void initData() {
        // Requires creation through newInstance; without arguments getArguments() returns null and
        // this line throws.
        mGroupId = getArguments().getLong("INTENT_KEY_GROUP_ID");

        initPresenter();

        // The result arrives asynchronously in notifyLoadGroupInfo or its failure path.
        mPresenter.loadGroupInfo(mGroupId);
    }

    private void initListener() {
        colorPicker.setOnClickChangeListener(new ColorWheelPalette.OnClickChangeListener() {
            @Override
            public void onClickChanged(boolean isChecked) {
                mPresenter.toggleLamp(GroupHelper.getInstance().getSwitch_led_id(), isChecked);
            }
        });

        colorPicker.setOnColorChangedListener(new ColorWheelPalette.OnColorChangedListener() {
            @Override
            public void onColorChanged(int intColor, boolean isChanged, boolean isDown) {
                // Events with isDown false are ignored. The gradient datapoint is sent on every
                // accepted event, and the full colour datapoint only when isChanged is also true.
                if(isDown) {
                    // Stores the wheel colour's HSV so that later slider moves keep this hue.
                    Color.colorToHSV(intColor, mColorHsv);
                    String hexColorStr = GroupHelper.getInstance().getGraduallyColorHexByIntColor(intColor);
                    mPresenter.changeColor(GroupHelper.getInstance().getColour_gradient_id(), hexColorStr);
                    if(isChanged) {
                        hexColorStr = GroupHelper.getInstance().getColorHexByHVS(mColorHsv);
                        mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), hexColorStr);
                    }
                }
            }
        });

        myColorBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean isFromUser) {
            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {
            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                // Slider progress is scaled by 1000, matching notifyLoadGroupInfo; for example,
                // progress 400 gives value 0.4.
                mColorHsv[2] = (float) progress / 1000;
                // Keeps the wheel's brightness in step with the slider before the colour is sent.
                colorPicker.setColorHsv2(mColorHsv[2]);

                String hexColorStr = GroupHelper.getInstance().getColorHexByHVS(mColorHsv);
                mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), hexColorStr);
            }
        });

        myColorSaturation.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                // Only the saturation component changes; hue and value come from the last wheel
                // event or load.
                mColorHsv[1] = (float) progress / 1000;
                String hexColorStr = GroupHelper.getInstance().getColorHexByHVS(mColorHsv);
                mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), hexColorStr);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its resources once the view is gone.
        mPresenter.release();
    }

    @OnClick({R.id.ivColourLeft, R.id.ivColourCenter, R.id.ivColourRight, R.id.btnLampThemes, R.id.btnLampSchedule})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivColourLeft) {
            // Clicking the preset that is already highlighted sends nothing.
            if(!ivColourLeft.isSelected()) {
                setSelected(0, true);
            }
        } else if (id == R.id.ivColourCenter) {
            if(!ivColourCenter.isSelected()) {
                setSelected(1, true);
            }
        } else if (id == R.id.ivColourRight) {
            if(!ivColourRight.isSelected()) {
                setSelected(2, true);
            }
        } else if (id == R.id.btnLampThemes) {
            GroupThemesActivity.toGroupThemesActivity(getActivity(), mGroupId, true);
        } else if (id == R.id.btnLampSchedule) {
            // Opens schedule selection with an empty first argument and the group id.
            LampScheduleSelectActivity.toLampScheduleSelectActivity(getActivity(), "", mGroupId);
        }
    }

    /**
     * Controls the wheel and schedule entry, which stay usable while the group is online even when
     * the lamp is off.
     */
    private void setOfflineEnable(boolean isEnable) {
        colorPicker.setEnabled(isEnable);
        btnLampSchedule.setEnabled(isEnable);
        ivSchedule.setEnabled(isEnable);
        if (isEnable) {
            tvShedule.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Controls the presets, sliders and themes entry; when disabled, both sliders switch to the
     * same theme mode and the text takes the offline colour.
     */
    private void setEnabled(boolean isEnable) {
        ivColourLeft.setEnabled(isEnable);
        ivColourCenter.setEnabled(isEnable);
        ivColourRight.setEnabled(isEnable);
        myColorBright.setEnabled(isEnable);
        myColorSaturation.setEnabled(isEnable);
        btnLampThemes.setEnabled(isEnable);
        ivThemes.setEnabled(isEnable);
        if(isEnable) {
            myColorBright.setThemeMode(2, true);
            myColorSaturation.setThemeMode(3, true);
            tvThemes.setTextColor(getActivity().getResources().getColor(R.color.yrxtuya_theme_white));
        }else {
            myColorBright.setThemeMode(4, true);
            myColorSaturation.setThemeMode(4, true);
            tvThemes.setTextColor(getActivity().getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    /**
     * Positions 0 to 2 highlight one button; any other value, such as 3, clears all three.
     */
    private void changeCommonSelect(int position) {
        ivColourLeft.setSelected(position == 0);
        ivColourCenter.setSelected(position == 1);
        ivColourRight.setSelected(position == 2);
    }

    /**
     * With isPreset true, the preset string is sent to the colour datapoint. With false, only the
     * highlight changes, which is how the device state is reflected without echoing a command.
     */
    private void setSelected(int position, boolean isPreset) {
        switch (position) {
            case 0:
                changeCommonSelect(0);
                if(isPreset) {
                    mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), "000003E803E8");
                }
                break;
            case 1:
                changeCommonSelect(1);
                if(isPreset) {
                    mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), "000B03E803E8");
                }
                break;
            case 2:
                changeCommonSelect(2);
                if(isPreset) {
                    mPresenter.changeColor(GroupHelper.getInstance().getColour_data_id(), "002003E803E8");
                }
                break;
            case 3:
                changeCommonSelect(3);
                break;
            default:
                break;
        }
    }

    /**
     * The comparison is case-sensitive; any other string, including a differently cased preset,
     * clears the highlight.
     */
    private void initSelected(String hexColorStr) {
        if(hexColorStr.equals("000003E803E8")) {
            setSelected(0, false);
        }else if(hexColorStr.equals("000B03E803E8")) {
            setSelected(1, false);
        }else if(hexColorStr.equals("002003E803E8")) {
            setSelected(2, false);
        }else {
            setSelected(3, false);
        }
    }

    private int getIntColorByHSV(float[] hsv) {
        return Color.HSVToColor(hsv);
    }

    /**
     * Offline disables everything. Online with the lamp off leaves only the wheel and schedule
     * usable. Online and on enables all controls.
     */
    private void setUiEnabled() {
        if (!mIsOnline) {
            setEnabled(false);
            setOfflineEnable(false);
        } else if (!mIsOpen) {
            setEnabled(false);
            setOfflineEnable(true);
        }else {
            setEnabled(true);
            setOfflineEnable(true);
        }
    }

    @Override
    public void backEvent() {
        getActivity().finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        GroupSettingActivity.toGroupSettingActivity(getActivity(), mGroupId, "GROUP_TYPE_LAMP");
    }

    /**
     * Returns early while isDestroyed() is true, so torn-down views are not touched.
     */
    @Override
    public void notifyLoadGroupInfo(GroupBean groupBean) {
        if(isDestroyed()) {
            return;
        }
        if(groupBean != null) {
            mTitleBarView.setTitleText(groupBean.getName());
            mDpsMap = groupBean.getDps();
            mIsOpen = GroupHelper.getInstance().isLampOpen(mDpsMap);
            mColorHexStr = GroupHelper.getInstance().getLampColorHexstr(mDpsMap);
            // Sets the wheel's switch to the reported on/off state.
            colorPicker.setSwitchOnOff(mIsOpen, false);

            DorbevoLog.error("-->> mColorHexStr " + mColorHexStr);
            // A null or empty hex skips the colour update, but the enabled state below is still
            // refreshed.
            if(!TextUtils.isEmpty(mColorHexStr)) {
                initSelected(mColorHexStr);
                // preset colours are shown on the wheel with their own display values
                if (mColorHexStr.equalsIgnoreCase("000003E803E8")) {
                    mColorHexStr = "000003E803E8";
                } else if (mColorHexStr.equalsIgnoreCase("000B03E803E8")) {
                    mColorHexStr = "002103E803E8";
                } else if (mColorHexStr.equalsIgnoreCase("002003E803E8")) {
                    mColorHexStr = "003C03E803E8";
                }
                // Converts the (possibly remapped) hex to HSV. Each slider takes its component
                // times 1000; for example, saturation 0.75 gives progress 750.
                mColorHsv = GroupHelper.getInstance().getHsvByColorHexStr(mColorHexStr);
                colorPicker.setColor(mColorHsv [0], mColorHsv [1], mColorHsv [2], mIsOpen, true);
                myColorBright.setProgress((int)(mColorHsv [2] * 1000), true);
                myColorSaturation.setProgress((int)(mColorHsv [1] * 1000), true);
                // Tints the saturation bar with the current colour.
                myColorSaturation.setThemeColorSaturation(GroupHelper.getInstance().getColorByHSV(mColorHsv));
            }

            setUiEnabled();
        }
    }

    @Override
    public void onDpUpdate(long groupId, String dpStr) {
        if(isDestroyed()) {
            return;
        }
        DorbevoLog.debug("--------->>> onDpUpdate groupId " + groupId + " dps " + dpStr);
        // The dpStr payload is only logged; the full group info is reloaded and repainted instead.
        mPresenter.loadGroupInfo(mGroupId);
    }

    @Override
    public void onGroupRemoved(long groupId) {
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if(isDestroyed()) {
            return;
        }
        updateName();
    }

    private void updateName() {
        // Reads the group from the SDK's data instance; if it is missing, the title is left
        // unchanged.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        if(groupBean == null) {
            return;
        }
        mTitleBarView.setTitleText(groupBean.getName());
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dps) {
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask) {
        if(isDestroyed()) {
            return;
        }
        // A non-empty timer list opens the schedule list; otherwise the add-action screen opens.
        // Both get the group id as a string.
        if(CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.toLampScheduleActivity(getActivity(), String.valueOf(mGroupId), "LAMP_GROUP_SCHEDULE_LIST");
        }else {
            LampScheduleActionActivity.toLampScheduleActionActivity(getActivity(), String.valueOf(mGroupId), "LAMP_GROUP_SCHEDULE_LIST");
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String errorCode, String msg) {
        if(isDestroyed()) {
            return;
        }
        // Shows an error toast chosen by the error code; msg is not used.
        ErrorHandleUtil.toastTuyaError(getActivity(), errorCode);
    }
}
