/*
 * Binds a list of platform devices to hub rows in a RecyclerView. Each row inflates the hub item
 * layout, shows the device name and marks the row selected when the device is online. Row taps are
 * forwarded with their position and device to the listener set through setHubListener.
 */
package com.braderix.yrxhome.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.logger.YRLog;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.bean.YRPlatformDevice;
import com.braderix.yrxhome.ui.adapter.listener.YRSmartDeviceHubListener;

public class YRSmartDeviceHubAdapter extends YRBaseAdapter<YRPlatformDevice, YRSmartDeviceHubListener, RecyclerView.ViewHolder> {
   public String tag = YRSmartDeviceHubAdapter.class.getSimpleName();



    public YRSmartDeviceHubAdapter() {
        super();
    }

    /**
     * This only wraps the base setListener. The stored listener is read when a click happens, so
     * it can be set or replaced after rows are bound.
     */
    public void setHubListener(YRSmartDeviceHubListener listener){
        super.setListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HubViewHolder(createVHView(R.layout.yrxhome_item_hub_home, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        YRLog.INSTANCE.d(tag,"-->> debug SmartNormalDeviceVH ");

        final  YRPlatformDevice device = getDataByPosition(position);
        // When no item exists for the position, the error is logged and the row is left as it was,
        // so a recycled holder keeps what it showed before.
        if(device == null) {
            YRLog.INSTANCE.e(tag,"-->> debug data null position " + position);
            return;
        }
        HubViewHolder hubViewHolder = (HubViewHolder) holder;
        boolean online = device.getOnline();
        hubViewHolder.nameView.setText(device.getName());

        // The selected state mirrors online status: true for online devices and false otherwise.
        // It is reset on every bind because holders are reused.
        hubViewHolder.rootView.setSelected(online);
        hubViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener registered at that moment is ignored.
                if(YRSmartDeviceHubAdapter.this.listener != null){
                    YRSmartDeviceHubAdapter.this.listener.onItemClick(position, device);
                }
            }
        });
    }

    public static class HubViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView nameView;

        public HubViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.root);
            nameView = itemView.findViewById(R.id.tvName);
        }
    }

}
