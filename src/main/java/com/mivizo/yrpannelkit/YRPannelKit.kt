/*
 * Serves panel requests arriving through the middle-service bus. It finds a JS bundle for a panel
 * from a local file, the app assets or a download. It answers the caller with either an Intent for
 * a React activity or a preloaded ReactRootView. requestAsync dispatches on the protocol's
 * function name; loadPannel and obtainReactRootView pick the source from the url, compare the
 * stored bundle's version with the requested one, and end in callbackPannel or callbackRootView,
 * which post the result on the main thread. Downloads are shared per "uiid/version" key: listeners
 * wait in downLoadMap or downLoadViewMap under the lock and are all answered when the download
 * ends, while progress goes to listeners registered through listening.
 */
package com.mivizo.yrpannelkit

import android.app.Application
import android.content.Intent
import com.apeman.react.ReactRootView
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.base.middleservice.YRMultiplesListen
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.base.utils.YRFileManager
import com.mivizo.logger.YRLog
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity
import com.mivizo.yrpannelkit.activity.YRReactActivity
import com.mivizo.yrpannelkit.utils.ReactNativePreLoader
import com.mivizo.yrpannelkit.utils.YRJSFileManager
import com.mivizo.yrpannelkit.utils.YRLoadJSManger
import com.dylanc.longan.mainThread
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread

class YRPannelKit : YRMiddleService() {

    /**
     * Fans download progress out to listeners registered through listening, keyed by
     * "uiid/version". It is null until configurationInitialization runs, and while null the ?.
     * calls drop progress events.
     */
    var mulListener: YRMultiplesListen? = null
    /**
     * Listeners waiting on a panel download, keyed by "uiid/version". Lists are read and removed
     * under the lock, so each waiting listener is answered once when its download succeeds or
     * fails.
     */
    private var downLoadMap: ConcurrentHashMap<String, MutableList<YRMiddleServiceListener>> = ConcurrentHashMap()
    /**
     * Same role as downLoadMap for root-view requests. Keeping it apart lets a panel download and
     * a view download of the same key answer with an Intent and a view respectively.
     */
    private var downLoadViewMap: ConcurrentHashMap<String, MutableList<YRMiddleServiceListener>> = ConcurrentHashMap()
    /**
     * Guards both waiting maps and their lists. A ReentrantLock lets a download callback running
     * on the thread that already holds it in downLoadPannelLock lock again instead of blocking.
     */
    var lock: Lock? = null
    /**
     * Always the YRReactActivity class name, even though callbackPannel may choose
     * YRAutoReactActivity when launchMode is set.
     */
    val activityName: String = YRReactActivity::class.java.name
    val TAG = "YRPannelKit"

    /**
     * 回调本地模式
     */
    internal fun callbackPannel(
        jsBundlePath: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Builds the launch result for a bundle path without starting anything: the caller
        // receives the Intent inside the ok response and decides when to use it. Both outcomes are
        // posted to the main thread.
        val jsPath = jsBundlePath
        // The path must be non-empty, end in ".jsbundle" ignoring case, and exist on disk. For
        // example, "/sdcard/p/Index.JSBUNDLE" passes the suffix test, while "/sdcard/p/index.js"
        // gets NoPannelResponse.
        if ((jsPath.isNullOrEmpty() || !jsPath.endsWith(".jsbundle", true)) ||
            !(YRPannelKitManager.isFileExists(jsPath))) {
            mainThread(NoPannelResponse(listener))
        } else {

            // moduleName falls back to uiid when missing or empty, so a request that only names
            // its uiid still has a module to run.
            var moduleName = DataFormatUtil.parseString(parameters?.get("moduleName"))
            if (moduleName.isNullOrEmpty()) {
                moduleName = DataFormatUtil.parseString(parameters?.get("uiid"))
            }
            val initParams = DataFormatUtil.parseString(parameters?.get("initParams"))
            // initParams is parsed as a JSON object, and launchMode is read from its nested "data"
            // object; {"data":{"launchMode":"x"}} gives "x".
            val initParamsDataMap = JsonConvertUtil.convertData(initParams, object : TypeToken<Map<String, Any>>() {})
            val launchMode = DataFormatUtil.parseParamAsString(
                DataFormatUtil.parseParamAsMap(initParamsDataMap, "data"),
                "launchMode"
            )
            YRLog.debug(TAG, "--->> callbackPannel initParams  $initParams launchMode $launchMode")

            // Any non-empty launchMode selects YRAutoReactActivity, otherwise YRReactActivity;
            // both use the current activity as the Intent's context.
            var goPannelIntent = if (launchMode.length > 0) {
                Intent(YRActivityManager.currentActivity, YRAutoReactActivity::class.java)
            } else {
                Intent(YRActivityManager.currentActivity, YRReactActivity::class.java)
            }
            goPannelIntent.putExtra("JS_PATH", jsPath)
            goPannelIntent.putExtra("moduleName", moduleName)
            // initParams is passed on as the raw JSON string, not as the parsed map.
            goPannelIntent.putExtra("initParams", initParams)
            mainThread { listener?.onCall(okResponse(ResponseData.okData(goPannelIntent))) }
        }
    }


