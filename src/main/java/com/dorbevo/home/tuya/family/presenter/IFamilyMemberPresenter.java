/*
 * Contract for a presenter that resolves a user's account, loads a member's share info and removes
 * a member by friend id.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IFamilyMemberPresenter extends IBasePresenter {
    void getAccount(String userId);

    void loadUserShareInfo(long userFriendId);

    void removeMember(long userFriendId);
}
