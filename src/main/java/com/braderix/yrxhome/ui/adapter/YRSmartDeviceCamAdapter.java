/*
 * Feeds camera device entries into a RecyclerView, showing a single add-device card in their place
 * when there is no data. getItemCount and getItemViewType both check whether getData is empty; if
 * it is, they report one row of addViewType. onCreateViewHolder maps that type to the add layout
 * and any other type to the camera card. onBindViewHolder wires each tap, switch and icon on a
 * card to the matching callback on b, capturing the entry bound at that position. updateDevice
 * replaces the entry in a whose uuid matches and refreshes only that row.
 */
package com.braderix.yrxhome.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mivizo.logger.YRLog;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.braderix.mergelib.switchbutton.SwitchButton;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.bean.YRPlatformDevice;
import com.braderix.yrxhome.helper.YRPlatformExtraHelper;
import com.braderix.yrxhome.ui.adapter.listener.YRSmartDeviceCamListener;
import com.braderix.yrxhome.widget.SmartNormalCamDeviceViewListener;
import com.braderix.yrxhome.widget.YRSmartDeviceCamView;

public class YRSmartDeviceCamAdapter extends YRBaseAdapter<YRPlatformDevice, YRSmartDeviceCamListener,RecyclerView.ViewHolder> {
    public String logTag = YRSmartDeviceCamAdapter.class.getSimpleName();

    /**
     * Finds the camera card's view and its controls once per holder, so each bind only reassigns
     * listeners; each lookup expects the card layout to contain the matching ID.
     */
    public static class SmartNormalDeviceVH extends RecyclerView.ViewHolder {
        public YRSmartDeviceCamView camView;
        public View learnMoreButton;
        public View historyButton;
        public SwitchButton sleepSwitch;
        public AppCompatImageView lightIcon;
        public AppCompatTextView chargeQueryText;

        public SmartNormalDeviceVH(View itemView) {
            super(itemView);
            camView = itemView.findViewById(R.id.vSmartNormalDeviceItem);
            learnMoreButton = itemView.findViewById(R.id.btLearnMore);
            historyButton = itemView.findViewById(R.id.btHistoryView);
            sleepSwitch = itemView.findViewById(R.id.switchSleep);
            lightIcon = itemView.findViewById(R.id.ivLight);
            chargeQueryText = itemView.findViewById(R.id.tv4gChargeQuery);
        }
    }

    /**
     * Holds the two views of the add card; onBindViewHolder routes both to the same callback.
     */
    public static class AddCameraViewHolder extends RecyclerView.ViewHolder {

        public AddCameraViewHolder(View itemView) {
            super(itemView);

            addDeviceView = itemView.findViewById(R.id.addDevice);
            addButton = itemView.findViewById(R.id.btnAddDevice);
        }

        public View addDeviceView;
        public View addButton;
    }

    /**
     * View type reported for the add card; onCreateViewHolder compares against this public,
     * non-final value, so changing it changes which type receives the add layout.
     */
    public static int addViewType = 1;

    public void setCamListener(YRSmartDeviceCamListener listener) {
        super.setListener(listener);
    }

