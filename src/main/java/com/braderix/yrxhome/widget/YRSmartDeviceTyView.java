/*
 * A compound list item that renders one platform device in one of four layouts: plain device,
 * group, lamp or lamp group. All four are inflated together, and bindDevice picks the visible
 * container from YRPlatformExtraHelper's group and light checks. Each bind method fills names,
 * icons and on/off state from the device, then attaches click, switch or seek bar listeners that
 * forward user actions with that device to the one SmartYRTyDeviceViewListener. Group buttons
 * recolor themselves through updateGroupState or updateGroupLampState before reporting. Both
 * constructors run init, which fills the view fields that every bind method relies on.
 */
package com.braderix.yrxhome.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivizo.quickui.switchwidget.SwitchButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.dylanc.longan.ApplicationKt;
import com.braderix.yrxhome.R;
import com.braderix.yrxhome.bean.YRPlatformDevice;
import com.braderix.yrxhome.helper.YRPlatformExtraHelper;
import com.braderix.yrxhome.ui.adapter.listener.SmartYRTyDeviceViewListener;

public class YRSmartDeviceTyView extends LinearLayout {
    public RelativeLayout deviceContainer;
    public AppCompatImageView deviceIcon;
    public AppCompatTextView deviceName;
    public SwitchButton deviceSwitch;
    public View deviceSwitchView;
    public AppCompatTextView offlineText;
    public AppCompatTextView updateStateText;

    public ConstraintLayout groupContainer;
    public AppCompatTextView groupName;
    public AppCompatTextView groupOnButton;
    public AppCompatTextView groupOffButton;

    public RelativeLayout lampContainer;
    public AppCompatImageView lampIcon;
    public AppCompatTextView lampName;
    public SwitchButton lampSwitch;
    public SeekBar brightBar;
    public AppCompatTextView lampOfflineText;

    public ConstraintLayout groupLampContainer;
    public AppCompatTextView groupLampName;
    public AppCompatTextView groupLampOnButton;
    public AppCompatTextView groupLampOffButton;
    public View offlineBg;

    /**
     * The single receiver for all forwarded actions. Each handler reads it when the event fires,
     * so it may be null or swapped after binding.
     */
    public SmartYRTyDeviceViewListener listener;

    public void setListener(SmartYRTyDeviceViewListener listener) {
        this.listener = listener;
    }

    /**
     * Group state codes: 0 means on and 1 means off. updateGroupState and updateGroupLampState
     * treat any value other than stateOn as off.
     */
    public int stateOn = 0;
    public int stateOff = 1;

    public YRSmartDeviceTyView(Context context) {
        super(context);
        init();
    }

    public YRSmartDeviceTyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Inflating with false returns the layout's own root, which bindViews then searches, and
        // addView makes that root a child of this view.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.yrxhome_layout_smart_device_ty, this, false);
        addView(root);

