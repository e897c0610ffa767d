/*
 * Exposes device features to other modules as named functions of a middle service registered under
 * "yrnative": screen brightness, media volume, Wi-Fi scanning and connection, permissions,
 * notification settings, the flashlight, app-store links, page opening and a key-value cache.
 * Calls arrive through three entry points. request returns its response directly, requestAsync
 * answers a listener with every reply posted through mainThread, and listening adds or removes
 * subscribers for pushed Wi-Fi events. Each entry point tests the protocol against function names
 * in a fixed order, the first match returns, and errorNoFunctionResponse is the fall-through.
 * Wi-Fi scan and connect results are pushed through mulListener.callBack under the function name
 * that listening last stored, so the listening and requestAsync calls have to reach the same
 * instance.
 */
package com.braderix.yrnative

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.NotificationUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.application
import com.dylanc.longan.mainThread
import com.tencent.mmkv.MMKV
import com.braderix.yrnative.middleservice.YRNativeServiceController
import com.braderix.yrnative.utils.MarketUtil
import com.braderix.yrnative.utils.network.WifiScanHelper
import com.braderix.yrnative.utils.network.WifiScanManager

/**
 * Keeps per-instance state that links calls: mulListener and the two function keys are written by
 * listening and read by the Wi-Fi callbacks in requestAsync.
 */
class YRNative : YRMiddleService() {

    internal val TAG = YRNative::class.java.simpleName

    /**
     * Template for the replies of page opening. The %s slots are filled raw, so string arguments
     * must bring their own quotes. Example: format(CALLBACK_JSON, 1000, "\"\"", "\"\"") gives
     * {"result":1000, "msg":"", "data":""}.
     */
    private val CALLBACK_JSON = "{\"result\":%s, \"msg\":%s, \"data\":%s}"

    /**
     * Created in configurationInitialization. Until then it is null, and every ?. call on it,
     * including the pushes of Wi-Fi results, is skipped.
     */
    var mulListener: YRMultiplesListen? = null
    /**
     * Key under which scan results are pushed. It is set by listening "wifiscanresult/add",
     * replaced by each later add and not cleared by remove. It starts as an empty string rather
     * than null, so the let block in the scan callback runs even before any add.
     */
    var wifiScanResultFunctionKey: String? = ""
    /**
     * Key under which connection results are pushed. It is set by "wificonnectstate/add", works
     * like wifiScanResultFunctionKey and also starts as an empty string.
     */
    var wifiConnectResultFunctionKey: String? = ""

