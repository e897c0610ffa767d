package com.dorbevo.home.tuya.group.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.CreateGroupPresenterImpl;
import com.dorbevo.home.tuya.group.view.ICreateGroupView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Lists the lamps that can join a lamp group; the host reads the selection from its adapter.
 */
public class LampGroupFragment extends Fragment implements ICreateGroupView {

    RecyclerView rcvCreateGroupDevice;

    private Unbinder mUnbinder;
    private SelectedDeviceAdapter mDeviceAdapter;
    private final List<GroupDeviceBean> mLoadedDevices = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lamp_group_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mDeviceAdapter = new SelectedDeviceAdapter();
        rcvCreateGroupDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvCreateGroupDevice.setAdapter(mDeviceAdapter);
        mLoadedDevices.clear();
        for (String productId : YRXTuyaProductConfigure.INSTANCE.getLampList()) {
            new CreateGroupPresenterImpl(this).loadDevices(productId);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices) {
        if (CollectionUtil.isNotEmpty(devices) && mDeviceAdapter != null) {
            mLoadedDevices.addAll(devices);
            mDeviceAdapter.setData(DeviceHelper.covertDeviceBean(mLoadedDevices));
        }
    }

    @Override
    public void notifyDevicesFailed(String error) {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    public SelectedDeviceAdapter getLampAdapter() {
        return mDeviceAdapter;
    }
}
