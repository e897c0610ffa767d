/*
 * Contract for a presenter that manages one shared member: reading their account and share info,
 * renaming them, and ending sharing for all devices or for a single device.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IMemberPresenter extends IBasePresenter {
    void getAccount(String userId);

    void loadUserShareInfo(long userFriendId);

    void modifyRemarkName(long userFriendId, String remarkName);

    void removeUserShare(long userFriendId);

    void removeMemberForSingleDevice(long userFriendId, String deviceId);
}
