// Stand-in for the cloud device SDK (com.calverex, not available): pairing token.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String code, String error);
}
