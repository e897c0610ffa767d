/*
 * Binds scanned Bluetooth devices to item_blue_tooth rows, using the data list and listener held
 * by BaseAdapter. Each bind first resets the recycled row's text, image, pending Glide load and
 * click listener. It then fills the row only if the item has a scan result: the name and icon come
 * from the product info when that is present. Tapping a filled row redraws the list and passes the
 * item to the listener.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;
import com.braderix.yrxtuya.router.adapter.BaseAdapter;

public class TuYaBluetoothScanAdapter extends BaseAdapter<DeviceBleInfoBean, TuYaBluetoothScanAdapter.TuyaBluetoothDeviceListener, TuYaBluetoothScanAdapter.ScanBluetoothDeviceVH> {

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ScanBluetoothDeviceVH holder, int position) {
        DeviceBleInfoBean infoBean = mDatasList.get(position);
        // A null item or holder leaves the row exactly as it was last bound.
        if (infoBean == null || holder == null) return;
        holder.tvName.setText("");
        // Clearing cancels any icon load still pending from the row's earlier item, so it cannot
        // land on this one.
        Glide.with(YRXTuyaManager.INSTANCE.getApplication()).clear(holder.ivItemSmartDevice);
        holder.ivItemSmartDevice.setImageDrawable(null);

        // With the listener removed first, a row returned early below cannot be tapped.
        holder.root.setOnClickListener(null);
        // With no scan result the row stays blank and inert.
        if (infoBean.getScanDeviceBean() == null) {
            return;
        }

        // A scan result without product info keeps the cleared name and empty image but still gets
        // a click listener.
        if (infoBean.getConfigProductInfoBean() != null) {
            holder.tvName.setText(infoBean.getConfigProductInfoBean().getName());
            DrawableCrossFadeFactory drawableCrossFadeFactory
                    = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            Glide.with(YRXTuyaManager.INSTANCE.getApplication())
                    .load(infoBean.getConfigProductInfoBean().getIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.home_plug_icon).error(R.drawable.home_plug_icon))
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .into(holder.ivItemSmartDevice);
        }

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder == null) return;
                // Redraws every row before reporting the tap.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(infoBean);
                }
            }
        });
    }

    @Override
    public ScanBluetoothDeviceVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pair-mode rows use the same layout, so it must hold the root, tvName and ivHub ids.
        return new ScanBluetoothDeviceVH(createVHView(R.layout.item_blue_tooth, parent));
    }

    public static class ScanBluetoothDeviceVH extends RecyclerView.ViewHolder {
        public View root;
        public TextView tvName;
        public ImageView ivItemSmartDevice;

        public ScanBluetoothDeviceVH(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            tvName = itemView.findViewById(R.id.tvName);
            // The icon view is the layout's ivHub id.
            ivItemSmartDevice = itemView.findViewById(R.id.ivHub);
        }
    }

    public interface TuyaBluetoothDeviceListener {
        void onItemClick(DeviceBleInfoBean item);
    }
}
