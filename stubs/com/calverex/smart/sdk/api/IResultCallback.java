// Stand-in for the cloud device SDK (com.calverex, not available): result of a call with no value.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
