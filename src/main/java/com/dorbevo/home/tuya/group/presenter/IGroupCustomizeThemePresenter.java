/*
 * Contract for a group theme-customizing screen: read group info, switch the work mode and send a
 * theme value.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.calverex.smart.android.mvp.presenter.IPresenter;

public interface IGroupCustomizeThemePresenter extends IPresenter {

    void loadGroupInfo(long groupId);

    void changeWorkMode(String dpId, String choose);

    void setTheme(String controlCode, String colour);
}
