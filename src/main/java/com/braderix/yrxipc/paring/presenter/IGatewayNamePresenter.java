/*
 * Contract for renaming a sub-device or a gateway; both take gateway and device identifiers and
 * names.
 */
package com.braderix.yrxipc.paring.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IGatewayNamePresenter extends IBasePresenter {

    void nameSubDevice(String gatewayDeviceId, String gatewayName, String deviceId, String deviceName);

    void updateGatewayName(String gatewayDeviceId, String gatewayName, String deviceId, String deviceName);
}