    /**
     * 回调本地模式
     */
    internal fun callbackRootView(
        jsBundlePath: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Same path validation as callbackPannel, but answers with a ReactRootView. The view is
        // built inside mainThread because Android views are created on the UI thread.
        val jsPath = jsBundlePath
        if ((jsPath.isNullOrEmpty() || !jsPath.endsWith(".jsbundle", true)) ||
            !(YRPannelKitManager.isFileExists(jsPath))) {
            mainThread(NoRootViewResponse(listener))
        } else {
            var moduleName = DataFormatUtil.parseString(parameters?.get("moduleName"))
            if (moduleName.isNullOrEmpty()) {
                moduleName = DataFormatUtil.parseString(parameters?.get("uiid"))
            }
            val initParams = DataFormatUtil.parseString(parameters?.get("initParams"))
            mainThread {
                var rnRootView: ReactRootView? = null
                // With no current activity, neither the preloader nor the view is made, and the
                // listener still gets an ok response whose data is null.
                val rnController = YRActivityManager.currentActivity?.let { ReactNativePreLoader(it) }
                YRActivityManager.currentActivity?.let { currentActivity ->
                    rnRootView = rnController?.getPreloadedView(currentActivity, moduleName, jsPath, initParams)
                }
                listener?.onCall(okResponse(ResponseData.okData(rnRootView)))
            }
        }
    }

    /**
     * 下载面板，完成后回调所有等待该面板的监听
     */
    private fun downLoadPannel(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Key "uiid/version"; uiid "lamp" and version "2.1" give "lamp/2.1". It matches the key
        // downLoadPannelLock used to queue listeners and the key listening uses for progress.
        val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
        val version = DataFormatUtil.parseString(parameters?.get("version"))
        val pannelKey = "$uiid/$version"
        // On success the bundle config is saved first. Then every queued listener is answered
        // through downLoadCallBcak with the downloaded path.
        YRLoadJSManger.downLoadJS(parameters, { downJsPath: String ->
            YRPannelKitManager.saveJsBundleConfig(downJsPath, parameters)
            downLoadCallBcak(parameters, downJsPath, pannelKey)
        }, { error: String ->
            lock?.lock()
            // The list is taken and removed in one locked step, so a later request starts a fresh
            // download instead of joining a failed one. Listeners are then notified outside the
            // lock, on the main thread.
            val listeners = downLoadMap[pannelKey]
            downLoadMap.remove(pannelKey)
            lock?.unlock()
            listeners?.forEach { waitingListener ->
                mainThread { waitingListener?.onCall(errorParametersResponse("downLoadFile error，$error")) }
            }
        }, { progress: Float ->
            val hashMap = HashMap<String, Any?>()
            // Progress goes only to listeners registered through listening under the same key, not
            // to the waiting download listeners. Each event carries progress, uiid and version.
            hashMap["progress"] = progress
            hashMap["uiid"] = uiid
            hashMap["version"] = version
            mulListener?.callBack(pannelKey, okResponse(ResponseData.okData(hashMap)))
            YRLog.info(TAG, "$pannelKey---downLoadPannel(),onProgress=$progress")
        })
    }

