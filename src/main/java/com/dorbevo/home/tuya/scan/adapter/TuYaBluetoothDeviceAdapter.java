/*
 * Lists scanned Bluetooth devices in a BaseQuickAdapter using the item_iot_ble_device row. convert
 * shows each device's product name and icon, loading the icon with Glide and a 300 ms crossfade. A
 * device without product info gets a blank name and the default icon. Tapping a row's pair button
 * records its position, redraws the list and passes the device to the listener set through
 * setListener.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorbevo.home.tuya.scan.bean.DeviceBleInfoBean;
import com.braderix.yrxtuya.R;
import com.braderix.yrxtuya.YRXTuyaManager;

import java.util.List;

public class TuYaBluetoothDeviceAdapter extends BaseQuickAdapter<DeviceBleInfoBean, BaseViewHolder> {

    /**
     * Stored by setSelectedBleDevice; convert does not read it.
     */
    private DeviceBleInfoBean mSelectedBleDevice = null;
    /**
     * -1 means no row has been chosen. It is set by the pair button's click listener.
     */
    private int choosePosition = -1;
    private TuyaBluetoothDeviceListener mListener;

    public TuYaBluetoothDeviceAdapter(List<DeviceBleInfoBean> data) {
        super(R.layout.item_iot_ble_device, data);
    }

    /**
     * Stores the device and redraws every row.
     */
    public void setSelectedBleDevice(DeviceBleInfoBean bleDevice) {
        mSelectedBleDevice = bleDevice;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DeviceBleInfoBean infoBean) {
        // indexOf matches with equals, so for equal items it returns the first index, and it
        // returns -1 for an item not in the list.
        int position = getData().indexOf(infoBean);
        if (infoBean.getConfigProductInfoBean() != null) {
            baseViewHolder.setText(R.id.tvName, infoBean.getConfigProductInfoBean().getName());
            // The mark view is hidden only in this branch; the branch without product info leaves
            // its visibility unchanged.
            baseViewHolder.<TextView>getView(R.id.tvMark).setVisibility(View.GONE);
            ImageView imgView = baseViewHolder.getView(R.id.ivIcon);
            DrawableCrossFadeFactory drawableCrossFadeFactory
                    = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
            Glide.with(YRXTuyaManager.INSTANCE.getApplication())
                    .load(infoBean.getConfigProductInfoBean().getIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.dorbevo_home_plug_net).error(R.drawable.dorbevo_home_plug_net))
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory))
                    .into(imgView);
        } else {
            baseViewHolder.setText(R.id.tvName, "");
            ImageView imgView = baseViewHolder.getView(R.id.ivIcon);
            // Clearing cancels any Glide load still pending for this recycled view, so a late icon
            // cannot replace the default one set next.
            Glide.with(YRXTuyaManager.INSTANCE.getApplication()).clear(imgView);
            imgView.setImageResource(R.drawable.dorbevo_home_plug_net);
        }

        baseViewHolder.<TextView>getView(R.id.tvPair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every click redraws the whole list, not just the changed row.
                choosePosition = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(infoBean);
                }
            }
        });
    }

    public void setListener(TuyaBluetoothDeviceListener listener) {
        mListener = listener;
    }

    public interface TuyaBluetoothDeviceListener {
        void onItemClick(DeviceBleInfoBean deviceBleInfoBean);
    }
}
