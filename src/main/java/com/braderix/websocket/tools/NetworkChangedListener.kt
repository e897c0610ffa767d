package com.braderix.websocket.tools

/**
 * Called by NetworkChangedReceiver for each connectivity broadcast it handles.
 */
internal interface NetworkChangedListener {
    /**
     * 网络状态发生变化时调用此方法
     *
     * @param isConnected 网络是否连接可用
     */
    fun onNetworkChanged(isConnected: Boolean)
}
