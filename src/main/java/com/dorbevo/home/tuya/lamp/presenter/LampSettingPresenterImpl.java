package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.tuya.plug.presenter.DeviceSettingPresenterImpl;
import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;

/**
 * Lamp settings: the device settings presenter's OTA, info, removal, unsharing and reset.
 */
public class LampSettingPresenterImpl extends DeviceSettingPresenterImpl implements ILampSettingPresenter {

    public LampSettingPresenterImpl(IDeviceSettingView view, String devId) {
        super(view, devId);
    }
}
