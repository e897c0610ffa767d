package com.braderix.yripc.websocket

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.braderix.YRCXSDK
import java.util.Locale
import java.util.UUID

object WebSocketApi {

    private val TAG = this::class.java.name

    /**
     * 检查cpc行为是否为get行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsAtrGet(method: String): Boolean {
        // This is an exact match that ignores case, so "ATR.GET" passes but "atr.get.x" does not.
        return method.equals("atr.get", true)
    }

    /**
     * 检查cpc行为是否为post行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsAtrPost(method: String): Boolean {
        return method.equals("atr.post", true)
    }

    /**
     * 检查cpc行为是否为set行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsAtrSet(method: String): Boolean {
        return method.equals("atr.set", true)
    }

    /**
     * 检查cpc行为是否为event行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsEvent(method: String): Boolean {
        // This is a prefix test that ignores case, so a bare "event." with nothing after it also
        // matches.
        return method.startsWith("event.", true)
    }

    /**
     * 检查cpc行为是否为notify行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsNotify(method: String): Boolean {
        return method.startsWith("notify.", true)
    }

    /**
     * 检查cpc行为是否为response行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsResponse(method: String): Boolean {
        return method.startsWith("response.", true)
    }

    /**
     * 检查cpc行为是否为service行为
     * @param method [String] 模块行为
     */
    fun checkMethodIsService(method: String): Boolean {
        return method.startsWith("service.", true)
    }

    /**
     * 检查模块行为是否为某个具体行为命令
     * @param method [String] 模块行为
     */
    fun checkNotifyCmd(method: String, cmd: String): Boolean {
        // Compares against the built name, so cmd "foo" matches "NOTIFY.foo" but not
        // "notify.foo.bar".
        return method.equals(createNotifyCmd(cmd), true)
    }

    /**
     * 创建一个模块发送的行为
     * @param cmd [String] 具体的命令
     */
    fun createEventCmd(cmd: String): String {
        return "event.$cmd"
    }

    /**
     * 创建一个模块接收的行为
     * @param cmd [String] 具体的命令
     */
    fun createNotifyCmd(cmd: String): String {
        return "notify.$cmd"
    }

    /**
     * 创建一个模块发送的行为
     * @param cmd [String] 具体的命令
     */
    fun createResponseCmd(cmd: String): String {
        return "response.$cmd"
    }

    /**
     * 创建一个模块发送的行为
     * @param cmd [String] 具体的命令
     */
    fun createServiceCmd(cmd: String): String {
        return "service.$cmd"
    }

    /**
     * 生成一个唯一数字
     */
    fun createUUID16(): String {
        // A negative 32-bit hash of a random UUID is negated, giving at most 10 digits. "%015d"
        // pads it to 15 digits, and the leading "1" makes 16 digits with no leading zero. For
        // example, a hash of -42 gives "1000000000000042".
        val uid = UUID.randomUUID().toString()
        val uidValue = uid.hashCode().toLong().let { if (it < 0) -(it) else it }
        val uidStr = String.format(Locale.ENGLISH, "%015d", uidValue)
        return "1$uidStr"
    }

    /**
     * 读取数据
     * @param deviceId  [String] 被操作的设备id
     * @param model [String] 被操作的设备模块
     * @param msgId  [String] 唯一标识
     * @param cmd [Any] 读取参数
     * @param version [String] 协议版本 1.0
     * @param callback [Function1] 读取完成后的回调
     */
    fun getAtr(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit,
    ) {
        // Shorthand for sendData with method "atr.get". The version defaults to "1.0".
        sendData(deviceId, model, "atr.get", msgId, cmd, version, callback)
    }

    /**
     * webSocket发送数据
     * @param deviceId  [String] 被操作的设备id
     * @param model [String] 被操作的设备模块
     * @param msgId  [String] 唯一标识
     * @param cmd [Any] 发送参数
     * @param version [String] 协议版本 1.0
     * @param callback [Function1] 发送状态的回调
     */
    fun sendData(
        deviceId: String,
        model: String,
        method: String,
        msgId: String,
        cmd: Any,
        version: String,
        callback: (Boolean) -> Unit,
    ) {
        // The SDK token is sent as identifier, and time is a Unix time in seconds. The device id
        // goes under "uuid", and the payload is nested under the inner "data".
        val params = mutableMapOf(
            "identifier" to YRCXSDK.getToken(),
            "data" to mapOf(
                "method" to method,
                "msg_id" to msgId,
                "ver" to version,
                "origin" to 1,
                "time" to System.currentTimeMillis() / 1000,
                "uuid" to deviceId,
                "device_model" to model,
                "data" to cmd
            )
        )
        YRLog.instance.log(TAG, "-->> sendData params $params")
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/send", params) {
            YRLog.instance.log(TAG, "-->> sendData response $it")
            // Success needs both middle-service code 1000 and a response that parses as true. Any
            // other outcome reports false.
            val status = it.code ==1000 && DataFormatUtil.parseBoolean(it.responsed)
            callback(status)
        }
    }

    /**
     * 操作服务
     * @param deviceId  [String] 被操作的设备id
     * @param model [String] 被操作的设备模块
     * @param msgId  [String] 唯一标识
     * @param cmd [String] 服务名
     * @param param [Any] 操作参数
     * @param version [String] 协议版本 1.0
     * @param callback [(Boolean)] 操作完成后的回调
     */
    fun service(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: String,
        param: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit,
    ) {
        // The service name becomes the method "service.<cmd>", and param is sent as the payload.
        sendData(deviceId, model, createServiceCmd(cmd), msgId, param, version, callback)
    }

    /**
     * 设置数据
     * @param deviceId  [String] 被操作的设备id
     * @param model [String] 被操作的设备模块
     * @param msgId  [String] 唯一标识
     * @param cmd [Any] 设置参数
     * @param version [String] 协议版本 1.0
     * @param callback [(Boolean)] 设置完成后的回调
     */
    fun setAtr(
        deviceId: String,
        model: String,
        msgId: String,
        cmd: Any,
        version: String = "1.0",
        callback: (Boolean) -> Unit,
    ) {
        // Same as getAtr, but with method "atr.set".
        sendData(deviceId, model, "atr.set", msgId, cmd, version, callback)
    }

}
