/*
 * Bridges loosely typed request maps from the middle-service layer to ThingHomeSdk and
 * TuyaRepository for user, home, device, group, message and Wi-Fi pairing actions. Each public
 * method reads its inputs with DataFormatUtil, checks them, makes one repository or SDK call, and
 * reports through the callbacks it was given: an error callback carries a text reason and a
 * success callback carries a Boolean, a map or a JSON string. Device and group actions look up
 * cached beans by uuid and choose a data-point map or a page from the product id lists in
 * YRXTuyaProductConfigure. Two pieces of state are shared: yrApplication, which initApplication
 * sets as the fallback for getApplication, and pairActivator, which startPair sets and stopPair
 * clears. initApplication must run before getApplication when YRActivityManager has no
 * application.
 */
package com.braderix.yrxtuya

import android.app.Activity
import android.app.Application
import com.mivizo.base.middleservice.ResponseData
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import androidx.core.os.bundleOf
import com.dylanc.longan.topActivity
import com.google.gson.Gson
import com.dorbevo.common.utils.graphics.DisplayUtil
import com.calverex.smart.android.user.api.IBooleanCallback
import com.calverex.smart.android.user.api.ILoginCallback
import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.android.user.api.IReNickNameCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.api.MicroContext
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.HomeBean
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback
import com.calverex.smart.panelcaller.api.AbsPanelCallerService
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.message.MessageBean
import com.calverex.smart.sdk.bean.message.MessageListBean
import com.braderix.yrxtuya.bean.TuyaMessageBean
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure
import com.braderix.yrxtuya.helper.LoadingHelper
import com.braderix.yrxtuya.helper.TyHomeManager
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager
import com.braderix.yrxtuya.helper.YRXTuyaHelper
import com.braderix.yrxtuya.helper.YRXTyExtraHelper
import com.braderix.yrxtuya.repository.TuyaRepository
import com.braderix.yrxtuya.ui.devicewrong.YRXTuyaWrongDeviceActivity
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.sdk.api.IThingActivator
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.api.IThingSmartActivatorListener
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.enums.ActivatorModelEnum
import java.util.ArrayList

/**
 *desc: 涂鸦管理
 */
object YRXTuyaManager {

    /**
     * Log tag used by every log call here; it is internal so other classes in the module can log
     * under the same tag.
     */
    internal val TAG: String = YRXTuyaManager::class.java.simpleName
    /**
     * Read only by getApplication, and only when YRActivityManager.application is null. Reading it
     * before initApplication has stored a value throws UninitializedPropertyAccessException.
     */
    private lateinit var yrApplication: Application

    /**
     * Registers three request descriptors with the smart-home kit. They differ only in the
     * category value that gettuyalist will receive, and getDeviceList later reads that value back
     * as its "category" list. The response is only logged, so the caller gets no result.
     */
    fun registerCategory() {
        val tuyaKeyPathMap = mapOf(
            "type" to "requestAsync",
            "url" to "yrcx://yrxtuya/gettuyalist",
            "param" to mapOf("category" to listOf("tuya")),
        )

        val plugKeyPathMap = mapOf(
            "type" to "requestAsync",
            "url" to "yrcx://yrxtuya/gettuyalist",
            "param" to mapOf("category" to listOf("plug")),
        )

        val lightKeyPathMap = mapOf(
            "type" to "requestAsync",
            "url" to "yrcx://yrxtuya/gettuyalist",
            "param" to mapOf("category" to listOf("light")),
        )

        // Each key repeats its category. For example, "plug" maps to a descriptor that asks
        // gettuyalist for category ["plug"].
        val hashMap = mapOf(
                "tuya" to tuyaKeyPathMap,
                "plug" to plugKeyPathMap,
                "light" to lightKeyPathMap
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/register", hashMap) {
            YRLog.d(TAG, "-->> registerCategory  hashMap: $hashMap   response:${it}")
        }
    }

    /**
     * A null argument is ignored, so any application stored earlier stays in place.
     */
    fun initApplication(application: Application?) {
        application?.let {
            yrApplication = it
        }
    }

    /**
     * Prefers the activity tracked by YRActivityManager and falls back to the longan topActivity.
     * Every page launch below opens from this activity.
     */
    fun getTopActivity(): Activity {
        return YRActivityManager.currentActivity ?: topActivity
    }

    fun getApplication(): Application {
        return YRActivityManager.application ?: yrApplication
    }

