// Stand-in for the cloud device SDK (com.calverex, not available): result of a logout.
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
