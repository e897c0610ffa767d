// Stand-in for the cloud device SDK (com.calverex, not available): result of a call with a value.
package com.calverex.smart.sdk.api;

public interface IThingDataCallback<T> {
    void onSuccess(T result);

    void onError(String code, String error);
}
