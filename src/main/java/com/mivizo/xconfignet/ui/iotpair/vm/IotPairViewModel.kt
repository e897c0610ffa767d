/*
 * Drives device pairing screens through LiveData: per-second counters for pairing and BLE
 * scanning, a hotspot pairing flow that then polls the hotspot connection status, and several
 * sources for the pairing outcome. Outcomes from the IoT core register-result query, from MQTT
 * messages on the user's topic and from the cloud-device activator all end as a ScopeTaskResult
 * with state SUCCESS in scanningLoadingState. In that result, type 1 with an id means the device
 * came online, and isTimeOver marks a failure. Most outside work goes through
 * YRMiddleServiceManager routes that answer in callbacks. Each MQTT register method has an
 * unregister counterpart that sends the same client handle and key, or the same topic, with a
 * remove option or route.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.base.middleservice.YRMiddleServiceResponse
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.ScopeTaskResult
import com.mivizo.base.utils.runScopeTask
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.base.CfgnwConfigureManager
import com.mivizo.xconfignet.bean.IotMqttResponse
import com.mivizo.xconfignet.bean.ScanningResult
import com.mivizo.xconfignet.bean.TuyaActivatorModel
import com.mivizo.xconfignet.bean.TuyaScanBleDevice
import com.mivizo.xconfignet.repository.IotPairRepository
import com.google.gson.reflect.TypeToken
import com.braderix.YRCXSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import com.mivizo.lib.yriotcore.IotCoreManager
import com.mivizo.xconfignet.repository.PairRepository

/**
 * IOT设备配网ViewModel
 */
class IotPairViewModel : IotCfgnwViewModel() {

    // 配网启动倒计时
    var starPairCount = MutableLiveData<Int>()
    /**
     * Handle to the running pairing counter, kept so that a new start or a stop can cancel it
     * before another counter writes to starPairCount.
     */
    private var startPairCountJob: Job? = null

    // 配网扫描结果状态
    val scanningLoadingState = MutableLiveData(ScopeTaskResult<ScanningResult>())

    // 蓝牙设备扫描倒计时
    var bleDeviceScanCount = MutableLiveData<Int>()
    /**
     * Handle to the running BLE scan counter; checkBleDeviceScanCounting reads whether it is still
     * active.
     */
    private var bleDeviceScanCountJob: Job? = null

    // 当前扫描到的蓝牙设备数据
    var currentTuyaBleDeviceData = MutableLiveData<TuyaScanBleDevice>()

    // 热点配网时，查询热点连接状态标记
    var netSpotStatusIsQuerying = false

    /**
     * Base of the per-user MQTT topic; received messages are matched against this prefix plus the
     * uid from CfgnwConfigureManager.
     */
    private val USER_TOPIC_PREFIX = "icv1/user"
    /**
     * Positional format pattern that yields the prefix, a slash and one argument; the subscribe
     * and unsubscribe routes fill it with YRCXSDK.getUserAccount().
     */
    private val TOPIC_FORMATTER_FOR_USER = "$USER_TOPIC_PREFIX/%1\$s"

    /**
     * 启动配网倒计时
     */
    private fun startPairCounting(registerCode: String) {
        // Cancels any earlier counter first, so two jobs never post interleaved values to
        // starPairCount.
        stopPairCounting()
        // Set synchronously so observers see 0 at once, before the first asynchronous tick
        // arrives.
        starPairCount.value = 0
        // Tied to viewModelScope, so the counter also stops when the ViewModel is cleared.
        startPairCountJob = viewModelScope.launch {
            var count = 0
            // The flow body runs once per attempt: it bumps the shared count, posts it and then
            // throws, so each retry is one tick.
            flow<Int> {
                // The count lives outside the flow, so it keeps growing across retries instead of
                // restarting at 1.
                count++
                starPairCount.postValue(count)
                // Nothing reads the emitted value because collect is empty; the LiveData post is
                // the real output.
                emit(count)
                // 抛出异常以便由retry驱动下一次计数
                throw IllegalStateException("pair counting")
            }.retry(IotPairRepository.SCANNING_TIME_LIMIT.toLong()) {
                // This delay in the retry predicate is what spaces the ticks one second apart.
                delay(1000)
                // Always asks for another attempt, so only the retry limit or a cancellation ends
                // the counting.
                true
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Reached once the retries run out: the final exception is absorbed here and
                    // the job completes normally instead of failing.
                    count = 0
                }
                .collect { }
        }
    }