    // -------------------------------------------/*[start]-->> user model */
    fun getAvatar(scCallback: (Boolean, String) -> Unit) {
        // With no logged-in user the callback gets false and a reason. Otherwise it gets true with
        // headPic, or an empty string when headPic is null or empty, so a successful result never
        // carries null.
        val user = ThingHomeSdk.getUserInstance().user
        if (user == null) {
            scCallback.invoke(false, "user is null")
            return
        }
        val avatar = if (user.headPic.isNullOrEmpty()) "" else user.headPic;
        scCallback.invoke(true, avatar)
    }


    fun logout(parameters: Map<String, Any>?, scCallback: (Boolean, String) -> Unit) {
        // A user who is not logged in is reported as a successful logout, so repeated calls do not
        // fail.
        if (!ThingHomeSdk.getUserInstance().isLogin) {
            scCallback.invoke(true, "isLogin is false ")
            return
        }
        ThingHomeSdk.getUserInstance().logout(object : ILogoutCallback {
            override fun onSuccess() {
                scCallback.invoke(true, "success")
            }

            override fun onError(code: String?, error: String?) {
                YRLog.d(TAG, "-->> logout onError code:${code} error:${error} ")
                // A null error text is passed on as an empty string, because the callback takes a
                // non-null String.
                scCallback.invoke(false, error ?: "")
            }

        })
    }

    /**
     * Reads countryCode, uid and passwd from the map. loginWithUid receives the value that
     * YRXTyExtraHelper.getLoginPwd returns for uid and passwd, not passwd itself.
     */
    fun login(parameters: Map<String, Any>?, scCallback: (Boolean, String) -> Unit) {
        val countryCode = DataFormatUtil.parseParamAsString(parameters, "countryCode")
        val userName = DataFormatUtil.parseParamAsString(parameters, "uid")
        val pwd = DataFormatUtil.parseParamAsString(parameters, "passwd")
        val loginPwd = YRXTyExtraHelper.getLoginPwd(userName, pwd)
        ThingHomeSdk.getUserInstance().loginWithUid(countryCode, userName, loginPwd, object : ILoginCallback {
            override fun onSuccess(user: User?) {
                scCallback.invoke(true, "success")
            }

            override fun onError(code: String?, error: String?) {
                YRLog.d(TAG, "-->> login onError code:${code} error:${error} ")
                scCallback.invoke(false, error ?: "")
            }
        })
    }

    /**
     * Only a Boolean reaches the caller. The SDK error code and text appear only in the log.
     */
    fun updateNickName(parameters: Map<String, Any>?, scCallback: (Boolean) -> Unit) {
        val nickName = DataFormatUtil.parseParamAsString(parameters, "nickName")
        ThingHomeSdk.getUserInstance().updateNickName(nickName, object : IReNickNameCallback {

            override fun onError(code: String?, error: String?) {
                YRLog.d(TAG, "-->> updateNickName onError code:${code} error:${error} ")
                scCallback.invoke(false)
            }

            override fun onSuccess() {
                scCallback.invoke(true)
            }

        })
    }
    /*[end]-->> user model */


    // -------------------------------------------/*[start]-->> home model */
    fun getHomeList(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (List<Map<String, Any?>>) -> Unit) {
        // On failure only the second error value (errorParam) is forwarded and the first is
        // dropped. On success the repository's homes are converted into a list of maps by
        // YRXTuyaHelper.convertHomeList.
        TuyaRepository.queryHomeList({ error, errorParam ->
            errorParamCallback.invoke(errorParam)
        }, {
            val homeList = YRXTuyaHelper.convertHomeList(it)
            scCallback.invoke(homeList)
        })
    }

    fun createHome(parameters: Map<String, Any>?, callback: (Map<String, Any>) -> Unit) {

        val homeName = DataFormatUtil.parseParamAsString(parameters, "homeName")
        // The room names are read from the "romeNameList" key and passed with homeName to
        // TyHomeManager.createHome.
        val romeNameList = DataFormatUtil.parseParamAsList<String>(parameters, "romeNameList")

        TyHomeManager.createHome(homeName, romeNameList, object : IThingHomeResultCallback {
            override fun onSuccess(homeBean: HomeBean?) {
                // Every result map has "state". A success carries "homeId"; a null bean counts as
                // failure with a fixed errorMsg.
                val map: Map<String, Any> = if (homeBean == null) mapOf("state" to false, "errorMsg" to "home bean null") else mapOf("state" to true, "homeId" to homeBean.homeId)

                callback.invoke(map)
            }

            override fun onError(errorCode: String?, errorMsg: String?) {
                // SDK failures add errorCode beside errorMsg, and null values from the SDK become
                // empty strings.
                val resultMap = mapOf("state" to false, "errorCode" to (errorCode ?: ""), "errorMsg" to (errorMsg ?: ""))
                callback.invoke(resultMap)
            }
        })


    }

