/*
 * Contract for renaming a member's share nickname by share id.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ISetNamePresenter extends IBasePresenter {
    void modifyMemberNickname(long shareId, String newName);
}
