/*
 * Declares the device sharing presenter: list the users a device is shared with, load home
 * details, remove a member, look up an account or its uid, and share device ids with an account in
 * a home.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface ITuyaCommonSharePresenter extends IBasePresenter {
    void queryDevShareUserList(String devId);

    void getHomeDetail(long homeId);

    void removeMemberForSingleDevice(long id, String familyBeanId);

    void getAccount(String account, SharedUserInfoBean user);

    void shareDevices(long homeId, String account, String cc, List<String> devIds);

    void getUidByAccount(String account);
}
