/*
 * Single-method callback that receives a string payload with an integer type.
 */
package org.webrtc;

public interface SdkBuriedDataCallBack {
    void onBuriedDataCallBack(String data, int type);
}
