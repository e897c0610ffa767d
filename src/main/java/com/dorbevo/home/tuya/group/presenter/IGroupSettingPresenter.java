/*
 * Contract for group settings: load home details, dismiss a group and refresh group info.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IGroupSettingPresenter extends IBasePresenter {

    void getHomeDetail(long homeId);

    void removeGroup(long groupId);

    void onGroupInfoUpdate(long groupId);

}
