// Stand-in for the cloud device SDK (com.calverex, not available): result of a home call.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.HomeBean;

public interface IThingHomeResultCallback {
    void onSuccess(HomeBean bean);

    void onError(String code, String error);
}
