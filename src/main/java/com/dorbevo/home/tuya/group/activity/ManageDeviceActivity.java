/*
 * Edits which devices belong to a group. onCreate asks the presenter for the group, whose devices
 * become the ticked ids, and for the candidate devices of the intent's product, which become the
 * rows. Saving sends the ticked list to updateDeviceList while a loading dialog shows, and
 * notifyUpdateDeviceState hides it and either closes the screen or shows the error. layoutId and
 * deviceList are read through methods, so a subclass can swap the layout and list while keeping
 * this flow.
 */
package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.helper.ErrorHandleUtil;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.IManageDevicePresenter;
import com.dorbevo.home.tuya.group.presenter.ManageDevicePresenterImpl;
import com.dorbevo.home.tuya.group.view.IManageDeviceView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.mivizo.quickui.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Adds devices to a plug group or takes them out; the right button saves the ticked devices.
 */
public class ManageDeviceActivity extends ThemeBaseActivity implements IManageDeviceView {
    TextView tvTitle;
    ImageView ivRight;
    TextView tvCreateGroupTip;
    RecyclerView rcvCreateGroupDevice;

    long mGroupId;
    IManageDevicePresenter mPresenter;
    final SelectedDeviceAdapter mAdapter = new SelectedDeviceAdapter();

    public static void toManageDeviceActivity(Activity activity, long groupId, String productId) {
        activity.startActivity(intent(activity, ManageDeviceActivity.class, groupId, productId));
    }

    /**
     * cls picks the target class, so the same two extras can start any screen that reads them.
     */
    static Intent intent(Activity activity, Class<?> cls, long groupId, String productId) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        intent.putExtra("INTENT_KEY_PRODUCT_ID", productId);
        return intent;
    }

    protected int layoutId() {
        return R.layout.activity_manage_device;
    }

    protected RecyclerView deviceList() {
        return rcvCreateGroupDevice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        ButterKnife.bind(this);
        tvTitle.setText(R.string.group_manage_devices);
        // A missing group id reads as 0.
        mGroupId = getCurrentIntent().getLongExtra("INTENT_KEY_GROUP_ID", 0);
        deviceList().setLayoutManager(new LinearLayoutManager(this));
        deviceList().setAdapter(mAdapter);
        mPresenter = new ManageDevicePresenterImpl(this);
        // Two separate requests: one fills the ticked ids, the other fills the rows.
        mPresenter.loadGroup(mGroupId);
        mPresenter.loadSelectDevices(mGroupId, getCurrentIntent().getStringExtra("INTENT_KEY_PRODUCT_ID"));
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ivLeft) {
            finish();
        } else if (id == R.id.ivRight || id == R.id.tvRight || id == R.id.tvConfirm) {
            // An empty selection is refused here, so this screen never sends an empty device list.
            if (mAdapter.getSelectedIds().isEmpty()) {
                ToastUtil.showToast(this, getString(R.string.select_least_one_device));
                return;
            }
            showLoadingDialog();
            // The adapter's live selection list is passed as is.
            mPresenter.updateDeviceList(mGroupId, mAdapter.getSelectedIds());
        } else if (id == R.id.tvCancel) {
            finish();
        }
    }

    @Override
    public void notifyLoadGroupSuccess(GroupBean groupBean) {
        List<String> ids = new ArrayList<>();
        // A null group or null device list yields an empty selection rather than an error.
        if (groupBean != null && groupBean.getDeviceBeans() != null) {
            for (DeviceBean device : groupBean.getDeviceBeans()) {
                ids.add(device.getDevId());
            }
        }
        mAdapter.setSelectedIds(ids);
    }

    @Override
    public void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices) {
        // Group device beans are converted to plain device beans for the adapter.
        mAdapter.setData(DeviceHelper.covertDeviceBean(devices));
    }

    @Override
    public void notifyDevicesFailed(String error) {
        ErrorHandleUtil.toastTuyaError(this, error);
    }

    @Override
    public void notifyUpdateDeviceState(String state) {
        hideLoadingDialog();
        // Success closes the screen; any other state is shown as an error, and the screen stays
        // open for another try.
        if ("SUCCESS".equalsIgnoreCase(state)) {
            finish();
        } else {
            ErrorHandleUtil.toastTuyaError(this, state);
        }
    }
}
