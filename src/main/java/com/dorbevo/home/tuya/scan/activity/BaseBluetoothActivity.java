/*
 * Base activity that receives Bluetooth on/off and connect/disconnect events and GPS on/off
 * events, and in every case only writes a debug log. initBle creates one
 * BluetoothStateActionObserver and one GPSOnOffObserver and keeps neither, passing this activity
 * for all three constructor arguments of each. onCreate adds nothing to the parent's setup, so
 * this class creates no observer until initBle is called.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.bluetooth.BluetoothStateActionObserver;
import com.dorbevo.home.tuya.scan.bluetooth.GPSOnOffObserver;
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity;

public class BaseBluetoothActivity extends ThemeBaseActivity implements BluetoothStateActionObserver.BluetoothStateEvent, GPSOnOffObserver.GpsStateEvent {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initBle(){
        new BluetoothStateActionObserver(this, this, this);
        new GPSOnOffObserver(this, this, this);
    }

    @Override
    public void bluetoothStateOnChange() {
        DorbevoLog.debug("-->> debug bluetoothStateOnChange");
    }

    @Override
    public void bluetoothStateOffChange() {
        DorbevoLog.debug("-->> debug bluetoothStateOffChange");
    }

    @Override
    public void bluetoothConnected() {
        DorbevoLog.debug("-->> debug bluetoothConnected");
    }

    @Override
    public void bluetoothDisConnected() {
        DorbevoLog.debug("-->> debug bluetoothDisConnected");
    }

    @Override
    public void gspStateOnChange() {
        DorbevoLog.debug("-->> debug gspStateOnChange");
    }

    @Override
    public void gspStateOffChange() {
        DorbevoLog.debug("-->> debug gspStateOffChange");
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Pointer capture is not used here.
    }
}
