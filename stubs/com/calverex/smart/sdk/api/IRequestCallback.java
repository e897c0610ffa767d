// Stand-in for the cloud device SDK (com.calverex, not available): result of a cloud API request.
package com.calverex.smart.sdk.api;

public interface IRequestCallback {
    void onSuccess(Object result);

    void onFailure(String code, String error);
}
