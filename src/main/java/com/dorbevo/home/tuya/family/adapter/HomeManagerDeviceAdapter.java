/*
 * Holds its own copy of the devices and, when selection is on, the ids of ticked devices, which
 * callers read back through getSelectedIds. Each bind draws name and icon and sets the shade. It
 * also installs a click handler that toggles the id, redraws the row and then calls the optional
 * listener.
 */
package com.dorbevo.home.tuya.family.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.yrxtuya.databinding.ItemHomeManagerDeviceBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices of a home (or of a share). With selection on, a tap marks or unmarks a device, and
 * a marked device shows its offline shade as the mark.
 */
public class HomeManagerDeviceAdapter extends RecyclerView.Adapter<HomeManagerDeviceAdapter.DeviceViewHolder> {
    private final List<DeviceBean> mDeviceList = new ArrayList<>();
    private final List<String> mSelectedIds = new ArrayList<>();
    private boolean mSelectable;
    private HomeManagerDeviceListener mListener;

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show; null just clears it.
     */
    public void setData(List<DeviceBean> deviceList) {
        mDeviceList.clear();
        if (deviceList != null) {
            mDeviceList.addAll(deviceList);
        }
        notifyDataSetChanged();
    }

    public List<DeviceBean> getData() {
        return mDeviceList;
    }

    /**
     * Does not redraw rows already bound, so set it before setData, as SelectShareDeviceActivity
     * does.
     */
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    /**
     * Returns the live list, not a copy: a holder of it sees later taps, and
     * SelectShareDeviceActivity passes it to the presenter as is.
     */
    public List<String> getSelectedIds() {
        return mSelectedIds;
    }

    public void setListener(HomeManagerDeviceListener listener) {
        mListener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(ItemHomeManagerDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        final DeviceBean device = mDeviceList.get(position);
        holder.binding.tvHomeManagerDeviceName.setText(device.getName());
        Glide.with(holder.itemView.getContext()).load(device.getIconUrl()).into(holder.binding.ivHomeManagerDeviceIcon);
        // Without selection the shade marks offline devices, and a null online flag counts as
        // offline: isOnline null gives shaded true.
        boolean shaded = mSelectable ? mSelectedIds.contains(device.getDevId()) : !Boolean.TRUE.equals(device.getIsOnline());
        holder.binding.backgroundOffline.setVisibility(shaded ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            if (mSelectable) {
                // remove returns false when the id was absent, so one tap adds it and the next
                // removes it, and an id is never listed twice.
                if (!mSelectedIds.remove(device.getDevId())) {
                    mSelectedIds.add(device.getDevId());
                }
                // Uses the holder's current position rather than the bound one, since the row may
                // have moved after binding.
                notifyItemChanged(holder.getAdapterPosition());
            }
            // The listener fires on every tap, after the toggle, whether selection is on or not.
            if (mListener != null) {
                mListener.onItemClick(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDeviceList.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        final ItemHomeManagerDeviceBinding binding;

        public DeviceViewHolder(ItemHomeManagerDeviceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface HomeManagerDeviceListener {
        void onItemClick(DeviceBean device);
    }
}