    /**
     * 下载View，完成后回调所有等待该面板的监听
     */
    private fun downLoadView(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Mirror of downLoadPannel for view requests: it uses downLoadViewMap and finishes through
        // downLoadViewCallBcak, so waiting listeners receive a ReactRootView instead of an Intent.
        val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
        val version = DataFormatUtil.parseString(parameters?.get("version"))
        val pannelKey = "$uiid/$version"
        YRLoadJSManger.downLoadJS(parameters, { downJsPath: String ->
            YRPannelKitManager.saveJsBundleConfig(downJsPath, parameters)
            downLoadViewCallBcak(parameters, downJsPath, pannelKey)
        }, { error: String ->
            lock?.lock()
            val listeners = downLoadViewMap[pannelKey]
            downLoadViewMap.remove(pannelKey)
            lock?.unlock()
            listeners?.forEach { waitingListener ->
                mainThread { waitingListener?.onCall(errorParametersResponse("downLoadFile error，$error")) }
            }
        }, { progress: Float ->
            val hashMap = HashMap<String, Any?>()
            hashMap["progress"] = progress
            hashMap["uiid"] = uiid
            hashMap["version"] = version
            mulListener?.callBack(pannelKey, okResponse(ResponseData.okData(hashMap)))
            YRLog.info(TAG, "$pannelKey---downLoadPannel(),onProgress=$progress")
        })
    }

    /**
     * 拉取面板
     */
    private fun loadPannel(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Entry for "loadpannel". The order of checks matters: an empty uiid is rejected before
        // the url is looked at, and a null url or one without a known scheme falls through to the
        // download path.
        val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
        val url = DataFormatUtil.parseString(parameters?.get("url"))
        val version = DataFormatUtil.parseString(parameters?.get("version"))

        if (uiid.isNullOrEmpty()) {
            mainThread(NoUiidResponse(listener))
        } else if (url != null && url.contains("file://")) { // 加载本地面板
            val jsBundlePath = url.replace("file://", "")
            callbackPannel(jsBundlePath, parameters, listener)
        } else if (url != null && url.contains("assets://")) { //加载asset面板
            loadPannelAssets(version, parameters, listener)
        } else { // 面板下载
            loadPannelDownLoad(version, parameters, listener)
        }
    }

    /**
     * 资源面板
     */
    private fun loadPannelAssets(
        version: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // A stored bundle is reused only if its recorded version is compatible with the requested
        // one. Otherwise, or when none is stored, the panel is loaded from assets on a background
        // thread.
        val localJS = YRPannelKitManager.getLocalJSBundle(parameters)// 得到对应面板version的jsbundle文件夹
        if (localJS.isNotEmpty()) {
            val targetVersion = YRPannelKitManager.getJsBundleConfigValue(localJS)
            if (YRPannelKitManager.isVersionCompatible(targetVersion, version)) {
                callbackPannel(localJS, parameters, listener)
            } else {
                loadAssetsPannel(parameters, listener)
            }
        } else { // 没有下载过 该版本的js
            loadAssetsPannel(parameters, listener)
        }
    }

    /**
     * 下载面板
     */
    private fun loadPannelDownLoad(
        version: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Unlike the assets path, an incompatible stored bundle is still served at once. The newer
        // version is then fetched with noOldPanel false, so this listener is not queued and is not
        // called a second time.
        val localJS = YRPannelKitManager.getLocalJSBundle(parameters)// 得到对应面板version的jsbundle文件夹
        if (localJS.isNotEmpty()) {
            val targetVersion = YRPannelKitManager.getJsBundleConfigValue(localJS)
            if (YRPannelKitManager.isVersionCompatible(targetVersion, version)) {
                callbackPannel(localJS, parameters, listener)
            } else {
                callbackPannel(localJS, parameters, listener)
                downLoadPannelLock(parameters, listener, false)
            }
        } else { // 没有下载过 该版本的js
            // With nothing stored, the listener is queued and answered only when the download ends
            // or fails.
            downLoadPannelLock(parameters, listener, true)
        }
    }

