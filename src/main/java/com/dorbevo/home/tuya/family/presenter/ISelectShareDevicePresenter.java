/*
 * Contract for sharing devices either with an account inside a home or with an existing share
 * entry.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.braderix.appcore.base.ui.mvp.IBasePresenter;

import java.util.List;

public interface ISelectShareDevicePresenter extends IBasePresenter {
    void addShareWithHomeId(long homeId, String countryCode, String account, List<String> deviceIds);

    void addShareWithMemberId(long shareId, List<String> deviceIds);
}
