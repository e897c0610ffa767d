package com.dorbevo.home.tuya.group.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxtuya.databinding.ItemSelectedDeviceBinding;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices to pick for a group: a tap ticks or unticks a device; the host reads the ticked ids.
 */
public class SelectedDeviceAdapter extends RecyclerView.Adapter<SelectedDeviceAdapter.Holder> {

    public interface DeviceItemListener {
        void onItemClick(DeviceBean deviceBean);
    }

    private final List<DeviceBean> mData = new ArrayList<>();
    private final List<String> mSelectedIds = new ArrayList<>();
    private DeviceItemListener mListener;

    public void setListener(DeviceItemListener listener) {
        mListener = listener;
    }

    public void setData(List<DeviceBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectedIds(List<String> ids) {
        mSelectedIds.clear();
        mSelectedIds.addAll(ids);
        notifyDataSetChanged();
    }

    public List<String> getSelectedIds() {
        return new ArrayList<>(mSelectedIds);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemSelectedDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DeviceBean device = mData.get(position);
        holder.binding.tvDeviceName.setText(device.getName());
        holder.binding.ivSelect.setSelected(mSelectedIds.contains(device.getDevId()));
        holder.binding.getRoot().setOnClickListener(v -> {
            if (!mSelectedIds.remove(device.getDevId())) {
                mSelectedIds.add(device.getDevId());
            }
            notifyItemChanged(holder.getAdapterPosition());
            if (mListener != null) {
                mListener.onItemClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemSelectedDeviceBinding binding;

        Holder(ItemSelectedDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
