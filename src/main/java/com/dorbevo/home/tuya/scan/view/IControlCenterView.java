/*
 * Callbacks receiving a loaded HomeBean, or an error message on failure.
 */
package com.dorbevo.home.tuya.scan.view;

import com.calverex.smart.home.sdk.bean.HomeBean;

public interface IControlCenterView {
    void notifyGetHomeDetailSuccess(HomeBean bean);
    void notifyGetHomeDetailFailed(String errorMsg);
}
