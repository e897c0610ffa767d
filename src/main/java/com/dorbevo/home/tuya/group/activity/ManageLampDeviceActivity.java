package com.dorbevo.home.tuya.group.activity;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.calverex.smart.sdk.bean.GroupDeviceBean;

import java.util.List;

/**
 * The lamp-group version of ManageDeviceActivity: confirm and cancel buttons, and a note when no
 * lamp can join.
 */
public class ManageLampDeviceActivity extends ManageDeviceActivity {
    TextView tvRight;
    RecyclerView rcvSelectDevice;
    TextView tvNoDevice;
    TextView tvCancel;
    TextView tvConfirm;

    public static void toManageLampDeviceActivity(Activity activity, long groupId, String productId) {
        activity.startActivity(intent(activity, ManageLampDeviceActivity.class, groupId, productId));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_manage_lamp_device;
    }

    @Override
    protected RecyclerView deviceList() {
        return rcvSelectDevice;
    }

    @Override
    public void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices) {
        super.notifyLoadDevicesSuccess(devices);
        tvNoDevice.setVisibility(devices.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
