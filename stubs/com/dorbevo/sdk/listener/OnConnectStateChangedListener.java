// Stand-in for the proprietary P2P camera SDK (com.dorbevo.sdk, native): the connection events of its devices.
package com.dorbevo.sdk.listener;

public interface OnConnectStateChangedListener {
    void onChangeServer(String uuid);

    void onConnLoopExit(String uuid);

    void onConnected(String uuid);

    void onDisconnected(String uuid);

    void onEveryConnectTimeResult(String uuid, int connectType, int code);

    void onEveryConnectTimeStart(String uuid, int connectType);

    void onStartLiveConnectionInfo(String uuid, int connectType, int sessionID);

    void onStartLiveResult(String uuid, int code, String msg);

    void onStartSDCardPlaybackConnectionInfo(String uuid, int connectType, int psessionID);
}
