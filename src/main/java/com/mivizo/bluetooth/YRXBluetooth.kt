package com.mivizo.bluetooth

import android.app.Application
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper

class YRXBluetooth : YRMiddleService() {

    private val TAG = YRXBluetooth::class.java.simpleName

    /**
     * Function names matched against the protocol. The two scan-result names are checked in
     * listening with the All variant of the name check, while start and stop use the plain variant
     * in requestAsync.
     */
    val YR_BLUETOOTH_FUNCTION_START_SCAN = "startscan"

    val YR_BLUETOOTH_FUNCTION_STOP_SCAN = "stopscan"

    val YR_BLUETOOTH_FUNCTION_SCAN_RESULT_ADD = "scanresult/add"

    val YR_BLUETOOTH_FUNCTION_SCAN_RESULT_REMOVE = "scanresult/remove"

    override fun registerSelf(context: Application?) {
        // Registers this class by its fully qualified name under the key "yrxbluetooth", with a
        // description string.
        YRMiddleServiceManager.registerServiceClass(
            "yrxbluetooth",
            YRXBluetooth::class.java.name,
            "YRBluetooth Module"
        )
    }


    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<out Any> {
        YRLog.debug(TAG, "-->> request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=${parameters}")

        // Only "show" is served synchronously. Any other name, including startscan, gets
        // errorNoFunctionResponse, so scanning has to go through requestAsync.
        val isShow = YRMiddleServiceUtil.checkServiceFunctionNameAssignable("show", protocol)
        return when {
            isShow -> {
                invokeResponse(protocol, YRMiddleService.okResponse(true))
            }
            else -> {
                YRMiddleService.errorNoFunctionResponse()
            }
        }
    }