    // 1.更新设备的状态
    public void updateDevice(YRPlatformDevice device) {
        // The incoming device's uuid must be non-null, because equals is called on it in the scan
        // below.
        if(device == null) return;

        // 更新当前设备
        int index = -1;
        // Linear scan that stops at the first uuid match, so with duplicate uuids only the
        // earliest entry is updated; with no match, index stays -1 and nothing changes.
        for(int i = 0; i < a.size(); i++) {
            if(device.getUuid().equals(a.get(i).getUuid())) {
                index = i;
                break;
            }
        }
        if(index >= 0 && index < a.size()) {
            a.set(index, device);
            // Refreshes just that row instead of the whole list; a match at index 2 rebinds only
            // position 2.
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        // With no data, one row is still reported so the add card shows; three devices give three
        // rows and no add card.
        if (CollectionUtil.isEmpty(getData())) {
            // 返回1实际为添加设备的item
            return 1;
        } else {
            return CollectionUtil.size(getData());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The empty case is the only one where this method picks addViewType itself; otherwise the
        // type comes from the base adapter.
        if (CollectionUtil.isEmpty(getData())) {
            return addViewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        // The holder's type picks the branch, so a holder of any other type binds nothing.
        if (holder instanceof AddCameraViewHolder) {
            AddCameraViewHolder addCameraViewHolder = (AddCameraViewHolder) holder;

            addCameraViewHolder.addDeviceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card body and its button trigger the same add callback, and b is checked
                    // at click time rather than at bind time.
                    if (b != null) {
                        b.onAddDeviceBtnClick();
                    }
                }
            });

            addCameraViewHolder.addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        b.onAddDeviceBtnClick();
                    }
                }
            });

        } else if (holder instanceof SmartNormalDeviceVH) {

            YRLog.INSTANCE.debug(logTag, "-->> debug SmartNormalDeviceVH ");
            // When getDataByPosition yields null, the holder returns early and keeps the content
            // and listeners from its previous binding.
            YRPlatformDevice item = getDataByPosition(position);
            if (item == null) {
                YRLog.INSTANCE.info(logTag, "-->> debug data null position " + position);
                return;
            }
            YRLog.INSTANCE.info(logTag, "-->> debug data : " + item.toString() + " position " + position);

            SmartNormalDeviceVH deviceVH = (SmartNormalDeviceVH) holder;
            // Each bind replaces all listeners below with ones capturing item, so a reused holder
            // reports the entry at its current position.
            deviceVH.camView.setDevice(item);
            deviceVH.camView.setListener(new SmartNormalCamDeviceViewListener() {
                @Override
                public void onGotoDetect(YRPlatformDevice device) {
                    if (b != null) {
                        // Reports the captured item rather than the device argument the view
                        // passes in.
                        b.onGotoDetectClick(item);
                    }
                }
            });

            deviceVH.camView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "--> debug dealOnItemClick vSmartNormalDeviceItem onClick");
                        b.onItemClick(item);
                    }
                }
            });

            deviceVH.learnMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "--> debug dealOnItemClick vSmartNormalDeviceItem onClick");
                        b.onLinearMoreBtnClick(item);
                    }
                }
            });

            deviceVH.historyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "--> debug dealOnItemClick vSmartNormalDeviceItem onClick");
                        b.onHistoryViewBtnClick(item);
                    }
                }
            });

            deviceVH.camView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "--> debug dealOnItemClick vSmartNormalDeviceItem onClick");
                        b.onItemClick(item);
                    }
                }
            });

            // The checked value comes straight from the switch and is forwarded with the captured
            // item.
            deviceVH.sleepSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "-->> debug dealOnItemClick vSmartNormalDeviceItem onSwitchBtnClick CamDevice");
                        b.onSwitchBtnClick(item, checked);
                    }
                }
            });

            deviceVH.lightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        YRLog.INSTANCE.info(logTag, "-->> debug dealOnItemClick vSmartNormalDeviceItem ivLightSwitch CamDevice");
                        // The new state inverts the item's stored light state, not the icon's
                        // appearance; if the helper reports on, isOn is false, the card is
                        // switched off at once, and the callback receives false.
                        boolean isOn = !YRPlatformExtraHelper.INSTANCE.isLightSwitchOn(item);
                        deviceVH.camView.setLightOn(isOn);
                        b.onLightSwitchBtnClick(item, isOn);
                    }
                }
            });

            deviceVH.chargeQueryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b != null) {
                        b.on4gChargeQueryClick(item);
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than addViewType produces the camera card, so device rows need no
        // particular type value.
        if (viewType == addViewType) {
            return new AddCameraViewHolder(createVHView(R.layout.yrxhome_item_device_add, parent));
        } else {
            return new SmartNormalDeviceVH(createVHView(R.layout.yrxhome_item_smart_device_cam, parent));
        }
    }
}
