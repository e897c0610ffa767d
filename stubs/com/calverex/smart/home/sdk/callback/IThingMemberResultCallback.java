// Stand-in for the cloud device SDK (com.calverex, not available): result of adding a home member.
package com.calverex.smart.home.sdk.callback;

import com.calverex.smart.home.sdk.bean.MemberBean;

public interface IThingMemberResultCallback {
    void onSuccess(MemberBean bean);

    void onError(String code, String error);
}
