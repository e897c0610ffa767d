/*
 * Contract taking an email to get a uid, and sharing a home's devIds string with that email and a
 * data-point id list.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface ISingleDeviceSharePresenter extends IBasePresenter {
    void getUidByAccount(String email);

    void shareDevices(long homeId, String devIds, String email, List<String> dpIdList);
}