    /**
     * 加载资源文件的View
     */
    private fun loadViewAssets(
        version: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Same version rule as loadPannelAssets, ending in callbackRootView so the listener gets a
        // view.
        val localJS = YRPannelKitManager.getLocalJSBundle(parameters)// 得到对应面板version的jsbundle文件夹
        if (localJS.isNotEmpty()) {
            val targetVersion = YRPannelKitManager.getJsBundleConfigValue(localJS)
            if (YRPannelKitManager.isVersionCompatible(targetVersion, version)) {
                callbackRootView(localJS, parameters, listener)
            } else {
                loadAssetsView(parameters, listener)
            }
        } else { // 没有下载过 该版本的js
            loadAssetsView(parameters, listener)
        }
    }

    /**
     * 加载下载的View 处理（版本逻辑处理）
     */
    private fun loadViewDownLoad(
        version: String?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // Same as loadPannelDownLoad for views: an outdated stored bundle is shown now, while the
        // newer one downloads without queuing this listener.
        val localJS = YRPannelKitManager.getLocalJSBundle(parameters)
        // 得到对应面板version的jsbundle文件夹
        if (localJS.isNotEmpty()) {
            val targetVersion = YRPannelKitManager.getJsBundleConfigValue(localJS)
            if (YRPannelKitManager.isVersionCompatible(targetVersion, version)) {
                callbackRootView(localJS, parameters, listener)
            } else {
                callbackRootView(localJS, parameters, listener)
                downLoadViewLock(parameters, listener, false)
            }
        } else { // 没有下载过 该版本的js
            downLoadViewLock(parameters, listener, true)
        }
    }

    /**
     * 获取面板的RN视图
     */
    private fun obtainReactRootView(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        YRLog.debug(TAG, "----->>>obtainReactRootView param1111=$parameters")
        val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
        val url = DataFormatUtil.parseString(parameters?.get("url"))
        val version = DataFormatUtil.parseString(parameters?.get("version"))
        YRLog.debug(TAG, "----->>>obtainReactRootView param2222  uiid=$uiid  url=$url  version=$version")

        if (uiid.isNullOrEmpty()) {
            mainThread(NoUiidResponse(listener))
        } else if (url != null && url.contains("file://")) { // 加载本地面板
            callbackRootView(url.replace("file://", ""), parameters, listener)
        } else if (url != null && url.contains("assets://")) { //加载asset面板
            loadViewAssets(version, parameters, listener)
        } else { // 面板下载
            loadViewDownLoad(version, parameters, listener)
        }
    }

    /**
     * Creates the shared lock and the progress fan-out. Until this runs, lock?.lock() and
     * mulListener?.callBack are skipped, so it has to run before requests arrive.
     */
    override fun configurationInitialization() {
        super.configurationInitialization()
        // This replaces the maps, so any listeners still waiting on a download from before are
        // dropped.
        mulListener = YRMultiplesListen()
        lock = ReentrantLock()
        downLoadMap = ConcurrentHashMap<String, MutableList<YRMiddleServiceListener>>()
        downLoadViewMap = ConcurrentHashMap<String, MutableList<YRMiddleServiceListener>>()
    }

    /**
     * Called from the download success callback. Removing the entry under the lock before
     * notifying means each queued listener is called once and later requests start a new download.
     * Each listener then goes through callbackPannel, which checks the new file and posts its own
     * result.
     */
    fun downLoadCallBcak(parameters: MutableMap<String, Any?>?, downJsPath: String, pannelKey: String) {
        lock?.lock()
        val listeners = downLoadMap[pannelKey]
        downLoadMap.remove(pannelKey)
        lock?.unlock()
        listeners?.forEach { waitingListener ->
            callbackPannel(downJsPath, parameters, waitingListener)
        }
    }

