// Stand-in for the cloud device SDK (com.calverex, not available): progress of a firmware upgrade.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.OTAErrorMessageBean;

public interface IOtaListener {
    void onSuccess(int otaType);

    void onFailure(int otaType, String code, String error);

    void onFailureWithText(int otaType, String code, OTAErrorMessageBean messageBean);

    void onProgress(int otaType, int progress);

    void onStatusChanged(int otaStatus, int otaType);

    void onTimeout(int otaType);
}
