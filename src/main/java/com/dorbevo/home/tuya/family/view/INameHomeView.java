/*
 * Declares callbacks for naming a home: creation yields the new HomeBean or an error code, while
 * an update reports one error-code state.
 */
package com.dorbevo.home.tuya.family.view;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.braderix.appcore.base.ui.mvp.IBaseView;

public interface INameHomeView extends IBaseView {
    void hideLoadingDialog();

    void showLoadingDialog();

    void notifyCreateHomeSuccess(HomeBean bean);

    void notifyCreateHomeFailed(String errorCode);

    void notifyUpdateHomeState(String errorCode);
}
