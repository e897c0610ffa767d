// Stand-in for the cloud device SDK (com.calverex, not available): result of a timer call.
package com.calverex.smart.sdk.api;

public interface IResultStatusCallback {
    void onSuccess();

    void onError(String code, String error);
}
