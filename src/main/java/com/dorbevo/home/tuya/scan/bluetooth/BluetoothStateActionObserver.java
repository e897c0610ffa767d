/*
 * Turns Bluetooth system broadcasts into calls on a BluetoothStateEvent. The constructor registers
 * the receiver for adapter state changes and for link connect and disconnect. It also subscribes
 * to the owner's lifecycle so that the receiver is unregistered on ON_DESTROY. Registration
 * therefore starts at construction and lasts until the owner is destroyed, and each instance
 * registers once.
 */
package com.dorbevo.home.tuya.scan.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Reports Bluetooth switched on or off and a device connected or gone, from the system broadcasts,
 * while the owner lives.
 */
public class BluetoothStateActionObserver extends BroadcastReceiver implements LifecycleEventObserver {
    private final Context mContext;
    private final BluetoothStateEvent mEvent;

    public BluetoothStateActionObserver(Context context, LifecycleOwner owner, BluetoothStateEvent event) {
        mContext = context;
        mEvent = event;
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(this, filter);
        owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Link actions are checked first; any other action that reaches the else branch is the
        // adapter state change, the only other one in the filter.
        if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
            mEvent.bluetoothConnected();
        } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
            mEvent.bluetoothDisConnected();
        } else {
            // A missing extra reads as ERROR, and transitional states such as TURNING_ON fall
            // through both branches, so only fully on or fully off is reported.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_ON) {
                mEvent.bluetoothStateOnChange();
            } else if (state == BluetoothAdapter.STATE_OFF) {
                mEvent.bluetoothStateOffChange();
            }
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            mContext.unregisterReceiver(this);
        }
    }

    public interface BluetoothStateEvent {
        void bluetoothStateOnChange();

        void bluetoothStateOffChange();

        void bluetoothConnected();

        void bluetoothDisConnected();
    }
}