    override fun configurationInitialization() {
        // Runs the base setup first, then creates the listener registry that listening and the
        // Wi-Fi callbacks depend on.
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    private fun initMiddleService(application: Application?) {
        // Hands the Application to YRNativeManager and registers the Wi-Fi scan receiver.
        // registerSelf does both before it registers the class.
        YRNativeManager.setApplication(application)
        WifiScanManager.registerReceiver()
    }

    override fun registerSelf(application: Application?) {
        initMiddleService(application)
        // Callers address the service by "yrnative", and the framework gets the fully qualified
        // class name.
        YRMiddleServiceManager.registerServiceClass("yrnative", YRNative::class.java.name, "RN云套餐服务组件")
    }

    /**
     * Synchronous dispatcher. Each branch does its work on the calling thread and returns the
     * response. It handles only part of requestAsync's names: requestpermission, wificonnect,
     * openpage, getpage, the cache functions and others fall through to errorNoFunctionResponse.
     */
    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?
    ): YRMiddleServiceResponse<*> {
        YRLog.debug(TAG, "request url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")

        // Brightness and volume use checkServiceAllFunctionNameAssignable with path-style names
        // such as "brightness/get". The other functions use checkServiceFunctionNameAssignable
        // with single words.
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/get", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(YRNativeManager.getScreenBrightness())
            )
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/set", protocol)) {
            val value = DataFormatUtil.parseParamAsInt(parameters, "brightness")
            // The value is applied before the reply is built, and the reply carries null, not the
            // applied level.
            YRNativeManager.setScreenBrightness(value)
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(null)
            )
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/set", protocol)) {
            val result = YRNativeServiceController.setMediaVolume(parameters)
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/get", protocol)) {
            val result = YRNativeServiceController.getAudioInfo(parameters)
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("opensetting", protocol)) {
            val result = YRNativeServiceController.openSettingPage(parameters)
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("iswifienable", protocol)) {
            val result = YRNativeServiceController.isWifiEnabled()
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getwifiname", protocol)) {
            val result = YRNativeServiceController.getSsid()
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("locationenable", protocol)) {
            val result = YRNativeServiceController.isLocationServiceEnable()
            // Logs at error level with marker 007. requestAsync uses 006 for the same call, which
            // tells the two paths apart in the log.
            XLogHelper.e(YRNativeServiceController.TAG, "-->> isLocationServiceEnable 007 result $result")
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("checkpermission", protocol)) {
            val result = YRNativeServiceController.getPermissionStatus(parameters)
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(result)
            )
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_device_info", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(YRNativeServiceController.getDeviceInfo())
            )
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpermissions", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(YRNativeServiceController.getPermissionMap())
            )
        }

        // Here wifiscanstart only returns isWifiScanning for the parameters. Unlike requestAsync,
        // it starts no scan and sets no result callback.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifiscanstart", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(YRNativeServiceController.isWifiScanning(parameters))
            )
        }

        // wifiscanstop, and wifidisconnect below, reply true without calling the controller.
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifiscanstop", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(true)
            )
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnectreset", protocol)) {
            // Releases the controller's Wi-Fi tools before replying true, the same as the async
            // branch.
            YRNativeServiceController.releaseWifiTools()
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(true)
            )
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifidisconnect", protocol)) {
            return invokeResponse(
                protocol,
                YRMiddleService.okResponse(true)
            )
        }

        // Fall-through for any name no branch above matched.
        return invokeResponse(
            protocol,
            YRMiddleService.errorNoFunctionResponse()
        )
    }

    /**
     * Asynchronous dispatcher. In most branches the work runs on the calling thread and only the
     * reply is posted with mainThread. Branches that wait on the controller (requestpermission,
     * wifiscanstart, wificonnect) or on another service (openpage, getpage) return at once and
     * reply later from their callbacks.
     */
    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        YRLog.debug(TAG, "requestAsync url=${protocol?.get("YRMiddleServiceProtocolURLName")} parameters=$parameters")
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/get", protocol)) {
            // The brightness is read inside the mainThread block, so the read itself happens on
            // the main thread. get_device_info and getpermissions below work the same way.
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(YRNativeManager.getScreenBrightness())
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("brightness/set", protocol)) {
            val value = DataFormatUtil.parseParamAsInt(parameters, "brightness")
            // Applied on the calling thread; only the reply is posted.
            YRNativeManager.setScreenBrightness(value)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/set", protocol)) {
            val result = YRNativeServiceController.setMediaVolume(parameters)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("volume/get", protocol)) {
            val result = YRNativeServiceController.getAudioInfo(parameters)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("opensetting", protocol)) {
            val result = YRNativeServiceController.openSettingPage(parameters)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("iswifienable", protocol)) {
            val result = YRNativeServiceController.isWifiEnabled()
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getwifiname", protocol)) {
            val result = YRNativeServiceController.getSsid()
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("locationenable", protocol)) {
            val result = YRNativeServiceController.isLocationServiceEnable()
            // Marker 006 identifies the async path in the log; the sync path uses 007.
            XLogHelper.e(YRNativeServiceController.TAG, "-->> isLocationServiceEnable 006 result $result")
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("checkpermission", protocol)) {
            val result = YRNativeServiceController.getPermissionStatus(parameters)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(result)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("requestpermission", protocol)) {
            // The reply is sent only when the controller calls back with its result map, after the
            // permission flow ends.
            YRNativeServiceController.requestPermissions(parameters) { result: Map<String, Any> ->
                mainThread {
                    invokeResponse(
                        protocol,
                        listener,
                        YRMiddleService.okResponse(result)
                    )
                }
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("get_device_info", protocol)) {
            mainThread {
                invokeResponse(
                    protocol, listener,
                    YRMiddleService.okResponse(YRNativeServiceController.getDeviceInfo())
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpermissions", protocol)) {
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(YRNativeServiceController.getPermissionMap())
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifiscanstart", protocol)) {
            // Parsed once and captured by the scan-result callback below, which uses it to choose
            // between the fresh list and the cached list.
            val mode = DataFormatUtil.parseParamAsInt(parameters, "mode")
            XLogHelper.e(TAG, "-->> mode $mode parameters $parameters")
            // Two callbacks. The Boolean one answers this request. The scan-result one can fire
            // later, and its lists go to the subscriber registered through listening, not to this
            // listener.
            YRNativeServiceController.scanWifi(parameters, { result: Boolean ->
                mainThread {
                    invokeResponse(
                        protocol,
                        listener,
                        YRMiddleService.okResponse(result)
                    )
                }
            }, object : WifiScanHelper.WifiScanResultCallback {
                override fun onWifiScanResult(
                    list: List<Map<String, Any>>,
                    cacheList: List<Map<String, Any>>
                ) {
                    wifiScanResultFunctionKey?.let {
                        mainThread {
                            // Example: mode 1 picks list, while any other value, such as 0, picks
                            // cacheList.
                            val newMapList = if (mode == 1) list else cacheList
                            XLogHelper.e(TAG, "-->> mode $mode resultMapList $newMapList")
                            // Pushed under the key stored by wifiscanresult/add. If no add has
                            // happened, the key is still the empty string it started with.
                            mulListener?.callBack(
                                it,
                                YRMiddleService.okResponse(newMapList)
                            )
                        }
                    }
                }
            })
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifiscanstop", protocol)) {
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(true)
                )
            }
            return
        }


        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnect", protocol)) {
            // The Boolean callback answers this request. The map callback carries later connection
            // results through mulListener to the wificonnectstate subscriber.
            YRNativeServiceController.connectWifi(parameters, { result: Boolean ->
                mainThread {
                    invokeResponse(
                        protocol,
                        listener,
                        YRMiddleService.okResponse(result)
                    )
                }
            }, { result: Map<String, Any> ->
                wifiConnectResultFunctionKey?.let {
                    mainThread {
                        mulListener?.callBack(
                            it,
                            YRMiddleService.okResponse(result)
                        )
                    }
                }
            })
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnectforcewifi", protocol)) {
            // Stops the running connection attempt through the controller, then replies true.
            YRNativeServiceController.stopWifiConnect()
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(true)
                )
            }
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wificonnectreset", protocol)) {
            YRNativeServiceController.releaseWifiTools()
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(true)
                )
            }
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("wifidisconnect", protocol)) {
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(true)
                )
            }
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("openpage", protocol)) {
            // openpage and getpage differ only in isReturnVC. That flag matters only for type
            // "RN": getpage returns the panel kit's response unchanged, and openpage starts the
            // returned Intent itself.
            loadpannel(false, parameters, listener)
            return
        }
        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getpage", protocol)) {
            loadpannel(true, parameters, listener)
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("setcache", protocol)) {

            // moduleName selects the MMKV instance, so the same key in two modules stays separate.
            val moduleName = DataFormatUtil.parseParamAsString(parameters, "moduleName")
            val key = DataFormatUtil.parseParamAsString(parameters, "key")
            val value = parameters?.get("value")

            MMKV.mmkvWithID(moduleName).apply {
                // Only a Boolean keeps its type. Every other value, numbers included, is stored as
                // its toString text, so a missing "value" is stored as the text "null".
                when (value) {
                    is Boolean -> this.encode(key, value)

                    else -> this.encode(key, value.toString())
                }
            }

            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }

            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("getcache", protocol)) {

            val moduleName = DataFormatUtil.parseParamAsString(parameters, "moduleName")
            val key = DataFormatUtil.parseParamAsString(parameters, "key")
            val mmkv = MMKV.mmkvWithID(moduleName)
            // Order matters here. A stored string wins; otherwise the reply is decodeBool with
            // default false, so a missing key answers false, not null. The return inside let
            // leaves requestAsync because let is inline.
            mmkv.decodeString(key, null)?.let { value ->
                mainThread {
                    invokeResponse(
                        protocol,
                        listener,
                        YRMiddleService.okResponse(value)
                    )
                }
                return
            }

            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(mmkv.decodeBool(key, false))
                )
            }

            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("removecache", protocol)) {
            val moduleName = DataFormatUtil.parseParamAsString(parameters, "moduleName")
            val key = DataFormatUtil.parseParamAsString(parameters, "key")
            // Removes only this key from the module's store. The reply is ok with null whether or
            // not the key existed.
            MMKV.mmkvWithID(moduleName).remove(key)
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("flashlight/set", protocol)) {
            val open = DataFormatUtil.parseParamAsBoolean(parameters, "open")
            // If no Application is available, the flashlight is left unchanged and the reply is
            // still ok.
            YRActivityManager.getApplication()?.apply {
                YRNativeServiceController.changeFlashLight(this, open)
            }
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }


            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("openappstore", protocol)) {
            // With a "type" parameter, only type 1 opens the market page for a fixed package on
            // the current activity, and any other type replies ok without opening anything.
            // Without "type", YRNativeManager.openAppStore is used.
            if (parameters?.containsKey("type") == true) {
                if (DataFormatUtil.parseParamAsInt(parameters, "type") == 1) {
                    YRActivityManager.currentActivity?.apply {
                        MarketUtil.goToMarket(this, "com.tencent.mm")
                    }
                }
                mainThread {
                    invokeResponse(
                        protocol,
                        listener,
                        YRMiddleService.okResponse(null)
                    )
                }
                return
            }
            YRNativeManager.openAppStore()
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("opensystemnotificationsetting", protocol)) {
            YRActivityManager.getApplication()?.apply {
                NotificationUtil.openNotificationSetting(this)
            }
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(null)
                )
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceFunctionNameAssignable("checknotificationenable", protocol)) {
            // Stays null when no Application is available, so the reply then carries null instead
            // of a Boolean.
            var isEnabled: Boolean? = null
            YRActivityManager.getApplication()?.apply {
                isEnabled = NotificationUtil.isNotificationEnabled(this)
            }
            mainThread {
                invokeResponse(
                    protocol,
                    listener,
                    YRMiddleService.okResponse(isEnabled)
                )
            }

            return
        }

        // Fall-through for unknown names, still delivered on the main thread.
        mainThread {
            invokeResponse(
                protocol,
                listener,
                YRMiddleService.errorNoFunctionResponse()
            )
        }
    }

    // Opens a page either through the RN panel kit or by starting the native Activity named in "uiid"
    private fun loadpannel(
        isReturnVC: Boolean,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        val type = DataFormatUtil.parseParamAsString(parameters, "type")
        // The key is read as spelled, "page_parames". For "RN" the map is forwarded whole; for
        // "Native" it supplies uiid and initParams.
        val pageParams = DataFormatUtil.parseParamAsMap(parameters, "page_parames")
        if (type == "RN") {
            // Forwards the page parameters to the panel-kit service. A null or non-OK response is
            // passed to the listener as it came.
            YRMiddleServiceManager.requestAsync("yrcx://yrpannelkit/loadpannel", pageParams) { response ->
                if (response == null || response.code != YRMiddleServiceResponse.CODE_OK) {
                    mainThread {
                        listener?.onCall(response)
                    }
                } else if (isReturnVC) {
                    // getpage: the successful response is returned unchanged, whatever it holds.
                    mainThread {
                        listener?.onCall(response)
                    }
                } else {
                    // openpage expects responsed to be a map whose "data" entry is an Intent. An
                    // Intent is started and answered with result 1000, other data gets -8000, and
                    // a non-map response gets errorNoFunctionResponse.
                    val responsed = response.responsed
                    if (responsed is Map<*, *>) {
                        val data = responsed["data"]
                        if (data is Intent) {
                            // If there is no current activity, nothing is started, but the 1000
                            // reply is still sent. The Native branch below behaves the same.
                            YRActivityManager.currentActivity?.startActivity(data)
                            mainThread {
                                listener?.onCall(
                                    YRMiddleService.okResponse(String.format(CALLBACK_JSON, 1000, "\"\"", "\"\""))
                                )
                            }
                        } else {
                            mainThread {
                                listener?.onCall(
                                    YRMiddleService.okResponse(
                                        String.format(CALLBACK_JSON, -8000, "\"页面不存在\"", "\"\"")
                                    )
                                )
                            }
                        }
                    } else {
                        mainThread {
                            listener?.onCall(YRMiddleService.errorNoFunctionResponse())
                        }
                    }
                }
            }
        } else if (type == "Native") {
            // uiid must be a fully qualified class name for Class.forName. An unknown class is
            // caught, clazz becomes null and the reply is -8000.
            val className = DataFormatUtil.parseParamAsString(pageParams, "uiid")
            val initParams = pageParams["initParams"] as? MutableMap<*, *>
            val clazz: Class<*>? = try {
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                null
            }
            if (clazz != null) {
                // The Intent is built with longan's application context but started from the
                // current activity.
                val intent = Intent(application, clazz)
                if (initParams != null) {
                    // Each entry is copied by its runtime type, with the key passed through
                    // toString. Values of other types, such as nested maps, lists or Int arrays,
                    // are skipped without notice. Example: {"id": 5, "flag": true} gives an Int
                    // extra id=5 and a Boolean extra flag=true.
                    for ((key, value) in initParams) {
                        YRLog.debug("native map", "key=$key,value=$value")
                        when (value) {
                            is String -> intent.putExtra(key.toString(), value)
                            is Boolean -> intent.putExtra(key.toString(), value)
                            is Long -> intent.putExtra(key.toString(), value)
                            is Byte -> intent.putExtra(key.toString(), value)
                            is Char -> intent.putExtra(key.toString(), value)
                            is Float -> intent.putExtra(key.toString(), value)
                            is Double -> intent.putExtra(key.toString(), value)
                            is Int -> intent.putExtra(key.toString(), value)
                            is CharArray -> intent.putExtra(key.toString(), value)
                            is Short -> intent.putExtra(key.toString(), value)
                            is Bundle -> intent.putExtra(key.toString(), value)
                        }
                    }
                }
                YRActivityManager.currentActivity?.startActivity(intent)
                mainThread {
                    listener?.onCall(
                        YRMiddleService.okResponse(String.format(CALLBACK_JSON, 1000, "\"\"", "\"\""))
                    )
                }
            } else {
                mainThread {
                    listener?.onCall(
                        YRMiddleService.okResponse(String.format(CALLBACK_JSON, -8000, "\"页面不存在\"", "\"\""))
                    )
                }
            }
        } else {
            // Any type other than "RN" or "Native" is answered with errorNoFunctionResponse.
            mainThread {
                listener?.onCall(YRMiddleService.errorNoFunctionResponse())
            }
        }
    }

    /**
     * Adds or removes subscribers. In every branch the optional scCallBack_ listener from the
     * parameters is answered before the listener itself.
     */
    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // A null listener ends the call with no reply at all.
        listener ?: return
        YRLog.info(TAG, "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} lifeCycle=$lifeCycle parameters=$parameters")

        // A lifeCycle is required because mulListener keys its subscriptions by it. Without one,
        // the caller gets errorNoFunctionResponse.
        if (lifeCycle == null) {
            mainThread {
                listener.onCall(YRMiddleService.errorNoFunctionResponse())
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wifiscanresult/add", protocol)) {
            // The protocol's function name becomes the key for later scan pushes, and the listener
            // is added under it with its lifeCycle. A second add replaces the stored key.
            protocol?.get("YRMiddleServiceFunctionName")?.apply {
                wifiScanResultFunctionKey = this
                mulListener?.addListen(this, lifeCycle, listener)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wifiscanresult/remove", protocol)) {
            protocol?.get("YRMiddleServiceFunctionName")?.apply {
                // Removes the listener for this key and lifeCycle but leaves
                // wifiScanResultFunctionKey set.
                mulListener?.removeListen(this, lifeCycle)
            }

            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData(true)))
            }
            return
        }

        // The scan-state pair only acknowledges: nothing is added to or removed from mulListener.
        // Its replies go through invokeResponse, which also logs them.
        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wifiscanstate/add", protocol)) {
            mainThread {
                invokeListenResponseScCallback(parameters)
                invokeResponse(protocol, listener, YRMiddleService.okResponse(""))
            }
            return
        }

        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wifiscanstate/remove", protocol)) {
            mainThread {
                invokeListenResponseScCallback(parameters)
                invokeResponse(protocol, listener, YRMiddleService.okResponse(true))
            }

            return
        }


        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wificonnectstate/add", protocol)) {
            // Works like wifiscanresult/add, but stores the key that wificonnect's map callback
            // pushes under.
            protocol?.get("YRMiddleServiceFunctionName")?.apply {
                wifiConnectResultFunctionKey = this
                mulListener?.addListen(this, lifeCycle, listener)
            }

            mainThread {
                invokeListenResponseScCallback(parameters)

                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }
            return
        }


        if (YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable("wificonnectstate/remove", protocol)) {
            // Removes the subscription but keeps wifiConnectResultFunctionKey. Unlike the scan
            // remove, it replies okData("") rather than okData(true).
            protocol?.get("YRMiddleServiceFunctionName")?.apply {
                mulListener?.removeListen(this, lifeCycle)
            }
            mainThread {
                invokeListenResponseScCallback(parameters)
                listener.onCall(YRMiddleService.okResponse(ResponseData.okData("")))
            }

            return
        }

        mainThread {
            // For unknown names, scCallBack_ also gets the error instead of ok true.
            invokeListenResponseScCallback(
                parameters,
                YRMiddleService.errorNoFunctionResponse()
            )
            listener.onCall(YRMiddleService.errorNoFunctionResponse())
        }
        return
    }

    /**
     * Reply helper for the async path. It logs every reply at error level, success or not, then
     * calls the listener if there is one.
     */
    private fun invokeResponse(
        protocol: MutableMap<String, String>?,
        listener: YRMiddleServiceListener?,
        result: YRMiddleServiceResponse<Any>
    ) {
        XLogHelper.e(TAG, "-->> invokeResponse protocol $protocol result $result")
        listener?.onCall(result)
    }

    /**
     * Sync counterpart: it only logs and returns the response unchanged, so each request branch is
     * a plain return.
     */
    private fun invokeResponse(
        protocol: MutableMap<String, String>?,
        result: YRMiddleServiceResponse<Any>
    ): YRMiddleServiceResponse<Any> {
        XLogHelper.e(TAG, "-->> invokeOkResponse protocol $protocol result $result")
        return result
    }

    /**
     * scCallBack_ is an optional second listener passed inside the parameters. If the entry is
     * missing or is not a YRMiddleServiceListener, nothing is called. This overload sends the
     * given response.
     */
    private fun invokeListenResponseScCallback(parameters: MutableMap<String, Any>?, result: YRMiddleServiceResponse<Any>) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.apply {
            this.onCall(result)
        }
    }
    /**
     * Same lookup, but it always sends ok true; listening uses it for every known name.
     */
    private fun invokeListenResponseScCallback(parameters: MutableMap<String, Any>?) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.apply {
            this.onCall(YRMiddleService.okResponse(true))
        }
    }



}