    /**
     * 同一面板只下载一次，等待中的监听在下载完成后统一回调
     */
    fun downLoadPannelLock(
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?,
        noOldPanel: Boolean
    ) {
        // A null listener is logged, and nothing is queued or downloaded.
        if (listener == null) {
            YRLog.error("downLoadPannel", "listener is null !")
            return
        }
        // Built with + rather than a template, but it yields the same "uiid/version" string as
        // downLoadPannel, so waiting listeners and the download share one key.
        val pannelKey = DataFormatUtil.parseString(parameters?.get("uiid")) + "/" +
                DataFormatUtil.parseString(parameters?.get("version"))
        try {
            lock?.lock()
            // With the key present, noOldPanel adds this listener to the running download; without
            // noOldPanel nothing happens, since the caller already has the old bundle. With the
            // key absent, the list is created only for noOldPanel and the download starts. Without
            // a list entry, a finished download notifies no one and only saves its config.
            if (downLoadMap.containsKey(pannelKey)) {
                if (noOldPanel) {
                    val list = downLoadMap[pannelKey]
                    list?.add(listener)
                    if (list != null) {
                        // Putting the same list back leaves the map as it was; the add above
                        // already changed the stored list.
                        downLoadMap[pannelKey] = list
                    }
                }
            } else {
                if (noOldPanel) {
                    val list = ArrayList<YRMiddleServiceListener>()
                    list.add(listener)
                    downLoadMap[pannelKey] = list
                }
                // The download starts while the lock is held, so the map entry exists before any
                // callback looks for it.
                downLoadPannel(parameters, listener)
            }
        } catch (e: Exception) {
            // Exceptions while queuing or starting are only logged; the listener gets no response
            // in that case.
            e.printStackTrace()
            YRLog.error(TAG, e.message.toString())
        } finally {
            lock?.unlock()
        }
    }

    /**
     * Mirror of downLoadCallBcak for views; each queued listener receives its own ReactRootView
     * from callbackRootView.
     */
    fun downLoadViewCallBcak(parameters: MutableMap<String, Any?>?, downJsPath: String, pannelKey: String) {
        lock?.lock()
        val listeners = downLoadViewMap[pannelKey]
        downLoadViewMap.remove(pannelKey)
        lock?.unlock()
        listeners?.forEach { waitingListener ->
            callbackRootView(downJsPath, parameters, waitingListener)
        }
    }

