/*
 * Presenter contract for saving a user-chosen name for a device.
 */
package com.braderix.yrxipc.paring.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ICustomNamePresenter extends IBasePresenter {

    void updateDeviceName(String deviceId, String deviceName);

}
