/*
 * Shows a list of DeviceBleInfoBean items as RecyclerView rows, each with the product name from
 * its ScanResultBean, and reports a tapped row to one BleToothListener. setDataList copies a new
 * list into dataList and redraws every row, onBindViewHolder reads dataList by position and wires
 * the click, and getItemCount reports the list's size.
 */
package com.mivizo.bluetooth.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.base.utils.CollectionUtil;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.bluetooth.bean.DeviceBleInfoBean;
import com.mivizo.bluetooth.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BluetoothDeviceAdapter extends RecyclerView.Adapter<BluetoothDeviceAdapter.BluetoothDeviceViewHolder> {

    /**
     * Raw list read by position; every element must be a DeviceBleInfoBean, because
     * onBindViewHolder casts it and any other type throws ClassCastException.
     */
    public List dataList = new ArrayList();
    public BleToothListener listener;

    /**
     * Callback for row taps; the adapter holds at most one, set through setListener or the public
     * field.
     */
    public interface BleToothListener {
        /**
         * 点击设备事件回调
         *
         * @param bean 设备信息
         */
        void onDeviceClick(DeviceBleInfoBean bean);

    }

    @NonNull
    @Override
    public BluetoothDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the application context from YRActivityManager; parent only supplies
        // layout params, and false leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(YRActivityManager.INSTANCE.getApplication()).inflate(R.layout.yrxbtuetooth_item_ble_device, parent, false);
        return new BluetoothDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BluetoothDeviceViewHolder holder, int position) {
        // Returns early on an empty list so no position lookup is tried.
        if (CollectionUtil.isEmpty(dataList)) {
            return;
        }

        final DeviceBleInfoBean bean = (DeviceBleInfoBean) dataList.get(position);
        // The name is written when both the scan result and its product name are present;
        // otherwise the row's text is cleared.
        if (null != bean.getBleDeviceBean() && null != bean.getBleDeviceBean().getProductName()) {
            holder.nameView.setText(bean.getBleDeviceBean().getProductName());
        } else {
            holder.nameView.setText("");
        }

        // The click handler is replaced on every bind, so a recycled row reports the bean now at
        // its position; getListener is read at click time, so a listener set after binding still
        // gets taps, and a null one makes taps do nothing.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getListener()) {
                    getListener().onDeviceClick(bean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return CollectionUtil.safeFor(dataList).size();
    }

    public void setDataList(List data) {
        // Recreates the list if the public field was set to null, so clear and addAll always have
        // a target.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Copies the elements instead of keeping the caller's list, so later changes to that list
        // reach the adapter only through another setDataList call; for example, passing two beans
        // makes getItemCount return 2.
        dataList.clear();
        dataList.addAll(CollectionUtil.safeFor(data));
        notifyDataSetChanged();
    }

    /**
     * Holds the name text and the root view that receives the row click.
     */
    public class BluetoothDeviceViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView; ///设备名称

        public View rootView;

        public BluetoothDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvName);
            rootView = itemView.findViewById(R.id.root);

        }
    }

    private BleToothListener getListener() {
        return listener;
    }

    public void setListener(BleToothListener listener) {
        this.listener = listener;
    }

}
