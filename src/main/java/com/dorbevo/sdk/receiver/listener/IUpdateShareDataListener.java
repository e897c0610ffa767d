/*
 * Receives a status code; UpdateShareDataPresenter always passes StateCode.SUCCESS.code.
 */
package com.dorbevo.sdk.receiver.listener;

public interface IUpdateShareDataListener {
    void onShareDataUpdated(int code);
}
