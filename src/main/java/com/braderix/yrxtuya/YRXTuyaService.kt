/*
 * Exposes string-routed functions to the middle-service framework. Each call is dispatched to
 * YRXTuyaManager, TyHomeManager or YRXTuyaProductConfigure, and the outcome is wrapped in a
 * YRMiddleServiceResponse. registerSelf sets up the managers and registers the class under
 * "yrxtuya". request answers synchronously, while requestAsync and listening report through a
 * YRMiddleServiceListener, mostly posted to the main thread. listening keeps subscriptions in
 * mulListener and records the function names used for device and family listeners, and the
 * notifydevicechange and notifyfamilychange routes later push events to the listeners stored under
 * those names.
 */
package com.braderix.yrxtuya

import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMiddleServiceUtil.checkServiceAllFunctionNameAssignable
import com.mivizo.base.middleservice.YRMiddleServiceUtil.checkServiceFunctionNameAssignable
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.logger.YRLog
import com.dylanc.longan.mainThread
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure
import com.braderix.yrxtuya.helper.TyHomeManager
import com.braderix.yrxtuya.helper.YRTyManager

/**
 * In every routing method the when branches are checked top to bottom and the first matching name
 * check wins.
 */
class YRXTuyaService : YRMiddleService() {

    /**
     * Creates the listener registry that the listen and notify routes share. Until this runs,
     * mulListener is null, and every safe call on it does nothing, so subscriptions and
     * notifications are dropped without error.
     */
    override fun configurationInitialization() {
        super.configurationInitialization()
        mulListener = YRMultiplesListen()
    }

    /**
     * With a null application, the manager setup, the loading view and YRTyManager.initTy are all
     * skipped, yet registerCategory still runs.
     */
    private fun initMiddleService(application: Application?) {
        application?.let {
            YRXTuyaManager.apply {
                initApplication(it)
                initLoadingStateView()
            }
            YRTyManager.initTy(it)
        }
        YRXTuyaManager.registerCategory()
    }

    /**
     * Logs the protocol and the response at error level and returns the same response unchanged,
     * so the synchronous routes only gain a log line.
     */
    private fun invokeResponse(
        protocol: Map<String, String>?,
        result: YRMiddleServiceResponse<Any>
    ): YRMiddleServiceResponse<Any> {
        YRLog.e(TAG, "-->> invokeOkResponse protocol $protocol result $result")
        return result
    }

    /**
     * Sends an extra acknowledgement when the parameters carry a YRMiddleServiceListener under
     * "scCallBack_". A null map, a missing key or a value of another type is ignored.
     */
    private fun invokeListenResponseScCallback(
        parameters: Map<String, Any>?
    ) {
        (parameters?.get("scCallBack_") as? YRMiddleServiceListener)?.onCall(okResponse(true))
    }

    /**
     * Function name from the latest devicelistener/add. Only one key is kept, so a later add
     * replaces it, and devicelistener/remove leaves it set.
     */
    var deviceListenerKey: String? = null
    /**
     * Function name from the latest familylistener/add, kept and replaced the same way as
     * deviceListenerKey.
     */
    var familyListenerKey: String? = null
    /**
     * Registry keyed by function name together with lifecycle; created in
     * configurationInitialization.
     */
    var mulListener: YRMultiplesListen? = null
    private val TAG = YRXTuyaService::class.java.simpleName

    /**
     * Initialisation runs before registration, so the managers are already set up when the class
     * is registered with YRMiddleServiceManager.
     */
    override fun registerSelf(application: Application?) {
        initMiddleService(application)
        YRMiddleServiceManager.registerServiceClass(
            "yrxtuya",
            YRXTuyaService::class.java.name,
            "YRXTuya接口服务"
        )
    }

    /**
     * The value is built on the calling thread and returned directly. An unmatched name yields
     * errorNoFunctionResponse rather than null.
     */
    override fun request(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?
    ): YRMiddleServiceResponse<*>? = when {
        checkServiceFunctionNameAssignable("getinfo", protocol) -> {
            invokeResponse(protocol, okResponse(YRXTuyaManager.getInfo()))
        }
        // The product ids of every device kind this app supports (CfgnwHelper.getAllProductId).
        checkServiceFunctionNameAssignable("queryallproductid", protocol) -> {
            invokeResponse(protocol, okResponse(YRXTuyaProductConfigure.tuyaList))
        }
        else -> errorNoFunctionResponse()
    }

