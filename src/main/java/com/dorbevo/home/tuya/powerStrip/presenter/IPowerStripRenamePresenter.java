/*
 * Declares two rename operations, one tied to a device id, each taking an offline data-point id
 * and new name.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface IPowerStripRenamePresenter extends IBasePresenter {

    void renameDevice(String devId, String offlineDpId, String name);

    void renamePowerStrip(String offlineDpId, String name);
}
