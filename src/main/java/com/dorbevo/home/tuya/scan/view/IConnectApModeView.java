/*
 * Callbacks reporting whether a token was obtained, with the token.
 */
package com.dorbevo.home.tuya.scan.view;

public interface IConnectApModeView extends IBaseView{
    void onGetTokenSuccess(String token);
    void onGetTokenFailed();
}
