/*
 * Contract for loading the devices, filtered by name, that a new group can take.
 */
package com.dorbevo.home.tuya.group.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ICreateGroupPresenter extends IBasePresenter {

    void loadDevices(String name);
}
