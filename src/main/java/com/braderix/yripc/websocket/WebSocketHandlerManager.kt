package com.braderix.yripc.websocket

object WebSocketHandlerManager {
    /**
     * Holds at most one handler per device id.
     */
    private val handlerMap: MutableMap<String, WebSocketHandler> = mutableMapOf()

    /**
     * 添加handler实例
     * @param deviceId [String] web id
     * @param model [String] 模块id
     */
    fun addHandler(deviceId: String, model: String) {
        // Empty ids are ignored here, and also in getHandler and removeHandler.
        if (deviceId.isEmpty()) return
        val wsHandler = handlerMap[deviceId]
        // An existing handler is kept, so a later call with a different model does not replace it.
        if (null == wsHandler) {
            handlerMap[deviceId] = WebSocketHandler(deviceId, model)
        }
    }

    /**
     * 根据id获取handler实例
     * @param deviceId [String] web id
     */
    fun getHandler(deviceId: String): WebSocketHandler? {
        if (deviceId.isEmpty()) return null
       return handlerMap[deviceId]
    }

    /**
     * 移除handler实例
     * @param deviceId [String] web id
     */
    fun removeHandler(deviceId: String) {
        if (deviceId.isEmpty()) return
        val wsHandler = handlerMap[deviceId]
        if (wsHandler!=null) {
            handlerMap.remove(deviceId)
        }
    }

    /**
     * 清理所有的数据
     */
    fun cleanAll() {
        handlerMap.clear()
    }
}
