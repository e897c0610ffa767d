/*
 * Shows one device group: its name, a three-column grid of member devices and a list of the
 * group's timers, which the user can add, edit, switch and delete. Startup runs onCreate, then
 * initView (binds views and builds both adapters), then initData (reads the group id, creates the
 * presenter, registers for group events), then setupGroup, which refreshes the selected home
 * before reading the GroupBean from the SDK's local data. Timer work goes through
 * IGroupDetailPresenter, whose results come back through the notify* callbacks and end in
 * updateUI. Group events from TuyaGroupMonitorHelper arrive through the listener methods until
 * onDestroy releases them.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivizo.quickui.utils.ToastUtil;
import com.google.gson.Gson;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.bean.MixScheduleBean;
import com.dorbevo.home.tuya.bean.Schedule;
import com.dorbevo.home.tuya.bean.ScheduleOperateTypeEnum;
import com.dorbevo.home.tuya.device.activity.ScheduleActionActivity;
import com.dorbevo.home.tuya.device.adapter.MixScheduleAdapter;
import com.dorbevo.home.tuya.family.adapter.HomeManagerDeviceAdapter;
import com.dorbevo.home.tuya.group.helper.GroupHelper;
import com.dorbevo.home.tuya.group.helper.TuyaGroupMonitorHelper;
import com.dorbevo.home.tuya.group.presenter.GroupDetailPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.IGroupDetailPresenter;
import com.dorbevo.home.tuya.group.view.IGroupDetailView;
import com.dorbevo.home.tuya.lamp.activity.LampActivity;
import com.dorbevo.home.tuya.plug.activity.DeviceActivity;
import com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity;
import com.dorbevo.home.tuya.widget.device.PowerStripHelper;
import com.dorbevo.home.tuya.widget.device.ScheduleHelper;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.ProductBean;
import com.calverex.smart.sdk.bean.Timer;
import com.calverex.smart.sdk.bean.TimerTask;
import com.braderix.yrxtuya.R;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.braderix.yrxtuya.helper.TyHomeManager;
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager;
import com.braderix.yrxtuya.ui.devicewrong.YRXTuyaWrongDeviceActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts both as the presenter's view and as the group monitor's listener, so callbacks can arrive
 * after the screen is closed; most of them return early when isDestroyed() is true.
 */
