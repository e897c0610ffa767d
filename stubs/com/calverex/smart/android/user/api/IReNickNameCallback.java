// Stand-in for the cloud device SDK (com.calverex, not available): result of a nickname change.
package com.calverex.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
