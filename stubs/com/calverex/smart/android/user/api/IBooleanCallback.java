// Stand-in for the cloud device SDK (com.calverex, not available): result of a call with no value.
package com.calverex.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