public class GroupDetailActivity extends ThemeBaseActivity implements IGroupDetailView, TuyaGroupMonitorHelper.IThingGroupListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivRight)
    ImageView ivRight;

    @BindView(R.id.rcvGroupDevice)
    RecyclerView rcvGroupDevice;

    @BindView(R.id.btnGroupScheduleOption)
    TextView btnGroupScheduleOption;

    @BindView(R.id.rcvGroupSchedule)
    RecyclerView rcvGroupSchedule;

    @BindView(R.id.btnAddGroupSchedule)
    TextView btnAddGroupSchedule;

    @BindView(R.id.vLine)
    View vLine;

    private HomeManagerDeviceAdapter mDeviceAdapter;
    private IGroupDetailPresenter mGroupDetailPresenter;
    private long mGroupId;
    private String mGroupType;

    private MixScheduleAdapter mScheduleAdapter;
    /**
     * Tag values for btnGroupScheduleOption: SCHEDULE_DELETE means the button offers "delete" and
     * the adapter is in state 0, while SCHEDULE_DONE means delete mode is on and the adapter is in
     * state 1.
     */
    public static final int SCHEDULE_DELETE = 0;
    public static final int SCHEDULE_DONE = 1;
    /**
     * Holds the timers from the latest successful fetch; updateUI converts it into the rows of the
     * schedule list.
     */
    private List<Timer> mTimerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registerListener/setGroupDetailListener calls in initData, so the monitor
        // stops calling back into this closed activity.
        TuyaGroupMonitorHelper.getInstance().releaseGroupListener();
    }

    private void initView() {
        ButterKnife.bind(this);

        ivRight.setImageResource(R.drawable.menu_setting_icon_state_list);

        // Stays hidden until the first timer fetch succeeds (see updateUI), so a schedule can't be
        // added before the list is known.
        btnAddGroupSchedule.setVisibility(View.GONE);

        setupDeviceList();

        setupScheduleView();
    }

    private void initData() {
        // Without an intent there is no group id to show, so the screen closes at once.
        if(getCurrentIntent() == null) {
            finish();
            return;
        }
        // The key must match the one toGroupDetailActivity writes; a missing extra gives group id
        // 0.
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0L);
        mGroupDetailPresenter = new GroupDetailPresenterImpl(this, mGroupId);

        // The listener is registered before setupGroup starts loading, so group changes or removal
        // during the load still reach this screen.
        TuyaGroupMonitorHelper.getInstance().registerListener(mGroupId);
        TuyaGroupMonitorHelper.getInstance().setGroupDetailListener(this);

        setupGroup(mGroupId);
    }

    private void setupDeviceList() {
        mDeviceAdapter = new HomeManagerDeviceAdapter();
        mDeviceAdapter.setListener(new HomeManagerDeviceAdapter.HomeManagerDeviceListener() {
            @Override
            public void onItemClick(DeviceBean deviceBean) {
                // The checks run in order and the first match picks the screen: plug, lamp, power
                // strip, then the shared panel for panel plugs, pet feeders and air purifiers; any
                // other device opens the wrong-device screen.
                if (PowerStripHelper.getInstance().isPlug(deviceBean)) {
                    DeviceActivity.toDeviceActivity(GroupDetailActivity.this, deviceBean.getDevId());
                } else if(PowerStripHelper.getInstance().isLamp(deviceBean)) {
                    LampActivity.toLampActivity(GroupDetailActivity.this, deviceBean.getDevId());
                } else if (PowerStripHelper.getInstance().isPowerStrip(deviceBean)) {
                    PowerStripActivity.toPowerStripActivity(GroupDetailActivity.this, deviceBean.getDevId());
                }else if (PowerStripHelper.getInstance().isPanelPlug(deviceBean)
                        || PowerStripHelper.getInstance().isPetFeeder(deviceBean)
                        || PowerStripHelper.getInstance().isAirPurifier(deviceBean)) {
                    YRXTuyaExtraManager.INSTANCE.goPanel(GroupDetailActivity.this, deviceBean.getDevId());
                } else {
                    YRXTuyaWrongDeviceActivity.Companion.start(deviceBean.getDevId());
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rcvGroupDevice.setLayoutManager(gridLayoutManager);
        rcvGroupDevice.setAdapter(mDeviceAdapter);
    }

    private void setupGroup(long groupId) {
        showLoadingDialog();
        // Both outcomes go on to getGroupBean, so a failed home refresh still shows whatever group
        // data the SDK already holds; the HomeBean itself is not used.
        TyHomeManager.INSTANCE.getHomeDetail(TyHomeManager.INSTANCE.getSelectedHomeId(), new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                if(isDestroyed()) {
                    return;
                }
                // The loading dialog stays up until the group has been read and the timer request
                // sent.
                getGroupBean(groupId);
                hideLoadingDialog();
            }

            @Override
            public void onError(String errorCode, String error) {
                if(isDestroyed()) {
                    return;
                }
                getGroupBean(groupId);
                hideLoadingDialog();
            }
        });

    }

    private void getGroupBean(long groupId) {
        // Reads the SDK's local data; when the group is not there, nothing on screen changes and
        // no timers are requested.
        GroupBean group = ThingHomeSdk.getDataInstance().getGroupBean(groupId);
        if(group != null) {
            tvTitle.setText(group.getName());
            showDevices(group.getDeviceBeans());

            // Plug, panel plug and power-strip products count as plug groups; every other product,
            // including an empty product id, falls into the lamp branch.
            if (!TextUtils.isEmpty(group.getProductId()) && (PowerStripHelper.getInstance().isPlug(group.getProductId())||PowerStripHelper.getInstance().isPanelPlug(group.getProductId()) || PowerStripHelper.getInstance().isPowerStrip(group.getProductId()))) {
                mGroupType = "group_shedule_for_plug";
            } else {
                mGroupType = "group_shedule_for_lamp";
            }

            ProductBean productBean = ThingHomeSdk.getDataInstance().getProductBean(group.getProductId());
            if (productBean != null && productBean.getSchemaInfo() != null) {
                // GroupHelper gets the product schema here; the same helper later supplies
                // getSwitch_1_id when a schedule is added or edited.
                GroupHelper.getInstance().getDPs(productBean.getSchemaInfo().getSchema());
            }

            getTimerWithTask();
        }
    }

    private void showDevices(List<DeviceBean> deviceBeans) {
        if(CollectionUtil.isNotEmpty(deviceBeans)) {
            // When the check fails the adapter is emptied.
            mDeviceAdapter.setData(deviceBeans);
        } else {
            mDeviceAdapter.setData(new ArrayList<DeviceBean>());
        }
    }

    private void getTimerWithTask() {
        if(mGroupDetailPresenter != null) {
            // The group id serves as both identifiers for the presenter's timer calls; the remove
            // and status-update calls below pass it the same way.
            mGroupDetailPresenter.getTimerWithTask(String.valueOf(mGroupId), String.valueOf(mGroupId));
        }
    }

    private void doGroupShedule() {
        // Adding a group schedule needs at least one device on screen; with none, only a toast
        // appears.
        if(CollectionUtil.isNotEmpty(mDeviceAdapter.getData())) {
            ScheduleActionActivity.toScheduleSelectActivity(this, String.valueOf(mGroupId), GroupHelper.getInstance().getSwitch_1_id(), ScheduleOperateTypeEnum.GROUP_TIMER_ADD.code);

        } else {
            ToastUtil.showToast(this, getResources().getString(R.string.select_least_one_device));
        }
    }

    /**
     * Static launcher that puts the group id under the key initData reads.
     */
    public static void toGroupDetailActivity(Activity activity, long groupId) {
        Intent intent = new Intent(activity, GroupDetailActivity.class);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        activity.startActivity(intent);
    }

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnGroupScheduleOption, R.id.btnAddGroupSchedule})
    public void onViewClick(View view) {
        int id = view.getId();
        if(id == R.id.ivLeft) {
            finish();
        } else if(id == R.id.ivRight) {
            // The settings screen always gets the literal "GROUP_TYPE_PLUG", whatever mGroupType
            // holds.
            GroupSettingActivity.toGroupSettingActivity(this, mGroupId, "GROUP_TYPE_PLUG");
        } else if(id == R.id.btnGroupScheduleOption) {
            toggleScheduleOption();
        } else if(id == R.id.btnAddGroupSchedule) {
            doGroupShedule();
        }
    }

    private void toggleScheduleOption() {
        // The tag is set in setupScheduleView during initView, before any click can arrive; the
        // int cast depends on that.
        if((int)btnGroupScheduleOption.getTag() == SCHEDULE_DELETE) {
            btnGroupScheduleOption.setTag(SCHEDULE_DONE);
            btnGroupScheduleOption.setText(R.string.dorbevo_done);
            if (mScheduleAdapter != null) {
                mScheduleAdapter.setSchedulesState(1);

            }
        } else {
            btnGroupScheduleOption.setTag(SCHEDULE_DELETE);
            btnGroupScheduleOption.setText(R.string.delete_uppercase);
            if (mScheduleAdapter != null) {
                mScheduleAdapter.setSchedulesState(0);
            }
        }
    }

    private void setScheduleOption() {
        // Unlike toggleScheduleOption, this keeps the mode and only sends it to the adapter again,
        // so a list rebuilt in updateUI shows rows in the mode the button says.
        if((int)btnGroupScheduleOption.getTag() == SCHEDULE_DELETE) {
            if (mScheduleAdapter != null) {
                mScheduleAdapter.setSchedulesState(0);
            }
        } else {
            if (mScheduleAdapter != null) {
                mScheduleAdapter.setSchedulesState(1);
            }
        }
    }

    private void setupScheduleView() {
        btnGroupScheduleOption.setTag(SCHEDULE_DELETE);
        mScheduleAdapter = new MixScheduleAdapter();
        mScheduleAdapter.setListener(new MixScheduleAdapter.ScheduleAdapterListener() {
            @Override
            public void onItemDeleteClick(Schedule schedule) {

            }

            @Override
            public void onItemTimerDeleteClick(int position, Timer timer) {
                // The row is not removed here; on success notifyRemoveTimerWithTaskSuccess fetches
                // the whole list again.
                mGroupDetailPresenter.removeTimerWithTask(String.valueOf(mGroupId), String.valueOf(mGroupId), timer.getTimerId(), position);
            }

            @Override
            public void onItemTimerClick(int position, Timer timer) {
                // The chosen timer goes to the editor as JSON, together with the group id and the
                // switch id from GroupHelper.
                ScheduleActionActivity.toScheduleSelectActivity(GroupDetailActivity.this, String.valueOf(mGroupId), GroupHelper.getInstance().getSwitch_1_id(), new Gson().toJson(timer), ScheduleOperateTypeEnum.GROUP_TIMER_UPDATE.code);
            }

            @Override
            public void onTimerSwitchClick(final Timer timer, final boolean isOn, final int index) {
                // switch timer
                mGroupDetailPresenter.updateTimerStatusWithTask(String.valueOf(mGroupId), String.valueOf(mGroupId), timer.getTimerId(), isOn, index, timer);
            }

            @Override
            public void onItemClick(Schedule schedule) {

            }

            @Override
            public void onSwitchClick(Schedule schedule, String devId, String dpId, boolean isChecked) {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvGroupSchedule.setLayoutManager(linearLayoutManager);
        rcvGroupSchedule.setAdapter(mScheduleAdapter);
    }

    private void showDeleteButton(List<MixScheduleBean> scheduleList) {
        // The delete/done button and the divider line show together and only when the list has
        // rows; null counts as empty.
        btnGroupScheduleOption.setVisibility(scheduleList != null && scheduleList.size() > 0 ? View.VISIBLE : View.GONE);
        vLine.setVisibility(scheduleList == null || scheduleList.size() <= 0 ? View.GONE : View.VISIBLE);
    }

    private void updateUI() {
        // Each successful fetch rebuilds the whole list from mTimerList, then sets the mode and
        // the button visibility again, so partial updates are not needed.
        btnAddGroupSchedule.setVisibility(View.VISIBLE);
        mScheduleAdapter.clearAll();
        mScheduleAdapter.setData(ScheduleHelper.convertMixScheduleBean(mTimerList));
        setScheduleOption();
        showDeleteButton(mScheduleAdapter.getData());
    }

    @Override
    public void notifyOnGroupInfoUpdate(GroupBean group) {
        if(isDestroyed()) {
            return;
        }

        if(group != null) {
            tvTitle.setText(group.getName());
        }
    }

    @Override
    public void notifyCreateGroupScheduleState(String state) {
        if(isDestroyed()) {
            return;
        }

        if(!"SUCCESS".equalsIgnoreCase(state)) {
            ToastUtil.showToast(this, R.string.dorbevo_fail);
        }
    }

    @Override
    public void notifyCleanGroupScheduleState(String state) {

    }

    @Override
    public void notifyGetTimerWithTaskSuccess(TimerTask timerTask) {
        if(isDestroyed()) {
            return;
        }

        // The list is emptied first so that a result with no timers clears the screen; with
        // timers, the field then points at the SDK's list itself, and the next clear() empties
        // that object.
        mTimerList.clear();
        if(mTimerList != null && CollectionUtil.isNotEmpty(timerTask.getTimerList())) {
            mTimerList = timerTask.getTimerList();
        }

        updateUI();
    }

    @Override
    public void notifyGetTimerWithTaskFail(String errorCode, String error) {
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyRemoveTimerWithTaskSuccess(int position) {
        if(isDestroyed()) {
            return;
        }

        // The position is not used; the full list is fetched again and the screen is redrawn from
        // it.
        mGroupDetailPresenter.getTimerWithTask(String.valueOf(mGroupId), String.valueOf(mGroupId));
    }

    @Override
    public void notifyRemoveTimerWithTaskFail(String errorCode, String error) {
        if(isDestroyed()) {
            return;
        }

        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyUpdateTimerStatusWithTaskSuccess(int position, Timer timer, boolean isOn) {

    }

    @Override
    public void notifyUpdateTimerStatusWithTaskFail(String errorCode, String error, int position, Timer timer) {
        if(isDestroyed()) {
            return;
        }

        // Fetching again after the error brings the switch row back to the server's state.
        ErrorHandleUtil.toastTuyaError(this, error);
        getTimerWithTask();
    }

    @Override
    public void onGroupInfoUpdate(long groupId) {
        if(isDestroyed()) {
            return;
        }
        if(mGroupDetailPresenter != null) {
            // Forwards to the presenter; the new name reaches the title through
            // notifyOnGroupInfoUpdate.
            mGroupDetailPresenter.onGroupInfoUpdate(groupId);
        }
    }

    @Override
    public void onGroupRemoved(long groupId) {
        // Logged before the destroyed check, so the event shows in the log even when the screen is
        // already gone.
        DorbevoLog.debug("--->>> onGroupRemoved groupId " + groupId);
        if(isDestroyed()) {
            return;
        }
        // The Boolean from gotoHome is ignored; this activity finishes in either case, and null is
        // returned as the Kotlin Unit value.
        YRXTuyaExtraManager.INSTANCE.gotoHome(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                finish();
                return null;
            }
        });
    }

    @Override
    public void onDpCodeUpdate(long groupId, Map<String, Object> dps) {

    }

    @Override
    public void onDpUpdate(long groupId, String property) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh the group's device list and schedules on return
        GroupBean group = ThingHomeSdk.getDataInstance().getGroupBean(mGroupId);
        if(group != null) {
            showDevices(group.getDeviceBeans());
            getTimerWithTask();
        }
    }
}