    /**
     * Passes the incoming map straight back to the callback. A null map means the callback never
     * runs.
     */
    fun notifyFamilyChange(parameters: Map<String, Any>?, scCallback: (Map<String, Any>) -> Unit) {
        parameters?.let {
            scCallback.invoke(it)
        }

    }
    /*[end]-->> home model */


    // -------------------------------------------/*[start]-->> devices model */

    fun getDeviceList(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Map<String, Any>) -> Unit) {

        // A null or empty map, or an empty category list, ends the call early. Only the error
        // callback runs in those cases, with a fixed reason.
        if (parameters == null || parameters.isEmpty()) {
            errorParamCallback.invoke("-->> param is is empty")
            return
        }

        // The category names chosen here decide which keys appear in the result map, for example
        // "tuya", "light" or "plug".
        val categoryList = DataFormatUtil.parseParamAsList<String>(parameters, "category")

        if (categoryList.isNullOrEmpty()) {
            errorParamCallback.invoke("-->> category is empty")
            return
        }

        TuyaRepository.queryDeviceList({ error, errorParam ->
            YRLog.d(TAG, "-->> queryDeviceList tuya errorCode:" + error + " error: " + errorParam + " ");
            errorParamCallback.invoke(errorParam)
        }, { deviceList, groupList ->
            val resultMap = mutableMapOf<String, Any>()
            // map is used only for its side effects. Names other than the three handled are
            // skipped and get no key. A request for ["light", "tuya"] returns a map with exactly
            // those two keys.
            categoryList.map {
                when (it) {
                    "tuya" -> {
                        // The "tuya" entry holds only devices whose productId is in otherList.
                        // Groups are never included under this key.
                        val deviceListTemp = deviceList.filter { YRXTuyaProductConfigure.otherList.contains(it.productId) }
                        //返回设备信息
                        resultMap[it] = YRXTuyaHelper.convertDeviceList(deviceListTemp)
                    }
                    "light" -> {
                        val deviceListTemp = deviceList.filter { YRXTuyaProductConfigure.lampList.contains(it.productId) }
                        val groupListTemp = groupList.filter { YRXTuyaProductConfigure.lampList.contains(it.productId) }
                        // Converted groups come first in the combined list, then converted
                        // devices. The "plug" branch below uses the same order with plugList as
                        // the filter.
                        val sumList = mutableListOf<Any>()
                        sumList.addAll(YRXTuyaHelper.convertGroupList(groupListTemp))
                        sumList.addAll(YRXTuyaHelper.convertDeviceList(deviceListTemp))
                        resultMap[it] = sumList
                    }
                    "plug" -> {
                        val deviceListTemp = deviceList.filter { YRXTuyaProductConfigure.plugList.contains(it.productId) }
                        val groupListTemp = groupList.filter { YRXTuyaProductConfigure.plugList.contains(it.productId) }
                        val sumList = mutableListOf<Any>()
                        sumList.addAll(YRXTuyaHelper.convertGroupList(groupListTemp))
                        sumList.addAll(YRXTuyaHelper.convertDeviceList(deviceListTemp))
                        resultMap[it] = sumList
                    }
                }
            }
            YRLog.d(TAG, "-->> queryDeviceList tuya deviceList:" + deviceList + "  groupList:" + groupList + " ");
            YRLog.d(TAG, "-->> queryDeviceList tuya resultMap:" + resultMap + " ");
            scCallback.invoke(resultMap)
        })
    }

    /**
     * 单个设备获取
     */
    fun getDeviceBean(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Map<String, Any?>) -> Unit) {
        // Unlike most methods here, the uuid is read with parseString on the raw value. The bean
        // comes from the repository cache synchronously, so an uncached device is reported as an
        // error and never fetched.
        val deviceId = DataFormatUtil.parseString(parameters?.get("uuid"))
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> deviceId is null")
            return
        }
        val deviceBean = TuyaRepository.getDeviceBean(deviceId)
        if (deviceBean == null) {
            errorParamCallback.invoke("-->> deviceBean is null")
            return
        }

        scCallback.invoke(YRXTuyaHelper.convertDevice(deviceBean))
    }

    /**
     * 设备事件处理 开关事件
     */
    fun switchEvent(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // The isGroup flag picks the group path, which parses uuid as a Long group id, or the
        // device path, which uses uuid as a string device id.
        val isGroup = DataFormatUtil.parseParamAsBoolean(parameters, "isGroup")
        if (isGroup) switchGroupEvent(parameters, errorCallback, scCallback) else switchDeviceEvent(parameters, errorCallback, scCallback)
    }

    private fun switchDeviceEvent(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        if (deviceId.isEmpty()) {
            errorCallback.invoke("deviceId")
            return
        }

        // The device must be in the repository cache and have a productId, because the productId
        // chooses the data-point key.
        val deviceBean = TuyaRepository.getDeviceBean(deviceId)
        val productId = deviceBean?.productId
        if (deviceBean == null || productId.isNullOrEmpty()) {
            errorCallback.invoke("device cache is null or productId is null")
            return
        }

        val value = DataFormatUtil.parseBoolean(parameters?.get("value"))
        // The requested Boolean "value" becomes a one-entry map keyed by the data point that
        // matches the product. The map is sent as JSON.
        val dspMap = getSendCommandDps(productId, value)
        if (dspMap.isEmpty()) {
            errorCallback.invoke("dpsMap is null")
            return
        }

        YRLog.d(TAG, "-->> debug ty sendCommand deviceId $deviceId dspMap $dspMap");

        // Only success or failure reaches the caller. The SDK code and message are dropped here.
        TuyaRepository.sendDeviceCommand(deviceId, Gson().toJson(dspMap), object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                scCallback.invoke(false)
            }

            override fun onSuccess() {
                scCallback.invoke(true)
            }

        })

    }

    private fun switchGroupEvent(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // The id starts at 0, so an empty or non-numeric uuid ends at the zero check below. For
        // example, "abc" throws NumberFormatException, which is logged, groupId stays 0, and the
        // error callback gets "groupId can not is 0L".
        var groupId = 0L
        try {
            groupId = DataFormatUtil.parseParamAsString(parameters, "uuid").toLong()
        } catch (e: Exception) {
            YRLog.e(TAG, "-->> switchGroupEvent groupId error $e");
        }

        if (groupId == 0L) {
            errorCallback.invoke("groupId can not is 0L")
            return
        }

        val groupBean = TuyaRepository.getGroupBean(groupId)
        val productId = groupBean?.productId
        if (groupBean == null || productId.isNullOrEmpty()) {
            errorCallback.invoke("groupBean cache is null or productId is null")
            return
        }

        val value = DataFormatUtil.parseBoolean(parameters?.get("value"))
        // Groups have no power-strip branch. The key is either the lamp-switch one or "1".
        val dspMap = getGroupSendCommandDps(productId, value)
        if (dspMap.isEmpty()) {
            errorCallback.invoke("dpsMap is null")
            return
        }

        YRLog.d(TAG, "-->> debug ty sendCommand groupId $groupId dspMap $dspMap");

        TuyaRepository.sendGroupCommand(groupId, Gson().toJson(dspMap), object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                scCallback.invoke(false)
            }

            override fun onSuccess() {
                scCallback.invoke(true)
            }

        })
    }

    /**
     * 点击事件
     */
    fun clickEvent(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // "value" picks the action: 1 opens a device page, 2 opens a group page and 3 switches
        // home. Any other number reports false without calling the error callback.
        if (parameters.isNullOrEmpty()) {
            errorParamCallback.invoke("-->> clickEvent parameters is null Or empty")
            return
        }

        val value = DataFormatUtil.parseParamAsInt(parameters, "value")
        when (value) {
            1 -> openTyPanel(parameters, errorParamCallback, scCallback)
            2 -> openGroup(parameters, errorParamCallback, scCallback)
            3 -> changeHome(parameters, errorParamCallback, scCallback)
            else -> scCallback.invoke(false)
        }
    }


    /**
     * The checks run in order and the first match wins. A product id outside tuyaList opens the
     * wrong-device screen, and that still reports true. A product id listed in both lampList and
     * plugList would open the lamp page.
     */
    private fun openTyPanel(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseString(parameters?.get("uuid"))
        if (deviceId.isEmpty()) {
            errorParamCallback.invoke("deviceId")
            return
        }

        val deviceBean = TuyaRepository.getDeviceBean(deviceId)
        val productId = deviceBean?.productId
        if (deviceBean == null || productId.isNullOrEmpty()) {
            errorParamCallback.invoke("deviceBean or productId is null")
            return
        }

        if (!YRXTuyaProductConfigure.tuyaList.contains(productId)) {
            YRXTuyaWrongDeviceActivity.start(deviceId)
            scCallback.invoke(true)
            return
        }

        if (YRXTuyaProductConfigure.powerStripList.contains(productId)) {
            // Pages are started by fully qualified class name, with the device id passed under
            // INTENT_KEY_DEVICE_ID.
            YRXTyExtraHelper.startPage(getTopActivity(), "com.dorbevo.home.tuya.powerStrip.activity.PowerStripActivity", bundleOf("INTENT_KEY_DEVICE_ID" to deviceId))
            scCallback.invoke(true)
            return
        }

        if (YRXTuyaProductConfigure.lampList.contains(productId)) {//灯泡
            YRXTyExtraHelper.startPage(getTopActivity(), "com.dorbevo.home.tuya.lamp.activity.LampActivity", bundleOf("INTENT_KEY_DEVICE_ID" to deviceId))
            scCallback.invoke(true)
            return
        }

        if (YRXTuyaProductConfigure.panelList.contains(productId)) { //面板
            try {
                // The panel opener is looked up through MicroContext's service manager. Any
                // exception during the lookup or the panel launch is caught and reported as false.
                val panelCallerService: AbsPanelCallerService = MicroContext.getServiceManager().findServiceByInterface<AbsPanelCallerService>(AbsPanelCallerService::class.java.name)
                panelCallerService.goPanelWithCheckAndTip(getTopActivity(), deviceId)
                scCallback.invoke(true)
            } catch (e: Exception) {
                scCallback.invoke(false)
            }
            return
        }

        if (YRXTuyaProductConfigure.plugList.contains(productId)) { //插座
            YRXTyExtraHelper.startPage(getTopActivity(), "com.dorbevo.home.tuya.plug.activity.DeviceActivity", bundleOf("INTENT_KEY_DEVICE_ID" to deviceId))
            scCallback.invoke(true)
            return
        }

        // Reached only for a product id that is in tuyaList but in none of the four page lists.
        errorParamCallback.invoke("productId:$productId is not support, need check")
    }


    /**
     * 滑块事件处理
     */
    fun sliderEvent(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // The method needs both a cached bean and a non-empty uuid. The bean is looked up before
        // the uuid is checked, and either failure produces the same error text.
        if (parameters.isNullOrEmpty()) {
            errorParamCallback.invoke("-->> sliderEvent parameters is null Or empty")
            return
        }

        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        val value = DataFormatUtil.parseParamAsInt(parameters, "value")
        val deviceBean = TuyaRepository.getDeviceBean(deviceId)
        if (deviceBean == null || deviceId.isEmpty()) {
            errorParamCallback.invoke("-->> sliderEvent deviceBean/deviceId is null Or empty")
            return
        }
        // YRXTuyaHelper.getSeekBarCommandDps turns the integer slider value into data points for
        // this bean. An empty result stops the call before anything is sent.
        val dpsMap = YRXTuyaHelper.getSeekBarCommandDps(deviceBean, value)
        if (dpsMap.isEmpty()) {
            errorParamCallback.invoke("-->> sliderEvent dpsMap is null Or empty")
            return
        }
        YRLog.d(TAG, "-->> sliderEvent sendCommand deviceId $deviceId dspMap $dpsMap");
        TuyaRepository.sendDeviceCommand(deviceId, Gson().toJson(dpsMap), object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                scCallback.invoke(false)
            }

            override fun onSuccess() {
                scCallback.invoke(true)
            }

        })
    }

    /**
     * Like notifyFamilyChange, this echoes the incoming map to the callback and does nothing for a
     * null map.
     */
    fun notifyDeviceChange(parameters: Map<String, Any>?, scCallback: (Map<String, Any>) -> Unit) {
        parameters?.let {
            scCallback.invoke(it)
        }
    }
    /*[end]-->> devices model */

    // -------------------------------------------/*[start]-->> group model */

    private fun openGroup(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // A group id of 0 is rejected before the cache lookup.
        val groupId = DataFormatUtil.parseParamAsString(parameters, "uuid").toLong()
        if (groupId == 0L) {
            errorParamCallback.invoke("-->> groupId can not is 0L")
            return
        }
        val groupBean = TuyaRepository.getGroupBean(groupId)
        val productId = groupBean?.productId
        if (groupBean == null || productId.isNullOrEmpty()) {
            errorParamCallback.invoke("groupBean cache is null or productId is null")
            return
        }

        // Lamp groups open LampGroupActivity and every other product opens GroupDetailActivity.
        // Both pass the Long id under INTENT_KEY_GROUP_ID and report true.
        if (YRXTuyaProductConfigure.lampList.contains(productId)) {
            YRXTyExtraHelper.startPage(getTopActivity(), "com.dorbevo.home.tuya.group.activity.LampGroupActivity", bundleOf("INTENT_KEY_GROUP_ID" to groupId))
            scCallback.invoke(true)
        } else {
            YRXTyExtraHelper.startPage(getTopActivity(), "com.dorbevo.home.tuya.group.activity.GroupDetailActivity", bundleOf("INTENT_KEY_GROUP_ID" to groupId))
            scCallback.invoke(true)
        }
    }

    /*[end]-->> group model */

    // -------------------------------------------/*[start]-->> extra model */

    fun getInfo(scCallback: (Map<String, Any>) -> Unit) {
        // This callback form and the returning overload below build the same map, which contains
        // only the selected home id from TyHomeManager.
        val map = mutableMapOf<String, Any>(
                "homeId" to TyHomeManager.getSelectedHomeId()
        )
        scCallback.invoke(map)
    }

    fun getInfo(): Map<String, Any> {
        val map = mutableMapOf<String, Any>(
                "homeId" to TyHomeManager.getSelectedHomeId()
        )
        return map
    }

    /**
     * Delegates the whole request, parameters and callback unchanged, to YRXTuyaExtraManager.
     */
    fun openYRXTyPage(parameters: Map<String, Any>?, callback: (Boolean) -> Unit) {
        YRXTuyaExtraManager.openYRXTyPage(parameters, callback)
    }

    /*[end]-->> extra model */


    /*[start] -->> message model */
    fun getTuyaSysMsgList(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (String) -> Unit) {
        // "type" 1 fetches the unpaged message list and 2 fetches a page using "offset" and
        // "limit". Any other type, including a missing one, reaches neither callback.
        val type = DataFormatUtil.parseInt(parameters?.get("type"))
        when (type) {
            1 -> {
                ThingHomeSdk.getMessageInstance().getMessageList(object : IThingDataCallback<List<MessageBean>> {
                    override fun onError(code: String?, msg: String?) {
                        YRLog.e(TAG, "--> getMessageList code $code msg $msg")
                        val errorParam = "errorCode: $code  errorMsg: $msg"
                        errorCallback.invoke(errorParam)
                    }

                    override fun onSuccess(messageBeans: List<MessageBean>) {
                        val targetData = convertMessageBean(messageBeans)
                        val json = JsonConvertUtil.convertToJson(targetData)
                        // The converted messages are serialised to JSON and inserted through
                        // String.format into the ResponseData.OKDATA_HADER_JSON template. The
                        // caller receives that whole string.
                        val resultStr = String.format(ResponseData.OKDATA_HADER_JSON, json)
                        scCallback.invoke(resultStr);
                    }

                })
            }
            2 -> {
                val offset = DataFormatUtil.parseInt(parameters?.get("offset"))
                val limit = DataFormatUtil.parseInt(parameters?.get("limit"))
                ThingHomeSdk.getMessageInstance().getMessageList(offset, limit, object : IThingDataCallback<MessageListBean?> {
                    override fun onError(code: String?, msg: String?) {
                        YRLog.e(TAG, "--> getMessageList code $code msg $msg")
                        val errorParam = "errorCode: $code  errorMsg: $msg"
                        errorCallback.invoke(errorParam)
                    }

                    override fun onSuccess(messageBeans: MessageListBean?) {
                        val targetData = convertMessageBean(messageBeans)
                        val json = JsonConvertUtil.convertToJson(targetData)
                        val resultStr = String.format(ResponseData.OKDATA_HADER_JSON, json)
                        scCallback.invoke(resultStr);
                    }
                })
            }
        }
    }

    fun deleteSysMsg(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (String) -> Unit) {
        // The only check is that "msgIds" is a List. The cast to List<String> is unchecked, so the
        // element types are not verified here.
        val msgIdList = parameters?.get("msgIds")
        if (msgIdList !is List<*>) {
            errorCallback.invoke("msgIdList is not list")
            return;
        }

        @Suppress("UNCHECKED_CAST")
        ThingHomeSdk.getMessageInstance().deleteMessages(msgIdList as List<String>, object : IBooleanCallback {
            override fun onSuccess() {
                YRLog.d(TAG, "--> deleteTyMessages onSuccess")
                scCallback.invoke("ok");
            }

            override fun onError(code: String?, msg: String?) {
                YRLog.d(TAG, "--> deleteTyMessages onError code $code  msg $msg\"")
                val errorParam = "errorCode: $code  errorMsg: $msg"
                errorCallback.invoke(errorParam)
            }
        })
    }

    /**
     * Paged overload: a null bean, null datas or null entries are skipped, so the result can be
     * empty but is never null.
     */
    fun convertMessageBean(messageListBean: MessageListBean?): List<TuyaMessageBean> {
        val messageBeanList: MutableList<TuyaMessageBean> = ArrayList()
        messageListBean?.datas?.let {
            it.forEach { messageBean ->
                messageBean?.let {
                    val item = TuyaMessageBean(it.alarmType, it.dateTime, it.isHasNotRead, it.homeId, it.icon,
                            it.msgContent, it.id, it.msgType, it.msgTypeContent, it.time)
                    messageBeanList.add(item)
                }
            }
        }
        return messageBeanList
    }

    /**
     * Unpaged overload. It copies the same ten fields into TuyaMessageBean for each message, in
     * list order.
     */
    fun convertMessageBean(messageBean: List<MessageBean>): List<TuyaMessageBean> {
        val messageBeanList: MutableList<TuyaMessageBean> = ArrayList()
        messageBean.forEach {
            val item = TuyaMessageBean(it.alarmType, it.dateTime, it.isHasNotRead, it.homeId, it.icon,
                    it.msgContent, it.id, it.msgType, it.msgTypeContent, it.time)
            messageBeanList.add(item)
        }
        return messageBeanList
    }

    /*[end] -->> message model */


    /*[start] -->> other model */

    private fun getSendCommandDps(productId: String, bool: Boolean): Map<String, Any> {
        // The first matching list picks the key: smart strips use "38", lamp switches "20" and
        // everything else "1". The map therefore always holds exactly one entry. A product id in
        // both smartStripProductIdAll and lampSwitchList gets "38".
        val dspMap = mutableMapOf<String, Any>()
        when {
            YRXTuyaProductConfigure.smartStripProductIdAll.contains(productId) -> dspMap["38"] = bool
            YRXTuyaProductConfigure.lampSwitchList.contains(productId) -> dspMap["20"] = bool
            YRXTuyaProductConfigure.normalSwitchList.contains(productId) -> dspMap["1"] = bool
            else -> dspMap["1"] = bool
        }
        return dspMap
    }

    /*[END] -->> other model */

    private fun getGroupSendCommandDps(productId: String, bool: Boolean): Map<String, Any> {
        // Group form: lamp-switch products use "20" and any other product uses "1", so this map
        // also always has one entry.
        val dspMap = mutableMapOf<String, Any>()
        when {
            YRXTuyaProductConfigure.lampSwitchList.contains(productId) -> dspMap["20"] = bool
            else -> dspMap["1"] = bool
        }
        return dspMap
    }

    private fun changeHome(parameters: Map<String, Any>?, errorParamCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        // The uuid field carries the home id here. Zero is rejected, and the switch and its
        // callbacks are handed to TuyaRepository.changeHome.
        val homeId = DataFormatUtil.parseParamAsString(parameters, "uuid").toLong()
        if (homeId == 0L) {
            errorParamCallback.invoke("-->> homeId can not is 0L")
            return
        }
        TuyaRepository.changeHome(homeId, errorParamCallback, scCallback)
    }

    /*[start] -->> pair model (routes of com.mivizo.xconfignet PairRepository / CfgnwHelper) */

    /** The running Wi-Fi activator of startPair; stopPair and the next startPair stop it. */
    private var pairActivator: IThingActivator? = null

    /**
     * homeId is read as a Long. A null or empty token counts as an error, so scCallback only ever
     * receives a non-empty token.
     */
    fun queryActivatorToken(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (String) -> Unit) {
        val homeId = DataFormatUtil.parseParamAsLong(parameters, "homeId")
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId, object : IThingActivatorGetToken {
            override fun onSuccess(token: String?) {
                if (token.isNullOrEmpty()) errorCallback("token is empty") else scCallback(token)
            }

            override fun onFailure(errorCode: String?, errorMsg: String?) {
                errorCallback("errorCode: $errorCode  errorMsg: $errorMsg")
            }
        })
    }

    /**
     * Wi-Fi pairing: pair_mode "smart_ap" pairs in AP mode with the caller's token, any other mode
     * in EZ mode with a token fetched for the selected home. The paired device is reported as the
     * JSON {uuid, productId, productCategory}.
     */
    fun startPair(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (String) -> Unit) {
        // Only the exact string "smart_ap" selects AP mode. Any other value, including a missing
        // one, gives EZ mode.
        val isApMode = DataFormatUtil.parseParamAsString(parameters, "pair_mode") == "smart_ap"
        // The builder reads ssid, the "passowrd" key and timeout from the map and uses the
        // application as its context. Its token is set further down, once the mode is known.
        val builder = ActivatorBuilder()
            .setContext(getApplication())
            .setSsid(DataFormatUtil.parseParamAsString(parameters, "ssid"))
            .setPassword(DataFormatUtil.parseParamAsString(parameters, "passowrd"))
            .setActivatorModel(if (isApMode) ActivatorModelEnum.THING_AP else ActivatorModelEnum.THING_EZ)
            .setTimeOut(DataFormatUtil.parseParamAsLong(parameters, "timeout"))
            .setListener(object : IThingSmartActivatorListener {
                override fun onError(code: String?, error: String?) {
                    YRLog.d(TAG, "-->> startPair onError code:$code error:$error")
                    errorCallback("errorCode: $code  errorMsg: $error")
                }

                override fun onActiveSuccess(deviceBean: DeviceBean?) {
                    // Null device fields become empty strings. The product category comes from
                    // YRThingSdkHelper, based on the product id.
                    val result = mapOf(
                        "uuid" to (deviceBean?.devId ?: ""),
                        "productId" to (deviceBean?.productId ?: ""),
                        "productCategory" to YRThingSdkHelper.convertTuyaProductCategory(deviceBean?.productId)
                    )
                    scCallback(JsonConvertUtil.convertToJson(result))
                }

                override fun onStep(step: String?, data: Any?) {
                    YRLog.d(TAG, "-->> startPair onStep $step")
                }
            })
        // Any earlier activator is stopped before a new one starts, so at most one pairing runs
        // through this object. In EZ mode the field still points to the stopped activator until
        // the token arrives.
        pairActivator?.stop()
        if (isApMode) {
            // AP mode uses the token supplied by the caller and starts pairing at once.
            builder.setToken(DataFormatUtil.parseParamAsString(parameters, "token"))
            pairActivator = ThingHomeSdk.getActivatorInstance().newActivator(builder).also { it.start() }
            return
        }
        // EZ mode first fetches a token for TyHomeManager's selected home. If that fetch fails,
        // errorCallback gets the reason and no new activator starts.
        queryActivatorToken(mapOf("homeId" to TyHomeManager.getSelectedHomeId()), errorCallback) { token ->
            builder.setToken(token)
            pairActivator = ThingHomeSdk.getActivatorInstance().newActivator(builder).also { it.start() }
        }
    }

    /**
     * Clearing the field after stopping lets a later startPair or stopPair call skip the stop.
     * When no activator is held, nothing happens.
     */
    fun stopPair() {
        pairActivator?.stop()
        pairActivator = null
    }

    /**
     * Only the uuid is checked. deviceName goes to the SDK unchecked, and SDK errors arrive as a
     * code-and-message string.
     */
    fun renameDevice(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        if (deviceId.isEmpty()) {
            errorCallback("deviceId")
            return
        }
        ThingHomeSdk.newDeviceInstance(deviceId).renameDevice(DataFormatUtil.parseParamAsString(parameters, "deviceName"), object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                errorCallback("errorCode: $code  errorMsg: $error")
            }

            override fun onSuccess() {
                scCallback(true)
            }
        })
    }

    /**
     * Removes the device through a fresh SDK device instance. Success is true, and failure is
     * reported as the SDK code and message.
     */
    fun removeDevice(parameters: Map<String, Any>?, errorCallback: (String) -> Unit, scCallback: (Boolean) -> Unit) {
        val deviceId = DataFormatUtil.parseParamAsString(parameters, "uuid")
        if (deviceId.isEmpty()) {
            errorCallback("deviceId")
            return
        }
        ThingHomeSdk.newDeviceInstance(deviceId).removeDevice(object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                errorCallback("errorCode: $code  errorMsg: $error")
            }

            override fun onSuccess() {
                scCallback(true)
            }
        })
    }

    /*[end] -->> pair model */

    fun destroyData(scCallback: (Boolean) -> Unit) {
        // Clears the repository's data and then reports true unconditionally.
        TuyaRepository.destroyData()
        scCallback.invoke(true)
    }


    /**
     * Needs getApplication to succeed, so either YRActivityManager must hold an application or
     * initApplication must have run first.
     */
    fun initLoadingStateView() {
        LoadingHelper.initLoadingStateView()
        DisplayUtil.refreshScreenHeight(getApplication())
    }
}
