/*
 * Lists devices for building a plug group in a RecyclerView. onCreateView binds the layout, builds
 * the adapter and then creates a CreateGroupPresenterImpl that loads devices for a fixed id
 * string. The presenter answers through the ICreateGroupView callbacks. Only the success path
 * fills the adapter, with beans converted by DeviceHelper.covertDeviceBean. getPlugAdapter exposes
 * that adapter to other code.
 */
package com.dorbevo.home.tuya.group.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivizo.base.utils.YRActivityManager;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.group.adapter.SelectedDeviceAdapter;
import com.dorbevo.home.tuya.group.presenter.CreateGroupPresenterImpl;
import com.dorbevo.home.tuya.group.presenter.ICreateGroupPresenter;
import com.dorbevo.home.tuya.group.view.ICreateGroupView;
import com.dorbevo.home.tuya.widget.device.DeviceHelper;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupDeviceBean;
import com.braderix.yrxtuya.R;

import java.util.List;
import java.util.Objects;

public class PlugGroupFragment extends Fragment implements ICreateGroupView {

    @BindView(R.id.rcvCreateGroupDevice)
    RecyclerView rcvCreateGroupDevice;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bound views.
     */
    private Unbinder mUnbinder;
    private ICreateGroupPresenter mCreateCroupPresenter;
    private SelectedDeviceAdapter mDeviceAdapter;

    @Override
    public void notifyLoadDevicesSuccess(List<GroupDeviceBean> devices) {
        // Checks the activity YRActivityManager reports as current, not this fragment's own.
        // A missing current activity is treated like a destroyed one and the result is ignored.
        Activity currentActivity = YRActivityManager.INSTANCE.getCurrentActivity();
        if (currentActivity == null || currentActivity.isDestroyed()) {
            return;
        }

        // The adapter changes only when CollectionUtil.isNotEmpty passes for the list; otherwise the
        // previous rows stay.
        if (CollectionUtil.isNotEmpty(devices)) {
            // Logs the count of received devices before converting them.
            DorbevoLog.debug("-------------pluggroup notifyLoadDevicesSuccess    " + devices.size());
            mDeviceAdapter.setData(DeviceHelper.covertDeviceBean(devices));
        }
    }

    /**
     * Failures and the loading state produce no visible change on this screen.
     */
    @Override
    public void notifyDevicesFailed(String errorMsg) {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plug_group_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // initView must come before initData, because the load result is written into
        // mDeviceAdapter, which setupDeviceList creates.
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    private void initData() {
        mCreateCroupPresenter = new CreateGroupPresenterImpl(this);
        // Starts the device load as soon as the view exists. Results arrive through
        // notifyLoadDevicesSuccess.
        mCreateCroupPresenter.loadDevices("3yhfkdoo1lvvmyti");
    }

    private void initView() {

        setupDeviceList();
    }

    private void setupDeviceList() {
        mDeviceAdapter = new SelectedDeviceAdapter();
        // Item clicks are accepted but do nothing here.
        mDeviceAdapter.setListener(new SelectedDeviceAdapter.DeviceItemListener() {
            @Override
            public void onItemClick(DeviceBean deviceBean) {
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvCreateGroupDevice.setLayoutManager(layoutManager);
        rcvCreateGroupDevice.setAdapter(mDeviceAdapter);
    }

    /**
     * Returns null if called before onCreateView has run.
     */
    public SelectedDeviceAdapter getPlugAdapter() {
        return mDeviceAdapter;
    }
}
