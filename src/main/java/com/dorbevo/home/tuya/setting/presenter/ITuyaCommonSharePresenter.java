/*
 * Contract for device sharing: looking up a user id from an account and the reverse, sharing
 * devices within a home, loading home details, and listing or removing a device's shared users.
 */
package com.dorbevo.home.tuya.setting.presenter;

import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface ITuyaCommonSharePresenter extends IBasePresenter {
    void getUidByAccount(String account);
    void getAccount(String uid, SharedUserInfoBean sharedUserInfoBean);
    void shareDevices(long homeId, String countryCode, String uid, List<String> devIds);
    void getHomeDetail(long homeId);
    void queryDevShareUserList(String devTuyaId);
    void removeMemberForSingleDevice(long uid, String devTuyaId);
}
