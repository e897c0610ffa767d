// Stand-in for the cloud device SDK (com.calverex, not available): result of a call with a value.
package com.calverex.smart.home.sdk.callback;

public interface IThingResultCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
