/*
 * Calls a GpsStateEvent on each location-providers-changed broadcast, registering in the
 * constructor and unregistering when the owner reaches ON_DESTROY.
 */
package com.dorbevo.home.tuya.scan.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports location switched on or off, from the providers-changed broadcast, while the owner
 * lives.
 */
public class GPSOnOffObserver extends BroadcastReceiver implements LifecycleEventObserver {
    private final Context mContext;
    private final GpsStateEvent mEvent;

    public GPSOnOffObserver(Context context, LifecycleOwner owner, GpsStateEvent event) {
        mContext = context;
        mEvent = event;
        context.registerReceiver(this, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast fires for any provider change, so the GPS provider is queried each time; a
        // network-only change can repeat the same on or off call.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            mEvent.gspStateOnChange();
        } else {
            mEvent.gspStateOffChange();
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mContext.unregisterReceiver(this);
        }
    }

    /**
     * Callbacks arrive on the main thread, because the receiver is registered without a handler.
     */
    public interface GpsStateEvent {
        void gspStateOnChange();

        void gspStateOffChange();
    }
}
