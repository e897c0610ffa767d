/*
 * Contract for a presenter that creates a home with initial room names or renames an existing
 * home.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface INameHomePresenter extends IBasePresenter {
    void createHome(String homeName, List<String> roomNames);

    void updateHome(Long homeId, String newName);
}