    /**
     * 停止配网倒计时
     */
    private fun stopPairCounting() {
        // Cancelling only an active job makes repeated stops, or a stop before any start, a no-op.
        if (startPairCountJob?.isActive == true) {
            startPairCountJob?.cancel()
        }
    }

    /**
     * 验证配网结果
     *
     * @param registerCode 注册码
     * @param checkType 验证类型
     */
    fun checkDeviceRegisterResult(registerCode: String = "", mode: String = "") {
        // Launched on viewModelScope, so the LiveData write at the end of the task runs on the
        // main dispatcher.
        viewModelScope.launch {
            checkDeviceRegisterResultTask(mode)
        }
    }

    /**
     * The register result of this flow's register code on the IoT core server: code 2000 is a
     * device that came online (type 1 with its id); otherwise the pairing failed (time over), unless
     * the check was made to continue when it fails.
     */
    private suspend fun checkDeviceRegisterResultTask(checkType: String) {
        // The register code comes from the shared pairing ViewModel, not from the caller's
        // argument, so it must be set before this check runs.
        val registerCode = IotSmartCfgSharedViewModel.cfgnwRegisterCode
        // Errors in the register-result flow are swallowed, and firstOrNull takes only the first
        // emission, so a failed or empty query leaves results null.
        val results = IotCoreManager.getIotCoreApi()?.getLastRegisterResult()?.catch { }?.firstOrNull()?.data
        // Only the entry whose register code matches this pairing counts; with no match, result is
        // null and the code falls through to the failure branches.
        val result = results?.firstOrNull { it.registerCode == registerCode }
        val scanningResult = ScanningResult()
        // A null result fails this test, so a missing record is treated like any other non-2000
        // code.
        if (result?.lastCode == 2000) {
            scanningResult.type = 1
            scanningResult.uuid = result.deviceId
        } else if (checkType == CFGNW_VM_KEY_REGISTER_CHECK_TYPE_CONTINUE_WHEN_FAIL) {
            return
        } else {
            scanningResult.type = 0
            scanningResult.isTimeOver = true
        }
        // A failure is still published with state SUCCESS; observers must tell outcomes apart by
        // type and isTimeOver.
        scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
            state = "SUCCESS"
            data = scanningResult
        }
    }

    /**
     * Thin wrapper that turns the hotspot credentials into the repository's pairing flow for
     * runScopeTask.
     */
    private fun netSpotPairTask(ssid: String, password: String): Flow<Boolean> =
        PairRepository.startNetSpotScanning(ssid, password)

    /**
     * Every status value that the repository emits replaces the LiveData value, so observers see
     * the stream of statuses, not just one.
     */
    private suspend fun queryNetSpotStatusTask(stateLoadingState: MutableLiveData<ScopeTaskResult<Int>>) {
        // An upstream error is turned into a final status of 0, so the observer always gets a
        // value instead of an exception.
        PairRepository.queryNetSpotStatus(System.currentTimeMillis()).catch { emit(0) }.collect { status ->
            stateLoadingState.value = ScopeTaskResult<Int>().apply {
                state = "SUCCESS"
                data = status
            }
        }
    }

    /**
     * With the current home, the cloud device SDK activates the device; an activated device is
     * type 1, a failure is over time.
     */
    private fun startTuyaActivatorCallback(activatorMode: String, activatorModel: TuyaActivatorModel): (Boolean, Long) -> Unit = activator@{ success, homeId ->
        if (!success) {
            // A failed home-id lookup ends the attempt at once as a timeout; the activator route
            // is never called.
            scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
                state = "SUCCESS"
                data = ScanningResult().apply { isTimeOver = true }
            }
            // The label returns from the lambda only, not from startTuyaActivatorCallback.
            return@activator
        }
        // The home id must be stored before the model is serialized on the next line, or the
        // activator request would go out without it.
        activatorModel.homeId = homeId
        // The route takes the model as a JSON string under activator_model, next to the mode
        // string.
        val params = mapOf("activator_mode" to activatorMode, "activator_model" to (JsonConvertUtil.convertToJson(activatorModel) ?: ""))
        // The result arrives in the callback; nothing here waits for it.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_tuya_activator", params) { response ->
            val dataMap: Map<String, Any?>? = JsonConvertUtil.convertData(response?.responsed as? String, object : TypeToken<Map<String, Any?>>() {})
            val scanningResult = ScanningResult()
            // Success needs both a CODE_OK response and a true state field; anything else is
            // reported as a timeout.
            if (response?.code == YRMiddleServiceResponse.CODE_OK && DataFormatUtil.parseParamAsBoolean(dataMap, "state")) {
                scanningResult.type = 1
                // The device id and product id are read from the dev_id and product_id fields of
                // the response map.
                scanningResult.uuid = DataFormatUtil.parseParamAsString(dataMap, "dev_id")
                scanningResult.productId = DataFormatUtil.parseParamAsString(dataMap, "product_id")
            } else {
                scanningResult.isTimeOver = true
            }
            scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
                state = "SUCCESS"
                data = scanningResult
            }
        }
    }

    /**
     * 功能测试代码，发布MQTT消息
     */
    fun publishErrorMqttMessage(lifecycleOwner: LifecycleOwner) {
        // Publishes a hand-written register_device_update message with code 2000 to the user's
        // topic, in the format that the MQTT listeners below parse as a successful pairing.
        val params = mutableMapOf<String, Any?>()
        // Uses the same uid-based topic that registerMqttMessageListener filters on, so its own
        // listener can receive this message.
        val topic = "${USER_TOPIC_PREFIX}/${CfgnwConfigureManager.obtainUid()}"
        params["topic"] = topic
        params["payload"] = "{\"timestamp\":1653967129,\"type\":\"register_device_update\",\"data\":{\"code\": 2000, \"device_id\":\"0ce3deba7c0dce1\"}}"
        YRMiddleServiceManager.requestAsync("yrcx://yrmqtt/publish", params) { response ->
            XLogHelper.d(javaClass.name, "-->> debug publishErrorMqttMessage response $response")
        }
    }

    /**
     * 查询当前家庭ID
     *
     * @param callback 回调，获取当前家庭ID结果
     */
    fun queryTuyaCurrentHomeId(callback: (success: Boolean, homeId: Long) -> Unit) {
        // Sends an empty parameter map; the callback always fires exactly once with a state and a
        // home id.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/query_current_home_id", HashMap<String, Any?>()) { response ->
            if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                // Inside this branch the code is always CODE_OK; it is read again only for the log
                // line.
                val code = response.code
                val responseData: String = response.responsed as String
                XLogHelper.d(javaClass.name, "-->> debug startTuyaActivator query_current_home_id code = ${code} data = $responseData")
                val dataMap: Map<String, Any?>? = JsonConvertUtil.convertData(responseData, object : TypeToken<Map<String, Any?>>() {})
                val state = DataFormatUtil.parseParamAsBoolean(dataMap, "state")
                // Gson parses JSON numbers in an untyped map as Double, so the home id is read as
                // a double and then narrowed to Long.
                val homeId = DataFormatUtil.parseParamAsDouble(dataMap, "home_id").toLong()
                callback.invoke(state, homeId)
            } else {
                // A non-OK or null response reports failure with home id 0.
                callback.invoke(false, 0)
            }
        }
    }

    /**
     * 注册MQTT消息监听器
     */
    fun registerMqttMessageListener(lifecycleOwner: LifecycleOwner) {
        // The client handle and key identify this listener; unregisterMqttMessageListener sends
        // the same pair with option remove.
        val params = mutableMapOf<String, Any?>(
            "client_handle" to "client_handle_iot",
            "key" to "config_net_scan",
            "option" to "listen"
        )
        // The listener is bound to the lifecycleOwner passed in, and its callback can fire many
        // times, once per MQTT message.
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_message_listener", lifecycleOwner, params) { response ->
            XLogHelper.d(javaClass.name, "-->> debug IotWaitingOnlineFragment registerMqttMessageListener response $response")
            if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                // The payload is a JSON string describing one message: the client handle, a status
                // flag, the topic and the body.
                val responseData = DataFormatUtil.parseString(response.responsed)
                val result: Map<String, Any?>? = JsonConvertUtil.convertData(responseData, object : TypeToken<Map<String, Any?>>() {})
                XLogHelper.d(IotPairViewModel::class.java.name, "-->> debug IotWaitingOnlineFragment registerMqttMessageListener result $result")
                val resultClientHandle = DataFormatUtil.parseParamAsString(result, "clientHandle")
                val resultStatus = DataFormatUtil.parseParamAsBoolean(result, "status")
                val resultTopic = DataFormatUtil.parseParamAsString(result, "topic")
                val resultBody = DataFormatUtil.parseParamAsString(result, "body")
                //
                val topicOfUser = "${USER_TOPIC_PREFIX}/${CfgnwConfigureManager.obtainUid()}"
                // Messages for other topics are ignored; only the per-user topic carries pairing
                // events.
                if (resultTopic == topicOfUser) {
                    val iotResponse: IotMqttResponse? = JsonConvertUtil.convertData(resultBody, object : TypeToken<IotMqttResponse>() {})
                    // Only register_device_update changes state; device_unbinded and any other
                    // type are ignored.
                    when (iotResponse?.type) {
                        "device_unbinded" -> {} // 事件类型：设备解绑
                        "register_device_update" -> {
                            val scanningResult = ScanningResult()
                            // The code is read through a double conversion because Gson turns JSON
                            // numbers into Double inside untyped maps.
                            val registerCode = DataFormatUtil.parseParamAsDouble(iotResponse?.data as Map<String, Any?>?, "code").toInt()
                            // 2000 is the same success code that checkDeviceRegisterResultTask
                            // tests against the register-result query.
                            if (registerCode == 2000) {
                                // 配网成功的设备信息
                                scanningResult.type = 1
                                scanningResult.uuid = DataFormatUtil.parseParamAsString(iotResponse?.data as Map<String, Any?>?, "device_id")
                            } else {
                                // 配网失败的设备信息
                                scanningResult.type = 0
                                scanningResult.isTimeOver = true
                            }
                            // Assigned with value rather than postValue, so this callback has to
                            // arrive on the main thread.
                            scanningLoadingState.value = ScopeTaskResult<ScanningResult>().apply {
                                state = "SUCCESS"
                                data = scanningResult
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 注册MQTT订阅监听器
     */
    fun registerMqttSubscribeListener(lifecycle: Any) {
        // This callback goes to the subscribe route inside the parameters and only logs the state
        // of the subscription request; messages arrive in the listening callback below.
        val scCallBack = YRMiddleServiceListener { response ->
            YRLog.i("YRMQTT", "registerMqttSubscribeListener scCallBack_=$response")
            if (response.code == YRMiddleServiceResponse.CODE_OK) {
                val map: Map<String, Any?>? = JsonConvertUtil.convertData(response.responsed.toString(), object : TypeToken<Map<String, Any?>>() {})
                YRLog.i("YRMQTT", "registerMqttSubscribeListener scCallBack_ map=$map")
                // The state is read as a double and then converted to Int, matching how numbers
                // come out of a Gson map.
                val state = DataFormatUtil.parseDouble(map?.get("state")).toInt()
                YRLog.i("YRMQTT", "registerMqttSubscribeListener scCallBack_ state=$state")
            }
        }

        // The subscription topic is built from the SDK user account, while incoming messages are
        // matched against the uid from CfgnwConfigureManager further down.
        val formatTopic = String.format(TOPIC_FORMATTER_FOR_USER, YRCXSDK.getUserAccount())
        YRMiddleServiceManager.listening(
            "yrcx://yrmqtt/subscribe/add",
            lifecycle,
            mapOf("scCallBack_" to scCallBack, "topic" to formatTopic)
        ) { response ->
            YRLog.i("YRMQTT", "registerMqttSubscribeListener listening=$response")
            // Here the response payload is a Map with topic and data entries rather than a JSON
            // string.
            if (response.code == YRMiddleServiceResponse.CODE_OK) {
                var topic: String? = null
                var data: String? = null
                val messageMap = mutableMapOf<String, Any?>()
                // If the payload is not a Map, messageMap stays empty, the topic test below fails
                // and the message is dropped.
                if (response.responsed is Map<*, *>) {
                    topic = (response.responsed as Map<*, *>)["topic"].toString()
                    data = (response.responsed as Map<*, *>)["data"].toString()
                    messageMap["topic"] = topic
                    messageMap["data"] = data
                    YRLog.i("YRMQTT", "registerMqttSubscribeListener topic=$topic data=$data")
                }
                //
                val bodyJsonStr = DataFormatUtil.parseParamAsString(messageMap, "data")
                // Only messages on the user's topic are decoded; the data entry holds the JSON
                // body of an IotMqttResponse.
                if (DataFormatUtil.parseParamAsString(messageMap, "topic") == "${USER_TOPIC_PREFIX}/${CfgnwConfigureManager.obtainUid()}") {
                    val iotResponse: IotMqttResponse? = JsonConvertUtil.convertData(bodyJsonStr, object : TypeToken<IotMqttResponse>() {})
                    when (iotResponse?.type) {
                        "device_unbinded" -> {} // 事件类型：设备解绑
                        "register_device_update" -> {
                            val scanningResult = ScanningResult()
                            val registerCode = DataFormatUtil.parseParamAsDouble(iotResponse?.data as Map<String, Any?>?, "code").toInt()
                            // Same 2000 success rule as in registerMqttMessageListener, so both
                            // paths report the same outcome for the same message.
                            if (registerCode == 2000) {
                                // 配网成功的设备信息
                                scanningResult.type = 1
                                scanningResult.uuid = DataFormatUtil.parseParamAsString(iotResponse?.data as Map<String, Any?>?, "device_id")
                            } else {
                                // 配网失败的设备信息
                                scanningResult.type = 0
                                scanningResult.isTimeOver = true
                            }
                            // MQTT messages arrive on the client's thread, so the result is posted.
                            scanningLoadingState.postValue(ScopeTaskResult<ScanningResult>().apply {
                                this.state = "SUCCESS"
                                this.data = scanningResult
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * 启动蓝牙扫描倒计时
     */
    fun startBleDeviceScanCounting() {
        // Restarts from zero: an earlier scan counter is cancelled before the new one begins.
        stopBleDeviceScanCounting()
        bleDeviceScanCount.value = 0
        // Same retry-driven ticking as startPairCounting, bounded by the BLE scan limit instead of
        // the pairing limit.
        bleDeviceScanCountJob = viewModelScope.launch {
            var count = 0
            flow<Int> {
                count++
                bleDeviceScanCount.postValue(count)
                emit(count)
                // 抛出异常以便由retry驱动下一次计数
                throw IllegalStateException("ble scan counting")
            }.retry(IotPairRepository.BLE_SCANNING_TIME_LIMIT.toLong()) {
                // The one-second delay between ticks comes from the retry predicate.
                delay(1000)
                true
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Running out of retries ends the job quietly; from then on
                    // checkBleDeviceScanCounting returns false because the job is no longer
                    // active.
                    count = 0
                }
                .collect { }
        }
    }

    /**
     * 检测蓝牙扫描倒计时是否仍在进行中
     *
     * @return Boolean true-蓝牙扫描进行中 false-蓝牙扫描已结束或已经超时
     */
    fun checkBleDeviceScanCounting(): Boolean {
        // All three conditions must hold: an active job, a posted value, and a count that has not
        // passed the limit. The last tick posts limit + 1, so that value already reads as
        // finished.
        if (bleDeviceScanCountJob?.isActive == true
            && bleDeviceScanCount.value != null
            && bleDeviceScanCount.value!! <= IotPairRepository.BLE_SCANNING_TIME_LIMIT) {
            return true
        }
        return false
    }

    /**
     * 停止蓝牙扫描倒计时
     */
    fun stopBleDeviceScanCounting() {
        // Cancelling only an active job makes this safe to call when no scan counter has ever
        // started.
        if (bleDeviceScanCountJob?.isActive == true) {
            bleDeviceScanCountJob?.cancel()
        }
    }

    /**
     * 热点配网
     */
    fun startNetSpotPair(
        ssid: String,
        password: String,
        pairLoadingState: MutableLiveData<ScopeTaskResult<Boolean>>,
        queryLoadingState: MutableLiveData<ScopeTaskResult<Int>>,
    ) {
        // Cleared at every start, so each pairing attempt can launch its own status query once.
        netSpotStatusIsQuerying = false
        // runScopeTask runs the hotspot pairing flow and hands each result to this lambda, which
        // builds the ScopeTaskResult for pairLoadingState.
        viewModelScope.runScopeTask(pairLoadingState, { netSpotPairTask(ssid, password) }, { result ->
            if (netSpotStatusIsQuerying == false && result == true) {
                // Set before the query starts, so later true results from the same attempt do not
                // launch a second status query.
                netSpotStatusIsQuerying = true
                startQueryNetSpotStatus(queryLoadingState)
            }
            //
            ScopeTaskResult<Boolean>().apply {
                state = "SUCCESS"
                // A null result is reported as false.
                data = result ?: false
            }
        })
    }

    /**
     * 启动热点连接状态的查询
     */
    private fun startQueryNetSpotStatus(
        stateLoadingState: MutableLiveData<ScopeTaskResult<Int>>,
    ) {
        // The status query runs in its own coroutine, so it is not tied to the pairing task that
        // started it.
        viewModelScope.launch {
            queryNetSpotStatusTask(stateLoadingState)
        }
    }

    /**
     * 设备配网
     */
    fun startPairDevice(registerCode: String) {
        // Starting a pairing here only starts the counter; the outcome comes from the MQTT
        // listeners or from checkDeviceRegisterResult.
        startPairCounting(registerCode)
    }

    /**
     * 停止设备配网
     */
    fun stopPairDevice() {
        // Stopping only cancels the counter; MQTT listeners stay registered until they are
        // removed.
        stopPairCounting()
    }

    /**
     * 开始扫描涂鸭蓝牙设备
     */
    fun startScanTuyaBleDevice() {
        // The scan timeout is sent in milliseconds: 2 * 60 * 1000 = 120000, that is two minutes.
        val params = mutableMapOf<String, Any?>()
        params["time_out"] = 2 * 60 * 1000L
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/start_ble_device_scan", params) { response ->
            if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                val data = response.responsed
                // The response is a JSON object keyed by device; a payload that is not a String
                // yields no map.
                val tuyaScanBleDevicesMap: Map<String, TuyaScanBleDevice?>? = if (data is String) {
                    JsonConvertUtil.convertData(data, object : TypeToken<Map<String, TuyaScanBleDevice?>>() {})
                } else {
                    null
                }
                // Once a device with an address has been chosen, later scan callbacks are ignored.
                if (currentTuyaBleDeviceData.value?.address.isNullOrEmpty()) {
                    var bleDevice: TuyaScanBleDevice? = null
                    // Keeps only entries with a non-empty key and a non-null device that has a
                    // non-empty address.
                    tuyaScanBleDevicesMap?.filter {
                        if (it.key.isNotEmpty() && it.value != null && !it.value?.address.isNullOrEmpty()) {
                            true
                        } else {
                            false
                        }
                    }?.forEach() {
                        if (bleDevice != null) {
                            // Skips every entry after the first kept one, so bleDevice ends up as
                            // the first match in map order.
                            return@forEach
                        }
                        bleDevice = it.value
                    }
                    // Written even when nothing matched, so a callback with no usable device sets
                    // the value to null.
                    currentTuyaBleDeviceData.value = bleDevice
                    if (!currentTuyaBleDeviceData.value?.address.isNullOrEmpty()) {
                        // The scan is stopped as soon as a device with an address is chosen.
                        stopScanTuyaBleDevice()
                    }
                }
            }
        }
    }

    /**
     * 涂鸭配网
     */
    fun startTuyaActivator(activatorMode: String, activatorModel: TuyaActivatorModel) {
        // Looks up the current home first; the callback built here then runs the activator with
        // that home id.
        queryTuyaCurrentHomeId(startTuyaActivatorCallback(activatorMode, activatorModel))
    }

    /**
     * 停止扫描涂鸭蓝牙设备
     */
    fun stopScanTuyaBleDevice(callback: ((result: Boolean) -> Unit)? = null) {
        // The callback, if given, receives true only for a CODE_OK response.
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/stop_ble_device_scan", emptyMap<String, Any?>()) { response ->
            callback?.invoke(response?.code == YRMiddleServiceResponse.CODE_OK)
        }
    }

    /**
     * 取消注册MQTT消息监听器
     */
    fun unregisterMqttMessageListener(lifecycleOwner: LifecycleOwner) {
        // Same client handle and key as registerMqttMessageListener; only the option changes to
        // remove.
        val params = mutableMapOf<String, Any?>(
            "client_handle" to "client_handle_iot",
            "key" to "config_net_scan",
            "option" to "remove"
        )
        // The remove request goes through the same listening route, so its reply arrives in this
        // callback.
        YRMiddleServiceManager.listening("yrcx://yriotcore/mqtt_message_listener", lifecycleOwner, params) { response ->
            XLogHelper.d(javaClass.name, "-->> debug IotWaitingOnlineFragment unregisterMqttMessageListener response $response")
            if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                val responseData = DataFormatUtil.parseString(response.responsed)
                val result: Map<String, Any?>? = JsonConvertUtil.convertData(responseData, object : TypeToken<Map<String, Any?>>() {})
                XLogHelper.d(IotPairViewModel::class.java.name, "-->> debug IotWaitingOnlineFragment unregisterMqttMessageListener result $result")
                val resultClientHandle = DataFormatUtil.parseParamAsString(result, "clientHandle")
                val resultStatus = DataFormatUtil.parseParamAsBoolean(result, "status")
            }
        }
    }

    /**
     * 取消注册MQTT订阅监听器
     */
    fun unRegisterMqttSubscribeListener(lifecycle: Any) {
        // Built the same way as in registerMqttSubscribeListener, so the remove route gets the
        // same topic that was subscribed.
        val formatTopic = String.format(TOPIC_FORMATTER_FOR_USER, YRCXSDK.getUserAccount())
        val params = mapOf("topic" to formatTopic)
        YRMiddleServiceManager.listening("yrcx://yrmqtt/subscribe/remove", lifecycle, params) { response ->
            YRLog.i("YRMQTT", "unRegisterMqttSubscribeListener listening=$response")
            if (response.code == YRMiddleServiceResponse.CODE_OK) {
                val responseData = DataFormatUtil.parseString(response.responsed)
                val result: Map<String, Any?>? = JsonConvertUtil.convertData(responseData, object : TypeToken<Map<String, Any?>>() {})
                val state = DataFormatUtil.parseParamAsDouble(result, "state")
            }
        }
    }

    /**
     * 停止涂鸭配网
     *
     * @param activatorMode 加网模式
     * @param uuid 涂鸭UUID
     */
    fun stopTuyaActivator(activatorMode: String, uuid: String) {
        // The activator is stopped by mode and device UUID; the reply is only logged and parsed.
        val params = mutableMapOf<String, Any?>()
        params["activator_mode"] = activatorMode
        params["uuid"] = uuid
        YRMiddleServiceManager.requestAsync("yrcx://yrtuya/stop_tuya_activator", params) { response ->
            if (response?.code == YRMiddleServiceResponse.CODE_OK) {
                val code = response.code
                val data: String = response.responsed as String
                XLogHelper.d(javaClass.name, "-->> debug stopTuyaActivator stop_tuya_activator code = ${code} data = $data")
                val dataMap: Map<String, Any?>? = JsonConvertUtil.convertData(data, object : TypeToken<Map<String, Any?>>() {})
                val state = DataFormatUtil.parseParamAsBoolean(dataMap, "state")
            }
        }
    }
}
