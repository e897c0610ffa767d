package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.SharedUserInfoBean;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

import java.util.List;

/**
 * The home management screen: the home, its devices, owners and guests, and the user's homes.
 */
public interface IHomeManagerView extends IBaseView {
    void notifyLoadHomeDetail(HomeBean bean);

    void notifyLoadHomeDevices(List<DeviceBean> list);

    void notifyLoadHomeMembers(List<MemberBean> list);

    void notifyLoadUserShareList(List<SharedUserInfoBean> list);

    void notifyLoadHomes(List<HomeBean> list);

    void notifyRequestFailed(String errorCode);
}