    /**
     * 同一View只下载一次，等待中的监听在下载完成后统一回调
     */
    fun downLoadViewLock(
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?,
        noOldPanel: Boolean
    ) {
        // Same queuing rules as downLoadPannelLock, applied to downLoadViewMap and downLoadView.
        if (listener == null) {
            YRLog.error("downLoadPannel", "listener is null !")
            return
        }
        val pannelKey = DataFormatUtil.parseString(parameters?.get("uiid")) + "/" +
                DataFormatUtil.parseString(parameters?.get("version"))
        try {
            lock?.lock()
            if (downLoadViewMap.containsKey(pannelKey)) {
                if (noOldPanel) {
                    val list = downLoadViewMap[pannelKey]
                    list?.add(listener)
                    if (list != null) {
                        downLoadViewMap[pannelKey] = list
                    }
                }
            } else {
                if (noOldPanel) {
                    val list = ArrayList<YRMiddleServiceListener>()
                    list.add(listener)
                    downLoadViewMap[pannelKey] = list
                }
                downLoadView(parameters, listener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.error(TAG, e.message.toString())
        } finally {
            lock?.unlock()
        }
    }

    override fun requestAsync(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {
        // The function name is compared exactly against lowercase strings. Any other name, or a
        // null protocol, gets errorNoFunctionResponse on the main thread.
        if ("loadpannel" == protocol?.get("YRMiddleServiceFunctionName")) { // 加载面板

            loadPannel(parameters, listener)

        } else if ("cleanallpannel" == protocol?.get("YRMiddleServiceFunctionName")) { // 清除所有面板

            // Deletion runs on the calling thread before the ok response is posted. It also
            // removes bundles that getLocalJSBundle would return later.
            YRFileManager.deleteFile(YRJSFileManager.getJSRootPath())
            mainThread { listener?.onCall(okResponse("")) }

        } else if ("getactivityname" == protocol?.get("YRMiddleServiceFunctionName")) { // 获取当前面板对应Activity绝对路径名称（带包名）

            mainThread { listener?.onCall(okResponse(activityName)) }
        } else if ("obtainrnview" == protocol?.get("YRMiddleServiceFunctionName")) { // 获取面板的RN视图

            obtainReactRootView(parameters, listener)
        } else if ("ishavevalidpanel" == protocol?.get("YRMiddleServiceFunctionName")) { // 查询本地是否有可用面板

            haveValidPanel(parameters, listener)

        } else {
            mainThread { listener?.onCall(errorNoFunctionResponse()) }
        }
    }

    private fun haveValidPanel(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {

        // Reports the stored bundle's recorded version, or an empty string when none is stored. It
        // does not compare that version with the one requested.
        val localJS: String = YRPannelKitManager.getLocalJSBundle(parameters)

        val version = if (localJS.length > 0)
            YRPannelKitManager.getJsBundleConfigValue(localJS) else ""

        mainThread(ValidPanelResponse(listener, version))

    }

    override fun request(
        protocol: MutableMap<String, String>?,
        parameters: MutableMap<String, Any?>?
    ): YRMiddleServiceResponse<*> {
        // The synchronous entry only answers "getactivityname"; loading panels or views must go
        // through requestAsync.
        if ("getactivityname" == protocol?.get("YRMiddleServiceFunctionName")) {
            return okResponse(activityName)
        } else {
            return errorNoFunctionResponse()
        }
    }


    override fun listening(
        protocol: MutableMap<String, String>?,
        lifeCycle: Any?,
        parameters: MutableMap<String, Any?>?,
        listener: YRMiddleServiceListener?
    ) {

        // Registers a progress listener, tied to lifeCycle, under the same "uiid/version" key that
        // downloads report on.
        if ("add" == protocol?.get("YRMiddleServiceFunctionName") && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")) {
            val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
            val version = DataFormatUtil.parseString(parameters?.get("version"))
            val pannelKey = "$uiid/$version"
            if (lifeCycle != null && listener != null) {
                mulListener?.addListen(pannelKey, lifeCycle, listener)
            } else {
                // This error is sent on the calling thread, and ListenAddResponse below is still
                // posted to the same listener afterwards.
                listener?.onCall(errorParametersResponse("lifeCycle == null 或者  lifeCycle == null"))
            }
            mainThread(ListenAddResponse(listener))
        } else if ("remove" == protocol?.get("YRMiddleServiceFunctionName") && "progress" == protocol?.get("YRMiddleServiceSubFunctionName")) {
            val uiid = DataFormatUtil.parseString(parameters?.get("uiid"))
            val version = DataFormatUtil.parseString(parameters?.get("version"))
            val pannelKey = "$uiid/$version"
            if (lifeCycle != null && listener != null) {
                // Only a request with both lifeCycle and listener removes the registration and
                // gets ListenRemoveResponse; otherwise the listener gets only the error.
                mulListener?.removeListen(pannelKey, lifeCycle)
                mainThread(ListenRemoveResponse(listener))
            } else {
                listener?.onCall(errorParametersResponse("lifeCycle == null 或者  lifeCycle == null"))
            }
        } else {
            // Anything other than add or remove with sub-function "progress" gets
            // UnknownListenResponse.
            mainThread(UnknownListenResponse(listener))
        }
    }

    override fun registerSelf(application: Application?) {
        // Registers this class under the service name "yrpannelkit"; the application argument is
        // not used.
        YRMiddleServiceManager.registerServiceClass(
            "yrpannelkit"
            , YRPannelKit::class.java.name
            , "面板服务组件"
        )
    }

    /**
     * 在子线程中加载assets中的面板
     */
    private fun loadAssetsPannel(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        // loadAssetsJS runs on a new thread. Success goes through callbackPannel, which posts its
        // own result to the main thread, and errors are posted there explicitly.
        thread {
            YRLoadJSManger.loadAssetsJS(parameters, { jsPath: String ->
                callbackPannel(jsPath, parameters, listener)
            }, { error: String ->
                mainThread { listener?.onCall(errorParametersResponse(error)) }
            })
        }
    }

    /**
     * 在子线程中加载assets中的View
     */
    private fun loadAssetsView(parameters: MutableMap<String, Any?>?, listener: YRMiddleServiceListener?) {
        // Same as loadAssetsPannel, but success ends in callbackRootView, so the listener gets a
        // ReactRootView.
        thread {
            YRLoadJSManger.loadAssetsJS(parameters, { jsPath: String ->
                callbackRootView(jsPath, parameters, listener)
            }, { error: String ->
                mainThread { listener?.onCall(errorParametersResponse(error)) }
            })
        }
    }
}
