/*
 * Contract for a presenter that renames a device by id.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IRenameDevicePresenter extends IBasePresenter {
    void renameDevice(String devId, String name);
}
