/*
 * Declares sharing a list of devices in one home with an account, and looking up a user id from an
 * account.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface ISingleDeviceSharePresenter extends IBasePresenter {
    void shareDevices(long homeId, String countryCode, String account, List<String> deviceList);
    void getUidByAccount(String account);
}
