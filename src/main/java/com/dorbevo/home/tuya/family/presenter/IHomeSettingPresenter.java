/*
 * Contract implemented by HomeSettingPresenterImpl; unlike its sibling presenter contracts, it
 * does not extend IBasePresenter.
 */
package com.dorbevo.home.tuya.family.presenter;

import com.calverex.smart.home.sdk.bean.HomeBean;

public interface IHomeSettingPresenter {
    void refreshHome();

    void removeHome(long homeId);

    void updateHome(HomeBean homeBean, String newName);
}
