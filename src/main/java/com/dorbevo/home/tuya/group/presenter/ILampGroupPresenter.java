/*
 * Contract for a lamp group screen: switch the work mode, refresh group info and release.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampGroupPresenter extends IBasePresenter {

    void changeWorkMode(String dp, String data);
    void onGroupInfoUpdate(long groupId);
    void release();
}
