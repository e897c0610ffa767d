/*
 * Contract for a presenter that loads a home's guests, resolves an account to a uid and adds
 * members to a home.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IAddMemberPresenter extends IBasePresenter {
    void loadHomeGuest(long homeId);

    void getUidByAccount(String account);

    void addOwner(long homeId, String countryCode, String account, String nickName, boolean isAdmin);
}
