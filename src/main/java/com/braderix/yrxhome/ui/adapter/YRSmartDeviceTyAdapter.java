/*
 * Shows platform devices as RecyclerView rows, each drawn by a YRSmartDeviceTyView, and shows a
 * single add-device row when the list is empty. updateDevice swaps in a new copy of a device by
 * uuid and refreshes only the rows it replaced. Row taps and the view's own switch, brightness and
 * item callbacks are all relayed to the adapter's listener, which is checked when each event
 * fires. getItemCount and getItemViewType must agree on the empty case so that position 0 gets the
 * add holder.
 */
package com.braderix.yrxhome.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.logger.YRLog;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.bean.YRPlatformDevice;
import com.braderix.yrxhome.ui.adapter.listener.SmartYRTyDeviceViewListener;
import com.braderix.yrxhome.ui.adapter.listener.YRSmartDeviceTyListener;
import com.braderix.yrxhome.widget.YRSmartDeviceTyView;

public class YRSmartDeviceTyAdapter extends YRBaseAdapter<YRPlatformDevice, YRSmartDeviceTyListener, RecyclerView.ViewHolder> {
    /**
     * View type of the add-device placeholder. onCreateViewHolder treats every other type as a
     * device row.
     */
    public static int addViewType = 1;

    public YRSmartDeviceTyAdapter() {

    }

    public void updateDevice(YRPlatformDevice updateDevice) {
        if(updateDevice == null) {
            return;
        }
        if(CollectionUtil.isNotEmpty(data)) {
            // An entry with a null uuid matches nothing, and the scan goes on to later entries.
            try {
                for (int index = 0; index < data.size(); index++) {
                    YRPlatformDevice device = data.get(index);
                    String uuid = device.getUuid();
                    String updateUuid = updateDevice.getUuid();
                    // Every entry whose uuid matches is replaced and refreshed, not only the
                    // first, so duplicates in the list all receive the update.
                    if(uuid != null && uuid.equals(updateUuid))
                    {
                        data.set(index, updateDevice);
                        notifyItemChanged(index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item, the add-device placeholder. For example, zero
        // devices gives a count of 1 and three devices gives a count of 3.
        if(CollectionUtil.isEmpty(getData())) {
            return 1;
        }
        return CollectionUtil.size(getData());
    }

    @Override
    public int getItemViewType(int position) {
        // Mirrors the empty check in getItemCount so the lone placeholder position maps to
        // addViewType.
        if(CollectionUtil.isEmpty(getData())) {
            return addViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == addViewType) {
            return new AddCameraViewHolder(createVHView(R.layout.yrxhome_item_device_ty_add, parent));
        }
        return new SmartNormalDeviceVH(createVHView(R.layout.yrxhome_item_smart_device_ty, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder == null) {
            return;
        }
        // The add row's click listener is reattached on each bind and only relays to
        // onAddDeviceBtnClick.
        if(holder instanceof AddCameraViewHolder) {
            ((AddCameraViewHolder) holder).addDeviceView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddDeviceBtnClick();
                    }
                }
            });
        } else if(holder instanceof SmartNormalDeviceVH) {
            final YRPlatformDevice device = getDataByPosition(position);
            if(device == null) {
                YRLog.INSTANCE.d("debug","-->> debug data null position " + position);
                return;
            }
            SmartNormalDeviceVH smartNormalDeviceVH = (SmartNormalDeviceVH) holder;
            // A layout without the vSmartNormalDeviceItem view leaves the holder unbound instead
            // of crashing.
            if(smartNormalDeviceVH.deviceView == null){
                return;
            }
            smartNormalDeviceVH.deviceView.bindDevice(device);
            // Click and callback listeners are replaced on every bind because holders are
            // recycled. Without this, a reused row would report the device it showed earlier.
            smartNormalDeviceVH.deviceView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        YRLog.INSTANCE.d("debug", "--> debug dealOnItemClick vSmartNormalDeviceItem onClick");
                        listener.onItemClick(device);
                    }
                }
            });
            // Relays the view's inner callbacks, which carry the device the view passes back
            // rather than the one captured here.
            smartNormalDeviceVH.deviceView.setListener(new SmartYRTyDeviceViewListener() {
                @Override
                public void onItemClick(YRPlatformDevice item) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }

                @Override
                public void onSwitchBtnClick(YRPlatformDevice callbackDevice, boolean isOn) {
                    if (listener != null) {
                        listener.onSwitchBtnClick(callbackDevice, isOn);
                    }
                }

                @Override
                public void onBrightChangeClick(YRPlatformDevice callbackDevice, int progress) {
                    if (listener != null) {
                        listener.onBrightChangeClick(callbackDevice, progress);
                    }
                }
            });
        }
    }

    public static class SmartNormalDeviceVH extends RecyclerView.ViewHolder {
        public YRSmartDeviceTyView deviceView;
        public SmartNormalDeviceVH(View itemView) {
            super(itemView);
            deviceView = itemView.findViewById(R.id.vSmartNormalDeviceItem);
        }
    }

    public static class AddCameraViewHolder extends RecyclerView.ViewHolder {
        public View addDeviceView;
        public AddCameraViewHolder(View itemView) {
            super(itemView);
            addDeviceView = itemView.findViewById(R.id.addDevice);
        }
    }
}
