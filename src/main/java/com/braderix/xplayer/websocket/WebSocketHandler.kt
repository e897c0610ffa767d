/*
 * Sends get, set and service requests for one device through WebSocketApi, tags each with a
 * generated message id, and matches incoming replies back to the waiting callbacks. Each request
 * stores a result callback under its id and posts a 10-second timeout on the main looper. A
 * matching reply invokes the callback and cancels the timeout; if the timeout fires first, it
 * removes the callback and reports a timeout map instead. Service requests can also wait on a pair
 * of method name and id, with their own callback and timeout. Replies arrive through a
 * middle-service listener registered at construction, and every accepted reply is also passed to
 * all added listeners.
 */
package com.braderix.xplayer.websocket

import android.os.Handler
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.braderix.xplayer.base.XpConfigureManager

class WebSocketHandler(
	private var deviceId: String,
	var model: String
) {
	


	/**
	 * Appended to each message id and raised by one per request.
	 */
	private var requestSeq = 0
	private val className = WebSocketHandler::class.java.name
	/**
	 * Pending replies keyed by message id; an entry lives until its reply or its timeout removes
	 * it.
	 */
	private val resultCallbacks = mutableMapOf<String, (String, Map<String, Any>) -> Unit>()
	/**
	 * Keyed first by the method name expected in the reply, then by message id.
	 */
	private val methodCallbacks = mutableMapOf<String, MutableMap<String, (String, Map<String, Any>) -> Unit>>()
	private val mainHandler = Handler(Looper.getMainLooper())
	/**
	 * The posted runnables are kept so removeCallbacks can cancel the same instance.
	 */
	private val commandTimeouts = mutableMapOf<String, Runnable>()
	private val methodTimeouts = mutableMapOf<String, MutableMap<String, Runnable>>()
	/**
	 * Receive the parsed data of every accepted reply, whatever its message id.
	 */
	private val listeners = mutableListOf<(Any?) -> Unit>()


	init {

		// Registered in the constructor, so replies can be dispatched as soon as the handler
		// exists.
		registerReceiveListener()
	}

	/**
	 * 设置白光灯开关
	 */

    fun setWhiteLight(
        type: Int,
        callback: (Any?) -> Unit,
        resultCallback: (String, Map<String, Any>) -> Unit
    ) {

        var json = mapOf(
            "WhiteLightSw" to type,
        )

        setAttribute(deviceId, model, json, callback, resultCallback)
    }


	fun sendMovePtzSpeed(
		speed: Float,
		callback: (Any?) -> Unit,
		resultCallback: (String, Map<String, Any>) -> Unit
	) {

		// Sends MovePTZ inside a set request body, while movePtz sends it as a service command.
		var json = mapOf(
			"func" to "MovePTZ",
			"param" to mapOf(
				"direction" to speed
			),
		)


		setAttribute(deviceId, model,json, callback, resultCallback)
	}

	/**
	 * 发送PTZ指令
	 */
	fun movePtz(
		direction: Int,
		callback: (Any?) -> Unit,
		resultCallback: (String, Map<String, Any>) -> Unit
	) {

		var json = mapOf(
			"direction" to direction
		)


		sendCommand(deviceId, model, "MovePTZ", json, callback, resultCallback)
	}
	fun sendCommand(
		deviceId: String,
		model: String,
		cmd: String,
		param: Any,
		callback: (Any?)->Unit,
		resultCallback: (String, Map<String, Any>) -> Unit,
		respKey: String = "",
		respResultCallback: (String, Map<String, Any>) -> Unit = { _, _ -> }
	) {
		// Callbacks and timeouts are stored before sending, so a fast reply already finds its
		// callback.
		val msgId = nextMessageId()
		scheduleCommandTimeout(msgId, resultCallback)
		addResultCallback(msgId, resultCallback)
		// With the default empty respKey, these two calls return early and only the id-keyed
		// callback waits.
		scheduleMethodTimeout(respKey, msgId, respResultCallback)
		addMethodCallback(respKey, msgId, respResultCallback)
		// callback gets what WebSocketApi reports about the send; the device reply comes later
		// through dispatchResponse.
		WebSocketApi.sendServiceRequest(deviceId, model, msgId, cmd, param) {
			callback.invoke(it)
		}
	}

	fun getLocalVideoTime(
		params: Map<String, Any>,
		callback: (Any?) -> Unit,
		resultCallback: (String, Map<String, Any>) -> Unit,
		respKey: String,
		respResultCallback: (String, Map<String, Any>) -> Unit
	) {
		sendCommand(deviceId, model, "GetLocalVideoTime", params, callback, resultCallback, respKey, respResultCallback)
	}

	fun getDeviceAttributes(callback: (Any?) -> Unit, resultCallback: (String, Map<String, Any>) -> Unit) {
		val attributes = listOf("FirmwareVer", "Timezone", "OTAStatus", "OnlineStatus", "RSSI", "ProductName", "WhiteLightSw")
		getAttribute(deviceId, model, attributes, callback, resultCallback)
	}

	fun getOtaStatus(callback: (Any?) -> Unit, resultCallback: (String, Map<String, Any>) -> Unit) {
		getAttribute(deviceId, model, listOf("OTAStatus"), callback, resultCallback)
	}

	fun getSdCardInfo(callback: (Any?) -> Unit, resultCallback: (String, Map<String, Any>) -> Unit) {
		getAttribute(deviceId, model, listOf("SdCardInfo"), callback, resultCallback)
	}

	fun addListener(callback: (Any?)->Unit) {
		// Lambdas compare by reference, so adding the same instance twice keeps one entry.
		if (listeners.contains(callback)) {
			return
		}
		listeners.add(callback)
	}

	fun removeListener(callback: (Any?)->Unit) {
		if (!listeners.contains(callback)) {
			return
		}
		listeners.remove(callback)
	}

	fun dispatchResponse(response: Map<String, Any>?) {
		// Null or empty maps, and maps without a data key, notify nobody.
		if (response.isNullOrEmpty()) {
			return
		}
		if (response.containsKey("data")) {
			val data = DataFormatUtil.parseParamAsString(response, "data")
			val result = JsonConvertUtil.convertData(data, object : TypeToken<Map<String, Any>>() {})
			val resultMap = result as Map<String, Any>?
			val uuid = DataFormatUtil.parseParamAsString(resultMap, "uuid")
			// A reply for another device is skipped; if either id is empty, the reply is accepted.
			// For example, deviceId "ab12" accepts uuid "AB12" because case is ignored.
			if (deviceId.isNotEmpty() && uuid.isNotEmpty() && !deviceId.equals(uuid, ignoreCase = true)) {
				return
			}
			val msgId = DataFormatUtil.parseParamAsString(resultMap, "msg_id")
			// The id callback runs once, then it is removed and its timeout is cancelled, so a
			// duplicate reply finds nothing.
			if (resultCallbacks.containsKey(msgId)) {
				resultCallbacks[msgId]?.invoke(msgId, resultMap ?: mapOf())
				removeResultCallback(msgId)
				removeCommandTimeout(msgId)
			}
			val method = DataFormatUtil.parseParamAsString(resultMap, "method")
			// Fires only when both the reply's method and its msg_id match an entry added by
			// sendCommand with a non-empty respKey.
			methodCallbacks[method]?.takeIf { it.containsKey(msgId) }?.let {
				methodCallbacks[method]?.get(msgId)?.invoke(msgId, resultMap ?: mapOf())
				removeMethodCallback(method, msgId)
				removeMethodTimeout(method, msgId)
			}
			// Listeners get the parsed map even when no callback matched.
			listeners.forEach { it.invoke(result) }
		}
	}

	private fun registerReceiveListener() {
		val params = mutableMapOf<String, Any>()
		params["identifier"] = XpConfigureManager.sdkValueN
		YRMiddleServiceManager.listening("yrcx://yrwebsocket/receivemsg/add", this, params) {
			onResponse(it)
		}
	}

	private fun onResponse(response: YRMiddleServiceResponse<*>) {
		// Non-OK responses, and OK ones whose payload is not a map, are ignored.
		when (response.code) {
			YRMiddleServiceResponse.CODE_OK -> {
				val content = response.responsed
				dispatchResponse(content as? Map<String, Any>)
			}
			else -> {}
		}
	}

	private fun scheduleMethodTimeout(method: String, msgId: String, callback: (String, Map<String, Any>) -> Unit) {
		// An empty method name means no method-keyed reply was requested.
		if (method.isEmpty() || msgId.isEmpty()) {
			return
		}
		if (methodTimeouts[method] == null) {
			methodTimeouts[method] = mutableMapOf()
		}
		// When it fires, the runnable drops its own entry and the method callback, then reports a
		// timeout.
		methodTimeouts[method]?.set(msgId, Runnable {
			methodTimeouts[method]?.remove(msgId)
			removeMethodCallback(method, msgId)
			notifyMsgTimeout(callback, msgId)
		})
		methodTimeouts[method]?.get(msgId)?.let {
			// Runs 10000 ms later on the main thread unless removeMethodTimeout cancels it first.
			mainHandler.postDelayed(it, 10000L)
		}
	}

	/**
	 * 添加动作结果回调
	 */
	private fun addMethodCallback(method: String, msgId: String, callback: (String, Map<String, Any>) -> Unit) {
		if (method.isEmpty() || msgId.isEmpty()) {
			return
		}
		if (methodCallbacks[method] == null) {
			methodCallbacks[method] = mutableMapOf()
		}
		methodCallbacks[method]?.set(msgId, callback)
	}

	private fun notifyMsgTimeout(callback: (String, Map<String, Any>) -> Unit, msgId: String) {
		// Method timeouts carry msg_id and the timeout flag, while notifyKeyTimeout sends only the
		// flag.
		callback.invoke(msgId, mapOf("msg_id" to msgId,"timeout" to true))
	}

	private fun notifyKeyTimeout(callback: (String, Map<String, Any>) -> Unit, key: String) {
		callback.invoke(key, mapOf("timeout" to true))
	}

	private fun removeMethodTimeout(method: String, msgId: String): Boolean {
		if (method.isNotEmpty() && methodTimeouts.containsKey(method) && methodTimeouts[method]?.containsKey(msgId) == true) {
			methodTimeouts[method]?.get(msgId)?.let {
				mainHandler.removeCallbacks(it)
			}
			methodTimeouts[method]?.remove(msgId)
		}
		return true
	}

	private fun removeMethodCallback(method: String, msgId: String): Boolean {
		if (method.isNotEmpty() && methodCallbacks.containsKey(method) && methodCallbacks[method]?.containsKey(msgId) == true) {
			methodCallbacks[method]?.remove(msgId)
		}
		return true
	}

	private fun nextMessageId(): String {
		// For example, the third request gives "ad-", then the generated part, then "-3".
		requestSeq++
		return "ad-" + WebSocketApi.generateMsgId() + "-" + requestSeq
	}

	private fun scheduleCommandTimeout(msgId: String, callback: (String, Map<String, Any>) -> Unit) {
		// When it fires, it drops the entry and the result callback, then reports the id with a
		// timeout-only map.
		commandTimeouts[msgId] = Runnable {
			commandTimeouts.remove(msgId)
			removeResultCallback(msgId)
			notifyKeyTimeout(callback, msgId)
		}
		commandTimeouts[msgId]?.let {
			mainHandler.postDelayed(it, 10000L)
		}
	}

	private fun removeCommandTimeout(msgId: String): Boolean {
		// An empty or unknown id, such as from a reply without msg_id, changes nothing.
		if (msgId.isNotEmpty() && commandTimeouts.containsKey(msgId)) {
			commandTimeouts[msgId]?.let {
				mainHandler.removeCallbacks(it)
			}
			commandTimeouts.remove(msgId)
		}
		return true
	}

	private fun addResultCallback(msgId: String, callback: (String, Map<String, Any>) -> Unit) {
		resultCallbacks[msgId] = callback
	}

	private fun removeResultCallback(msgId: String): Boolean {
		if (msgId.isNotEmpty() && resultCallbacks.containsKey(msgId)) {
			resultCallbacks.remove(msgId)
		}
		return true
	}

	/**
	 * Registers the same way as sendCommand but with no method-keyed wait; callers pass a list of
	 * attribute names.
	 */
	private fun getAttribute(deviceId: String, model: String, attribute: Any,  callback: (Any?) -> Unit,  resultCallback: (String, Map<String, Any>) -> Unit) {
		val msgId = nextMessageId()
		scheduleCommandTimeout(msgId, resultCallback)
		addResultCallback(msgId, resultCallback)
		WebSocketApi.sendGetRequest(deviceId, model, msgId, attribute) {
			callback.invoke(it)
		}
	}

	/**
	 * Callers pass a map of attribute names to the values to write.
	 */
	private fun setAttribute(deviceId: String, model: String, attribute: Any, callback: (Any?) -> Unit, resultCallback: (String, Map<String, Any>) -> Unit) {
		val msgId = nextMessageId()
		scheduleCommandTimeout(msgId, resultCallback)
		addResultCallback(msgId, resultCallback)
		WebSocketApi.sendSetRequest(deviceId, model, msgId, attribute) {
			callback.invoke(it)
		}
	}
}
