/*
 * Contract for managing a group's members: load the group, search candidate devices by keyword and
 * submit a new list of device ids.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface IManageDevicePresenter extends IBasePresenter {

    void loadGroup(long groupId);
    void loadSelectDevices(long groupId, String keyword);
    void updateDeviceList(long groupId, List<String> deviceIds);

}
