/*
 * Contract for naming groups: create one in a room from device ids, or rename an existing group.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface INameGroupPresenter extends IBasePresenter {

    void createGroup(String name, String roomId, List<String> uids);
    void renameGroup(long groupId, String name);

}
