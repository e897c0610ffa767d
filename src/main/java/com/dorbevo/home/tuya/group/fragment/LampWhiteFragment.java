/*
 * Shows one light group's white-light controls and sends the user's changes to the group through a
 * presenter. onCreateView binds the views, reads the group id from the arguments and registers
 * with the TuyaGroupMonitorHelper singleton. The presenter is created only in onActivityCreated,
 * which then asks for the group info. Its reply, notifyLoadGroupInfo, stores the group's
 * data-point map and repaints the sliders, preset icons and power toggle. Later data-point pushes
 * from the monitor trigger another load, so the screen redraws from fresh group data rather than
 * from the pushed values.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.group.activity.GroupSettingActivity;
import com.dorbevo.home.tuya.group.activity.GroupThemesActivity;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.ILampWhitePresenter;
import com.dorbevo.home.tuya.group.presenter.LampWhitePresenterImpl;
import com.dorbevo.home.tuya.group.view.ILampWhiteView;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActionActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleActivity;
import com.dorbevo.home.tuya.lamp.activity.LampScheduleSelectActivity;
import com.dorbevo.home.tuya.widget.DorbevoProgressbar;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.titlebar.TitleBarView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;

import java.util.Map;

public class LampWhiteFragment extends BaseFragment implements ILampWhiteView, TitleBarView.TitleBarEventsListenter, TuyaGroupMonitorHelper.IThingGroupListener {

    /**
     * Every call returns a new instance whose arguments hold the given group id, which initData
     * reads.
     */
    public static Fragment newInstance(long groupId) {
        LampWhiteFragment fragment = new LampWhiteFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY_GROUP_ID", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Nothing shown reads or writes this field.
     */
    private static volatile LampWhiteFragment mLampWhiteFragment;
    /**
     * The three preset temperature values sent by the left, centre and right icons. initSelected
     * compares incoming values against them for exact equality only.
     */
    private final int COLOUR_TEMPERATURE_250 = 250;
    private final int COLOUR_TEMPERATURE_500 = 500;
    private final int COLOUR_TEMPERATURE_750 = 750;

    @BindView(R.id.titlebar)
    TitleBarView titlebar;
    @BindView(R.id.ivWhiteLeft)
    ImageView ivWhiteLeft;
    @BindView(R.id.ivWhiteCenter)
    ImageView ivWhiteCenter;
    @BindView(R.id.ivWhiteRight)
    ImageView ivWhiteRight;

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
    @BindView(R.id.ivLampToggle)
    ImageView ivLampToggle;
    @BindView(R.id.btnLampSchedule)
    LinearLayout btnLampSchedule;
    @BindView(R.id.ivSchedule)
    ImageView ivSchedule;
    @BindView(R.id.tvShedule)
    TextView tvShedule;

    private View mContentView;
    private ILampWhitePresenter mPresenter;
    private long mGroupId;
    /**
     * The data-point map from the last successful group load. It is null until notifyLoadGroupInfo
     * has run.
     */
    private Map<String, Object> mDpsMap;

    /**
     * Starts as true and nothing shown changes it, so setUiEnabled only ever reaches its online
     * branches here.
     */
    private boolean mIsOnline = true;
    /**
     * The lamp's last known power state. The toggle sends its inverse, so it must be refreshed by
     * updateUi before a click means anything.
     */
    private boolean mIsOpen;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_lamp_white, container, false);
        // The fields bound here must exist before initView and initListener touch titlebar and the
        // sliders.
        ButterKnife.bind(this, mContentView);
        initView();
        initData();
        initListener();
        // Registers this fragment for group pushes. onDpUpdate then calls mPresenter, which is
        // still null until onActivityCreated runs.
        TuyaGroupMonitorHelper.getInstance().setLampWhiteListener(this);
        return mContentView;
    }

    private void initData() {
        // Throws if the fragment was created without arguments, so instances should come from
        // newInstance.
        mGroupId = getArguments().getLong("INTENT_KEY_GROUP_ID");
    }

    private void initPresenter() {
        mPresenter = new LampWhitePresenterImpl(this, mGroupId);
    }

    private void initListener() {
        // Only the release of a drag sends a command, so one drag produces one controlLamp call
        // with the final progress. The brightness and temperature data-point ids come from
        // PowerStripHelper.
        myWhiteBright.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                mPresenter.controlLamp(PowerStripHelper.getInstance().getBright_value_id(), progress);
            }
        });

        myWhiteTemperature.setOnProgressListener(new DorbevoProgressbar.OnProgressListener() {
            @Override
            public void onProgressChanged(int progress, float percent, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(int progress, float percent) {

            }

            @Override
            public void onStopTrackingTouch(int progress, float percent) {
                mPresenter.controlLamp(PowerStripHelper.getInstance().getTemp_value_id(), progress);
            }
        });
    }

    private void initView() {
        titlebar.setTitleBarEventsListenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // Lets the presenter drop its work, because its callbacks touch views that are now
            // gone.
            mPresenter.release();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Creating the presenter here and not in onCreateView means clicks and slider releases
        // before this point would find mPresenter null.
        initPresenter();
        mPresenter.loadGroupInfo(mGroupId);
    }

    @Override
    public void backEvent() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void textEvent() {

    }

    @Override
    public void rightEvent() {
        GroupSettingActivity.toGroupSettingActivity(getActivity(), mGroupId, "GROUP_TYPE_LAMP");
    }

    @OnClick({R.id.ivWhiteLeft, R.id.ivWhiteCenter, R.id.ivWhiteRight, R.id.btnLampThemes, R.id.btnLampSchedule, R.id.ivLampToggle})
    public void onViewClick(View view) {
        int vid = view.getId();
        if (vid == R.id.ivWhiteLeft) {
            setSelected(0, true);
        } else if (vid == R.id.ivWhiteCenter) {
            setSelected(1, true);
        } else if (vid == R.id.ivWhiteRight) {
            setSelected(2, true);
        } else if (vid == R.id.ivLampToggle) {
            // Sends the opposite of the cached state. For example, if mIsOpen is false, a click
            // asks for on; the icon itself changes only once new group data comes back through
            // updateUi.
            mPresenter.toggleLamp(GroupHelper.getInstance().getSwitch_led_id(), !mIsOpen);
        } else if (vid == R.id.btnLampThemes) {
            GroupThemesActivity.toGroupThemesActivity(getActivity(), mGroupId, true);
        } else if (vid == R.id.btnLampSchedule) {
            // Passes an empty string as the second argument together with the group id.
            LampScheduleSelectActivity.toLampScheduleSelectActivity(getActivity(), "", mGroupId);
        }
    }

    /**
     * Index 0 to 2 highlights one preset icon and, when isControl is true, sends its temperature.
     * Index 3 highlights none and never sends a command. Clicks pass true; initSelected passes
     * false, so repainting from device data never echoes a command back.
     */
    private void setSelected(int type, boolean isControl) {
        switch (type) {
            case 0:
                changeCommonSelect(0);
                if (isControl) {
                    // Preset commands take the temperature data-point id from GroupHelper, while
                    // the slider listener uses the one from PowerStripHelper.
                    mPresenter.controlLamp(GroupHelper.getInstance().getTemp_value_id(), COLOUR_TEMPERATURE_250);
                }

                break;
            case 1:
                changeCommonSelect(1);
                if (isControl) {
                    mPresenter.controlLamp(GroupHelper.getInstance().getTemp_value_id(), COLOUR_TEMPERATURE_500);
                }
                break;
            case 2:
                changeCommonSelect(2);
                if (isControl) {
                    mPresenter.controlLamp(GroupHelper.getInstance().getTemp_value_id(), COLOUR_TEMPERATURE_750);
                }
                break;
            case 3:
                changeCommonSelect(3);
                break;
            default:
                break;

        }
    }

    private void changeCommonSelect(int index) {
        // Exactly one icon is selected for index 0 to 2. Any other index, such as 3, clears all
        // three.
        ivWhiteLeft.setSelected(index == 0);
        ivWhiteCenter.setSelected(index == 1);
        ivWhiteRight.setSelected(index == 2);
    }

    /**
     * Matches the device value against the presets. For example, 500 selects the centre icon, and
     * 480 clears all icons while the slider still shows 480.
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
     * The open state comes from mDpsMap, while temperature and brightness come from dps. In the
     * only shown caller the two are the same map. setUiEnabled runs last so that it sees the
     * just-updated mIsOpen.
     */
    public void updateUi(Map<String, Object> dps) {
        mIsOpen = GroupHelper.getInstance().isLampOpen(mDpsMap);
        int tempValue = GroupHelper.getInstance().getLampTempValue(dps);
        myWhiteTemperature.setProgress(tempValue, true);
        initSelected(tempValue);
        int brightValue = GroupHelper.getInstance().getLampBrightValue(dps);
        myWhiteBright.setProgress(brightValue, true);
        ivLampToggle.setImageResource(mIsOpen ? R.drawable.on : R.drawable.off);
        setUiEnabled();
    }

    /**
     * Three states are possible. Offline disables everything. Online but off leaves only the power
     * toggle and schedule usable. Online and on enables all controls.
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

    /**
     * Covers the colour controls. Besides toggling enabled, it switches both sliders to theme mode
     * 4 when disabled, or to 0 and 1 when enabled, and greys the themes label.
     */
    private void setEnabled(boolean enable) {
        ivWhiteLeft.setEnabled(enable);
        ivWhiteCenter.setEnabled(enable);
        ivWhiteRight.setEnabled(enable);
        myWhiteBright.setEnabled(enable);
        myWhiteTemperature.setEnabled(enable);
        btnLampThemes.setEnabled(enable);
        ivThemes.setEnabled(enable);
        if (enable) {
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
     * Covers the controls that stay usable while the lamp is off, namely power and schedule.
     */
    private void setOfflineEnable(boolean b) {
        ivLampToggle.setEnabled(b);
        btnLampSchedule.setEnabled(b);
        ivSchedule.setEnabled(b);
        if (b) {
            tvShedule.setTextColor(getResources().getColor(R.color.yrxtuya_theme_white));
        } else {
            tvShedule.setTextColor(getResources().getColor(R.color.lamp_tv_offfline));
        }
    }

    @Override
    public void notifyLoadGroupInfo(GroupBean groupBean) {
        // Replies can arrive after the view is torn down, so this skips touching views then.
        if (isDestroyed()) {
            return;
        }

        // A null group leaves the title, map and controls as they were.
        if (groupBean != null) {
            titlebar.setTitleText(groupBean.getName());
            mDpsMap = groupBean.getDps();
            updateUi(mDpsMap);
        }
    }

    @Override
    public void notifycontrolOnOffState(String msg) {

    }

    @Override
    public void notifyControlLampState(String msg) {

        if (isDestroyed()) {
            return;
        }

        // Any reply other than "SUCCESS" is shown as an error, including a null one, because the
        // literal is the receiver of equals.
        if (!"SUCCESS".equals(msg)) {
            ErrorHandleUtil.toastTuyaError(getActivity(), msg);
        }
    }

    @Override
    public void notifyGetTimerWithLastTaskSuccess(TimerTask timerTask) {
        if (isDestroyed()) {
            return;
        }

        // Which schedule screen opens depends on CollectionUtil.isNotEmpty over the timer list. timerTask
        // itself is not null-checked. Both screens receive the group id as a string.
        if (CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            LampScheduleActivity.toLampScheduleActivity(getActivity(), String.valueOf(mGroupId), "LAMP_GROUP_SCHEDULE_LIST");
        } else {
            LampScheduleActionActivity.toLampScheduleActionActivity(getActivity(), String.valueOf(mGroupId), "LAMP_GROUP_SCHEDULE_LIST");
        }
    }

    @Override
    public void notifyGetTimerWithTaskFail(String errorCode, String errorMessage) {
        if (isDestroyed()) {
            return;
        }

        // Only the message is shown; errorCode is not used.
        ErrorHandleUtil.toastTuyaError(getActivity(), errorMessage);
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dpCodes) {

    }

    @Override
    public void onDpUpdate(long groupId, String dpId) {
        // Ignores both arguments and always reloads this fragment's own group.
        mPresenter.loadGroupInfo(mGroupId);
    }

    @Override
    public void onGroupRemoved(long groupId) {

    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        updateName();
    }

    private void updateName() {
        // Reads the SDK's cached group for the stored id. A missing group makes getName fail here.
        GroupBean groupBean = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        titlebar.setTitleText(groupBean.getName());
    }
}
