/*
 * Declares a presenter that renames a lamp device by its id.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

public interface ILampRenamePresenter extends IBasePresenter {
    void renameLamp(String devId, String name);
}