        bindViews(root);
    }

    /**
     * Looks up the sub-views of all four layouts once, so later binds only change visibility and
     * content.
     */
    public final void bindViews(View root) {
        deviceContainer = root.findViewById(R.id.deviceContainer);
        deviceIcon = root.findViewById(R.id.ivDeviceIcon);
        deviceName = root.findViewById(R.id.tvDeviceName);
        deviceSwitch = root.findViewById(R.id.btnDeviceSwitch);
        deviceSwitchView = root.findViewById(R.id.vDeviceSwitch);
        offlineText = root.findViewById(R.id.tvDeviceOffline);
        updateStateText = root.findViewById(R.id.tvDeviceUpdateState);

        groupContainer = root.findViewById(R.id.groupContainer);
        groupName = root.findViewById(R.id.tvGroupName);
        groupOnButton = root.findViewById(R.id.btnGroupOn);
        groupOffButton = root.findViewById(R.id.btnGroupOff);

        lampContainer = root.findViewById(R.id.lampDeviceContainer);
        lampIcon = root.findViewById(R.id.ivLampDeviceIcon);
        lampName = root.findViewById(R.id.tvLampDeviceName);
        lampSwitch = root.findViewById(R.id.btnLampDeviceSwitch);
        brightBar = root.findViewById(R.id.brightBar);
        lampOfflineText = root.findViewById(R.id.tvLampOffline);

        groupLampContainer = root.findViewById(R.id.groupLampContainer);
        groupLampName = root.findViewById(R.id.tvGroupLampName);
        groupLampOnButton = root.findViewById(R.id.btnGroupLampOn);
        groupLampOffButton = root.findViewById(R.id.btnGroupLampOff);

        offlineBg = root.findViewById(R.id.vOfflineBg);
    }

    /**
     * One drawable serves as both placeholder and error image, so a failing URL still shows it.
     * RGB_565 decoding is preferred, which drops alpha and uses half the memory per pixel of
     * ARGB_8888. Loading through the application context ties the request to the app rather than
     * to a screen.
     */
    public final void loadIcon(String fileUrl, int placeholder, ImageView imageView){
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .format(DecodeFormat.PREFER_RGB_565);
       Glide.with(ApplicationKt.getApplication()).load(fileUrl).apply(options).into(imageView);
    }

    //普通设备业务页
    public void bindNormalDevice(YRPlatformDevice device) {
        // Each bind shows its own container and hides the other three, because a recycled view may
        // last have shown a different layout.
        deviceContainer.setVisibility(VISIBLE);
        groupContainer.setVisibility(GONE);
        lampContainer.setVisibility(GONE);
        groupLampContainer.setVisibility(GONE);

        boolean isOnline = device.getOnline();
        boolean isSwitchOn = YRPlatformExtraHelper.INSTANCE.isSwitchOn(device);
        boolean hasSwitchSchema = YRPlatformExtraHelper.INSTANCE.hasSwitchSchema(device);

        deviceName.setText(device.getName());
        // The icon is requested on every bind, which replaces any image a recycled view still
        // shows from an earlier device.
        loadIcon(device.getIconUrl(), R.drawable.ic_list_placeholder, deviceIcon);

        // Online rows hide the offline background and show the switch only if the device has a
        // switch schema. Offline rows show the offline label and hide the switch whatever the
        // schema says.
        if (isOnline) {
            offlineBg.setVisibility(GONE);
            deviceContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
            offlineText.setVisibility(GONE);
            if (hasSwitchSchema) {
                deviceSwitch.setVisibility(VISIBLE);
                deviceSwitchView.setVisibility(VISIBLE);
                // The switch is flipped only when it disagrees with the device state, so an
                // already matching switch is left untouched.
                if (deviceSwitch.isChecked() != isSwitchOn) {
                    deviceSwitch.toggleNoCallback();
                }
            } else {
                deviceSwitch.setVisibility(GONE);
                deviceSwitchView.setVisibility(GONE);
            }
        } else {
            offlineBg.setVisibility(VISIBLE);
            offlineText.setVisibility(VISIBLE);
            deviceSwitch.setVisibility(GONE);
            deviceSwitchView.setVisibility(GONE);
        }

        // This listener is attached after the state sync and replaced on every bind, so a toggle
        // reports this device and not one bound earlier.
        deviceSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (listener != null) {
                    listener.onSwitchBtnClick(device, isChecked);
                }
            }
        });
    }

    //分组业务页
    public void bindGroupDevice(YRPlatformDevice device) {
        deviceContainer.setVisibility(GONE);
        groupContainer.setVisibility(VISIBLE);
        lampContainer.setVisibility(GONE);
        groupLampContainer.setVisibility(GONE);
        // Groups never show the offline background, and online status is not consulted here.
        offlineBg.setVisibility(GONE);
        groupContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);

        groupName.setText(device.getName());

        boolean isOn = YRPlatformExtraHelper.INSTANCE.isSwitchOn(device);
        // Example: a device the helper reports as switched on gives stateOn (0), which colors the
        // On button blue and the Off button with the theme text color.
        updateGroupState(isOn ? stateOn : stateOff);

        groupOnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons recolor right away from the tap, before any device state comes back,
                // and then report true to the listener.
                updateGroupState(stateOn);
                if (listener != null) {
                    listener.onSwitchBtnClick(device, true);
                }
            }
        });
        groupOffButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGroupState(stateOff);
                if (listener != null) {
                    listener.onSwitchBtnClick(device, false);
                }
            }
        });
        // Taps on the group container body open the item, while taps on the On and Off buttons go
        // to those buttons' own listeners.
        groupContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(device);
                }
            }
        });
    }

    //灯列表业务页
    public void bindLampDevice(YRPlatformDevice device) {
        deviceContainer.setVisibility(GONE);
        groupContainer.setVisibility(GONE);
        lampContainer.setVisibility(VISIBLE);
        groupLampContainer.setVisibility(GONE);

        lampName.setText(device.getName());
        loadIcon(device.getIconUrl(), R.drawable.ic_list_placeholder, lampIcon);

        boolean isOnline = device.getOnline();
        boolean isSwitchOn = YRPlatformExtraHelper.INSTANCE.isSwitchOn(device);
        if (isOnline) {
            offlineBg.setVisibility(GONE);
            lampContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);
            lampOfflineText.setVisibility(GONE);
            lampSwitch.setVisibility(VISIBLE);
            if (lampSwitch.isChecked() != isSwitchOn) {
                lampSwitch.toggleNoCallback();
            }

            lampSwitch.setOnClickChangeListener(new SwitchButton.OnClickChangeListener() {
                @Override
                public void onClickChanged(SwitchButton buttonView, boolean curChecked) {
                    if (listener != null) {
                        listener.onSwitchBtnClick(device, !curChecked);
                    }
                }
            });

            int lightColor = YRPlatformExtraHelper.INSTANCE.getColor(device);
            int lightProgress = YRPlatformExtraHelper.INSTANCE.getSeekBarProgress(device);
            boolean isEnable = YRPlatformExtraHelper.INSTANCE.isUserInteractionEnabled(device);

            // Precondition: the bar's progress drawable must be a LayerDrawable with at least
            // three layers, or the cast or getDrawable(2) throws. Layer 2 and the thumb take the
            // device's light color.
            LayerDrawable layerDrawable = (LayerDrawable) brightBar.getProgressDrawable();
            layerDrawable.getDrawable(2).setColorFilter(lightColor, PorterDuff.Mode.SRC);
            brightBar.getThumb().setColorFilter(lightColor, PorterDuff.Mode.SRC);
            brightBar.invalidate();
            // Setting progress from code does not call onStopTrackingTouch, so binding never
            // reports a brightness change.
            brightBar.setProgress(lightProgress);
            brightBar.setEnabled(isEnable);
            brightBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Brightness is reported once, when the drag ends, with the bar's final progress,
                // and not for each value along the way.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (listener != null) {
                        listener.onBrightChangeClick(device, seekBar.getProgress());
                    }
                }
            });
            lampSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                    if (listener != null) {
                        listener.onSwitchBtnClick(device, isChecked);
                    }
                }
            });
        } else {
            // Offline lamps hide the switch with INVISIBLE, which keeps its space unlike GONE, and
            // disable the brightness bar. No new listeners are attached in this branch.
            offlineBg.setVisibility(VISIBLE);
            lampOfflineText.setVisibility(VISIBLE);
            lampSwitch.setVisibility(INVISIBLE);
            brightBar.setEnabled(false);
        }
    }

    //灯分组列表业务页
    public void bindGroupLampDevice(YRPlatformDevice device) {
        deviceContainer.setVisibility(GONE);
        groupContainer.setVisibility(GONE);
        lampContainer.setVisibility(GONE);
        groupLampContainer.setVisibility(VISIBLE);
        // Like plain groups, lamp groups ignore online status and always hide the offline
        // background.
        offlineBg.setVisibility(GONE);
        groupLampContainer.setBackgroundResource(R.drawable.item_white_state_list_radius);

        groupLampName.setText(device.getName());

        // Example: a switched-off lamp group gives stateOff (1), so the Off button is blue.
        boolean isOn = YRPlatformExtraHelper.INSTANCE.isSwitchOn(device);
        updateGroupLampState(isOn ? stateOn : stateOff);

        groupLampOnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGroupLampState(stateOn);
                if (listener != null) {
                    listener.onSwitchBtnClick(device, true);
                }
            }
        });
        groupLampOffButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGroupLampState(stateOff);
                if (listener != null) {
                    listener.onSwitchBtnClick(device, false);
                }
            }
        });
        groupLampContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(device);
                }
            }
        });
    }

    public void bindDevice(YRPlatformDevice device) {
        // A null device leaves the view showing whatever it was last bound to.
        if (device == null) {
            return;
        }
        // Group and light are tested together first, so a device that is both is shown as a lamp
        // group and never as a plain lamp or plain group.
        boolean isGroup = YRPlatformExtraHelper.INSTANCE.isGroup(device);
        boolean isLamp = YRPlatformExtraHelper.INSTANCE.isLight(device);

        if (isGroup && isLamp) {
            // 灯分组列表
            bindGroupLampDevice(device);
        } else if (isGroup) {
            // 分组列表
            bindGroupDevice(device);
        } else if (isLamp) {
            // 灯列表
            bindLampDevice(device);
        } else {
            // 普通设备
            bindNormalDevice(device);
        }
    }

    // 分组 控制
    public void updateGroupState(int state) {
        // The state is stored on the On button's tag and read back to pick colors. stateOn
        // highlights On in the theme blue and shows Off in the text color; any other value does
        // the reverse.
        groupOnButton.setTag(state);
        if ((int) groupOnButton.getTag() == stateOn) {
            groupOnButton.setTextColor(getResources().getColor(R.color.yrxhome_theme_blue));
            groupOffButton.setTextColor(getResources().getColor(R.color.theme_text));
        } else {
            groupOnButton.setTextColor(getResources().getColor(R.color.theme_text));
            groupOffButton.setTextColor(getResources().getColor(R.color.yrxhome_theme_blue));
        }
    }

    // 分组灯 控制
    public void updateGroupLampState(int state) {
        // Applies the same tag-and-color rule as updateGroupState to the lamp group buttons.
        groupLampOnButton.setTag(state);
        if ((int) groupLampOnButton.getTag() == stateOn) {
            groupLampOnButton.setTextColor(getResources().getColor(R.color.yrxhome_theme_blue));
            groupLampOffButton.setTextColor(getResources().getColor(R.color.theme_text));
        } else {
            groupLampOnButton.setTextColor(getResources().getColor(R.color.theme_text));
            groupLampOffButton.setTextColor(getResources().getColor(R.color.yrxhome_theme_blue));
        }
    }
}
