/*
 * Builds a camera card in code as three stacked text rows. setDevice and setLightOn each store
 * their part and redraw the state text through updateState, so they can be called in either order.
 * A tap on the detection row reaches the listener only when both a listener and a device are set.
 */
package com.braderix.yrxhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braderix.yrxhome.bean.YRPlatformDevice;

/**
 * A camera card of the device list: the camera's name, its online and light state, and a
 * detection entry that goes to the listener.
 */
public class YRSmartDeviceCamView extends LinearLayout {
    private final TextView nameText;
    private final TextView stateText;
    private final TextView detectText;
    private YRPlatformDevice device;
    private SmartNormalCamDeviceViewListener listener;
    /**
     * lightOn is kept apart from the device and shown only while the device is online.
     */
    private boolean lightOn;

    public YRSmartDeviceCamView(Context context) {
        this(context, null);
    }

    public YRSmartDeviceCamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        nameText = new TextView(context);
        stateText = new TextView(context);
        detectText = new TextView(context);
        addView(nameText);
        addView(stateText);
        addView(detectText);
        detectText.setOnClickListener(v -> {
            if (listener != null && device != null) {
                listener.onGotoDetect(device);
            }
        });
    }

    public void setDevice(YRPlatformDevice device) {
        this.device = device;
        // A null device blanks the name and shows offline.
        nameText.setText(device == null ? "" : device.getName());
        updateState();
    }

    public void setListener(SmartNormalCamDeviceViewListener listener) {
        this.listener = listener;
    }

    public void setLightOn(boolean lightOn) {
        this.lightOn = lightOn;
        updateState();
    }

    private void updateState() {
        boolean online = device != null && device.getOnline();
        // Online with the light on gives "online · light on"; an offline device ignores lightOn.
        stateText.setText(online ? (lightOn ? "online · light on" : "online") : "offline");
    }
}