    override fun listening(
        protocol: Map<String, String>?,
        lifeCycle: Any?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {
        // Without a listener no reply can be delivered, so the call returns before any logging.
        listener ?: return
        YRLog.info(
            TAG, "listening url=${protocol?.get("YRMiddleServiceProtocolURLName")} " +
                    "lifeCycle=$lifeCycle parameters=$parameters"
        )
        // The lifecycle is passed to addListen and removeListen as part of the key, so a null one
        // is rejected on the main thread before any branch runs.
        if (lifeCycle == null) {
            mainThread {
                listener.onCall(
                     errorParametersResponse(
                        "lifeCycle参数丢失"
                    )
                )
            }
            return
        }
        when {
            // The protocol's function name becomes the registry key and is also stored, so that
            // notifydevicechange can reach the same listeners. If the name is absent, nothing is
            // registered, but the success reply is still sent.
            checkServiceAllFunctionNameAssignable("devicelistener/add", protocol) -> {
                protocol?.get("YRMiddleServiceFunctionName")?.let {
                    deviceListenerKey = it
                    mulListener?.addListen(it, lifeCycle, listener)
                }
                // The scCallBack_ acknowledgement is delivered before the caller's own listener
                // receives its reply.
                mainThread {
                    invokeListenResponseScCallback(parameters)
                    listener?.onCall(okResponse(ResponseData.okData("")))
                }
            }
            // Removes by function name and lifecycle. deviceListenerKey keeps its value, so later
            // device notifications still target that key.
            checkServiceAllFunctionNameAssignable("devicelistener/remove", protocol) -> {
                protocol?.get("YRMiddleServiceFunctionName")?.let {
                    mulListener?.removeListen(it, lifeCycle)
                }
                mainThread {
                    invokeListenResponseScCallback(parameters)
                    listener?.onCall(okResponse(ResponseData.okData(true)))
                }
            }

            // Works like the device add, but the key is stored in familyListenerKey for
            // notifyfamilychange.
            checkServiceAllFunctionNameAssignable("familylistener/add", protocol) -> {
                protocol?.get("YRMiddleServiceFunctionName")?.let {
                    familyListenerKey = it
                    mulListener?.addListen(it, lifeCycle, listener)
                }
                mainThread {
                    invokeListenResponseScCallback(parameters)
                    listener?.onCall(okResponse(ResponseData.okData("")))
                }
            }
            checkServiceAllFunctionNameAssignable("familylistener/remove", protocol) -> {
                protocol?.get("YRMiddleServiceFunctionName")?.let {
                    mulListener?.removeListen(it, lifeCycle)
                }
                mainThread {
                    invokeListenResponseScCallback(parameters)
                    listener?.onCall(okResponse(ResponseData.okData(true)))
                }
            }
            // Wi-Fi pairing for xconfignet: the paired device reaches the listener as JSON.
            checkServiceAllFunctionNameAssignable("startpair", protocol) -> YRXTuyaManager.startPair(
                parameters,
                {
                    // Pairing failures reach the listener as a parameters error carrying the
                    // message passed by startPair.
                    mainThread { listener.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener.onCall(okResponse(it)) }
                }
            )
            // stopPair is called and true is reported at once, without waiting for any result from
            // it.
            checkServiceAllFunctionNameAssignable("stoppair", protocol) -> {
                YRXTuyaManager.stopPair()
                mainThread { listener.onCall(okResponse(true)) }
            }
            else -> listener.onCall(errorNoFunctionResponse())
        }


    }

    /**
     * Each route forwards the parameters to a manager method, turns its error callback into
     * errorParametersResponse and its success callback into okResponse, and posts the reply to the
     * main thread. With a null listener every reply is a no-op, while the manager call still runs.
     */
    override fun requestAsync(
        protocol: Map<String, String>?,
        parameters: Map<String, Any>?,
        listener: YRMiddleServiceListener?
    ) {

        // URLs containing "login" are not logged. With a null protocol or no URL entry the left
        // side is null, and null == false is false, so nothing is logged in that case either.
        if (protocol?.get("YRMiddleServiceProtocolURLName")?.contains("login") == false) {
            YRLog.debug(
                TAG, "requestAsync url=${
                    protocol["YRMiddleServiceProtocolURLName"]
                } parameters=$parameters"
            )
        }

        when {
            checkServiceFunctionNameAssignable("open_page", protocol) -> YRXTuyaManager.openYRXTyPage(
                parameters = parameters,
                { isOk ->
                    mainThread { listener?.onCall(okResponse(isOk)) }
                }
            )
            // The device list, like the click, slider, switch and deletesysmsg results, is wrapped
            // in ResponseData.okData before okResponse.
            checkServiceFunctionNameAssignable("gettuyalist", protocol) ->YRXTuyaManager.getDeviceList(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
                }
            )
            checkServiceFunctionNameAssignable("click_event", protocol) ->YRXTuyaManager.clickEvent(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
                }
            )
            checkServiceFunctionNameAssignable("slider", protocol) ->YRXTuyaManager.sliderEvent(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
                }
            )
            checkServiceFunctionNameAssignable("switch_event", protocol) ->YRXTuyaManager.switchEvent(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
                }
            )
            // The caller is acknowledged with true straight away, independently of the callback.
            // The callback passes each change to the listeners stored under deviceListenerKey and
            // does nothing if no devicelistener/add has set that key.
            checkServiceFunctionNameAssignable("notifydevicechange", protocol) ->{
                YRXTuyaManager.notifyDeviceChange(
                    parameters = parameters,
                    {
                        deviceListenerKey?.let { listenerKey ->
                            mulListener?.callBack(listenerKey, okResponse(it))
                        }
                    }
                )
                mainThread { listener?.onCall(okResponse(ResponseData.okData(true))) }
            }
            checkServiceFunctionNameAssignable("notifyfamilychange",protocol) ->{
                // Same pattern as device changes, but the events go to the listeners under
                // familyListenerKey.
                YRXTuyaManager.notifyFamilyChange(parameters) {
                    familyListenerKey?.let { listenerKey ->
                        mulListener?.callBack(listenerKey, okResponse(it))
                    }
                }
                mainThread { listener?.onCall(okResponse(ResponseData.okData(true))) }
            }
            // The device bean, like the message list, home list and token, goes to okResponse
            // directly without the okData wrapper, so callers receive a different shape than from
            // gettuyalist.
            checkServiceFunctionNameAssignable("getdevicebean", protocol) ->YRXTuyaManager.getDeviceBean(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            // Unlike the synchronous getinfo in request, the info arrives here through a callback.
            checkServiceFunctionNameAssignable("getinfo", protocol) ->YRXTuyaManager.getInfo {
                mainThread { listener?.onCall(okResponse(it)) }
            }
            checkServiceFunctionNameAssignable("getsysmsglist", protocol) ->YRXTuyaManager.getTuyaSysMsgList(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            checkServiceFunctionNameAssignable("deletesysmsg", protocol) ->YRXTuyaManager.deleteSysMsg(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
                }
            )
            checkServiceFunctionNameAssignable("destroy_data", protocol) ->YRXTuyaManager.destroyData {
                mainThread { listener?.onCall(okResponse(ResponseData.okData(it))) }
            }
            checkServiceFunctionNameAssignable("gethomelist", protocol) ->YRXTuyaManager.getHomeList(
                parameters = parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    YRLog.log(TAG, "-->> getHomeList result:$it")
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            // Only the Boolean reaches the listener and the error string is dropped, so a failed
            // login arrives as okResponse(false) rather than as an error response.
            checkServiceFunctionNameAssignable("login", protocol) ->YRXTuyaManager.login(
                parameters = parameters,
                { result: Boolean, error: String ->
                    mainThread { listener?.onCall(okResponse(result)) }
                }
            )
            // Only the Boolean is reported; the node string is ignored.
            checkServiceFunctionNameAssignable("logout", protocol) ->YRXTuyaManager.logout(
                parameters = parameters,
                { result: Boolean, node: String? ->
                    mainThread { listener?.onCall(okResponse(result)) }
                }
            )
            // Reports the node value, which may be null, and ignores the Boolean.
            checkServiceFunctionNameAssignable("avatar", protocol) ->YRXTuyaManager.getAvatar(
                { result: Boolean, node: String? ->
                    mainThread { listener?.onCall(okResponse(node)) }
                }
            )
            checkServiceFunctionNameAssignable("createHome", protocol) ->YRXTuyaManager.createHome(
                parameters = parameters,
                {
                    // Whatever createHome passes back is reported as a success response; this
                    // route has no separate error callback.
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            checkServiceFunctionNameAssignable("updatenickname", protocol) ->YRXTuyaManager.updateNickName(
                parameters = parameters,
                {
                    // As with createHome, every outcome is delivered through okResponse.
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            // Routes of xconfignet's PairRepository; the home id and the token are the bare values.
            checkServiceFunctionNameAssignable("query_current_home_id", protocol) -> mainThread {
                // The selected home id is read when the main-thread block runs, not when the
                // request arrives.
                listener?.onCall(okResponse(TyHomeManager.getSelectedHomeId()))
            }
            checkServiceFunctionNameAssignable("query_activator_token", protocol) -> YRXTuyaManager.queryActivatorToken(
                parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            // Rename and remove return their raw success value and turn failures into a parameters
            // error.
            checkServiceFunctionNameAssignable("renamedevice", protocol) -> YRXTuyaManager.renameDevice(
                parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            checkServiceFunctionNameAssignable("removedevice", protocol) -> YRXTuyaManager.removeDevice(
                parameters,
                {
                    mainThread { listener?.onCall(errorParametersResponse(it)) }
                },
                {
                    mainThread { listener?.onCall(okResponse(it)) }
                }
            )
            else -> listener?.onCall(errorNoFunctionResponse())
        }
    }

}
