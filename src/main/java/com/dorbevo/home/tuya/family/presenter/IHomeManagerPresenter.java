/*
 * Contract for a presenter that loads homes with their details, members and devices, pages through
 * user shares, and switches or resets the current home.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IHomeManagerPresenter extends IBasePresenter {
    void getHomeDetail(long homeId);

    void loadHomeMembers(long homeId);

    void resetHome();

    void loadUserShareList(long lastUserFriendId);

    void loadHomes(boolean forceCache);

    void changeCurrentHome(long homeId);

    void loadHomeDevices(long homeId);
}