    /**
     * Synchronous overload: it only logs and hands the result back unchanged. The overload with a
     * listener delivers the result through a callback instead.
     */
    private fun invokeResponse(
        protocol: MutableMap<String, String>?,
        result: YRMiddleServiceResponse<Any>
    ): YRMiddleServiceResponse<Any> {
        XLogHelper.error(TAG, "-->> invokeOkResponse protocol $protocol result $result")
        return result
    }

    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.debug(TAG, "-->> listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=${lifeCycle} parameters=${parameters}")
        // The remove check is evaluated only when this add check fails, because it sits in a later
        // branch of the when.
        val checkAdd =
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(YR_BLUETOOTH_FUNCTION_SCAN_RESULT_ADD, protocol)
        when {
            checkAdd -> {
                // The callback can run many times, once per batch of scan results. The caller's
                // parameters are not forwarded, because an empty map is passed.
                YRMiddleServiceManager.listening(
                    "yrcx://yrbluetooth/scanresult/add",
                    lifeCycle,
                    emptyMap()
                ){
                    // Responses that are not OK, or that have a null payload, are dropped, and the
                    // listener is not called for them. The payload is taken to be a list of maps.
                    if (it?.code == YRMiddleServiceResponse.CODE_OK && it.responsed != null) {
                        val scanResults : List<Map<String,Any>> = it.responsed as List<Map<String, Any>>
                        YRLog.debug(TAG, "-->>yrxbluetooth ListenerAdd scanResul=${scanResults}")
                        if (scanResults.isNotEmpty()) {
                            for (scanResult in scanResults) {
                                // A result without a "name" key is skipped without any notice.
                                if (scanResult.containsKey("name")) {
                                    val scanName = DataFormatUtil.parseParamAsString(scanResult, "name")
                                    var containsDevice = false
                                    if (scanName.isNotEmpty()) {
                                        // Only devices whose name matches a supported product code are reported
                                        val productCodes = BleHelper.instance.getSupportedProductCodes()
                                        // Matching is a case-insensitive substring test. For
                                        // example, a name "OSAIO-x1" matches a product code "X1".
                                        for (productCode in productCodes) {
                                            if (scanName.contains(productCode, true)) {
                                                containsDevice = true
                                                break
                                            }
                                        }
                                        // A name that matches a product code but contains neither
                                        // "osaio" nor "dorbevo" is still not reported.
                                        if (containsDevice) {
                                            // "osaio" devices are reported only when isOsaioApp()
                                            // is true, and "dorbevo" devices only when it is false.
                                            if (scanName.contains("osaio", true)) {
                                                // isOsaioApp() is asked again in the dorbevo branch,
                                                // so each branch decides on its own.
                                                if (BleHelper.instance.isOsaioApp()) {
                                                    val deviceInfo =
                                                        BleHelper.instance.parseScanResult(scanResult)
                                                    YRLog.debug(
                                                        YRXBluetooth::class.java.name,
                                                        "-->>yrxbluetooth ListenerAdd osaio scanResult2=${deviceInfo}"
                                                    )
                                                    // Each matching device goes out as its own OK
                                                    // response whose payload is the JSON string of
                                                    // parseScanResult's output. The listener therefore
                                                    // gets one call per device, never the whole list.
                                                    invokeResponse(
                                                        protocol,
                                                        listener,
                                                        YRMiddleService.okResponse(
                                                            JsonConvertUtil.convertToJson(deviceInfo)
                                                        )
                                                    )
                                                    // This moves on to the next scan result, so the
                                                    // "dorbevo" check never runs for a result already
                                                    // sent.
                                                    continue
                                                }
                                            }
                                            // A name holding both words, such as "osaio-dorbevo",
                                            // in a non-osaio app skips the osaio branch without
                                            // continue. It reaches this check and is reported
                                            // once.
                                            if (scanName.contains("dorbevo", true)) {
                                                if (!BleHelper.instance.isOsaioApp()) {
                                                    val deviceInfo =
                                                        BleHelper.instance.parseScanResult(scanResult)
                                                    invokeResponse(
                                                        protocol,
                                                        listener,
                                                        YRMiddleService.okResponse(
                                                            JsonConvertUtil.convertToJson(deviceInfo)
                                                        )
                                                    )
                                                    YRLog.debug(
                                                        YRXBluetooth::class.java.name,
                                                        "-->>yrxbluetooth ListenerAdd dorbevo scanResult2=${deviceInfo}"
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                // The "scCallBack_" listener gets ok(true) right after subscribing, without
                // waiting for any scan event.
                invokeListenResponseScCallback(parameters)
            }
            // Remove events are forwarded as received, unfiltered and including non-OK responses.
            YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable(YR_BLUETOOTH_FUNCTION_SCAN_RESULT_REMOVE, protocol) -> {
                YRMiddleServiceManager.listening(
                    "yrcx://yrbluetooth/scanresult/remove",
                    lifeCycle,
                    emptyMap()
                ){
                    listener?.onCall(it)

                }
                invokeListenResponseScCallback(parameters)
            }
            else -> {
                // With an unknown function no subscription is made. Only "scCallBack_" hears about
                // it, through errorNoFunctionResponse, and the listener argument is never called.
                invokeListenResponseScCallback(
                    parameters, YRMiddleService.errorNoFunctionResponse()
                )

            }
        }
    }

    /**
     * Looks up "scCallBack_" in parameters. If the entry is missing or is not a
     * YRMiddleServiceListener, nothing is sent. A null response, the default, is replaced by
     * ok(true).
     */
    private fun invokeListenResponseScCallback(
        parameters: MutableMap<String, Any>?,
        response: YRMiddleServiceResponse<out Any>?=null
    ) {
        val scCallBack = parameters?.get("scCallBack_")
        (scCallBack as? YRMiddleServiceListener)?.let {
            if (response == null){
                it.onCall(YRMiddleService.okResponse(true))
            }else{
                it.onCall(response)
            }
        }
    }

    private fun invokeResponse(
        protocol: MutableMap<String, String>?,
        listener: YRMiddleServiceListener?,
        response: YRMiddleServiceResponse<Any>?
    ) {
        // Logged at error level for every response, successes included.
        XLogHelper.error(TAG, "-->> invokeResponse protocol $protocol result $response")
        // With a null listener the response is only logged.
        listener?.onCall(response)
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.debug(TAG, "-->> requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=${parameters}")
        when {
            // "show" is answered at once through the listener with ok(true), with no call to the
            // bluetooth service.
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable("show", protocol) -> {
                invokeResponse(protocol, listener, YRMiddleService.okResponse(true))
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable(YR_BLUETOOTH_FUNCTION_START_SCAN, protocol)->{
                // The caller's parameters go to startscan unchanged. Whatever the bluetooth
                // service replies, error or success, is relayed as it is.
                YRMiddleServiceManager.requestAsync(
                    "yrcx://yrbluetooth/startscan", parameters
                ){
                    XLogHelper.info(TAG, "-->> yrxbluetooth startScan $it")
                    invokeResponse(protocol, listener, it)
                }
            }
            YRMiddleServiceUtil.checkServiceFunctionNameAssignable(YR_BLUETOOTH_FUNCTION_STOP_SCAN, protocol)->{
                // Stop sends an empty map, so any caller parameters are left out.
                YRMiddleServiceManager.requestAsync(
                    "yrcx://yrbluetooth/stopscan", emptyMap()
                ){
                    XLogHelper.info(TAG, "-->> yrxbluetooth stopScan $it")
                    invokeResponse(protocol, listener, it)
                }
            }
            else -> {
                // Unknown names get errorNoFunctionResponse through the listener rather than as a
                // return value.
                invokeResponse(protocol, listener, YRMiddleService.errorNoFunctionResponse())
            }
        }
    }
}
