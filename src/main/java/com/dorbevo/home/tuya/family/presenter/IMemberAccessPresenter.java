/*
 * Contract for a presenter that loads a shared member's info and removes one device from their
 * access.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IMemberAccessPresenter extends IBasePresenter {
    void loadUserShareInfo(long userFriendId);
    void removeDevice(long userFriendId, String deviceId, int memberType);
}
