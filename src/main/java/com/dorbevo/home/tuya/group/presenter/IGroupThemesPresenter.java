/*
 * Contract for a group themes screen: read group info, switch the work mode, send a theme value
 * and release resources.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.calverex.smart.android.mvp.presenter.IPresenter;

public interface IGroupThemesPresenter extends IPresenter {

    void loadGroupInfo(long groupId);

    void changeWorkMode(String dpId, String choose);

    void release();

    void setTheme(String controlCode, String colour);

}
