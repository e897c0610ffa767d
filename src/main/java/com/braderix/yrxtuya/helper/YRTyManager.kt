/*
 * Starts the calverex home SDK stack and routes device-settings requests to the app's own screens.
 * It also offers entry points for opening a device panel or a firmware upgrade. initTy starts
 * Fresco, the home SDK, the wrapper and the optimus SDK. It then registers an in-memory family
 * service and hooks a URL interceptor onto the redirect service. goPanel and goFirmwareUpgrade
 * look their services up through MicroContext each time they are called.
 */
package com.braderix.yrxtuya.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.topActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.home.tuya.widget.topToast
import com.calverex.smart.api.MicroContext
import com.calverex.smart.api.service.RedirectService
import com.calverex.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.optimus.sdk.ThingOptimusSdk
import com.calverex.smart.panel.ota.service.AbsOtaCallerService
import com.calverex.smart.panelcaller.api.AbsPanelCallerService
import com.calverex.smart.wrapper.api.ThingWrapper
import com.braderix.yrxtuya.constant.YRXTuyaProductConfigure

/**
 * Holds no state; initTy must run once, before goPanel or goFirmwareUpgrade can find the
 * calverex services they look up.
 */
object YRTyManager {
    fun initTy(
        application: Application
    ) {
        XLogHelper.debug(this::class.java.name, "-->> initTuya start")
        Fresco.initialize(application)
        ThingHomeSdk.setDebugMode(true) //是否打开debug调试模式
        ThingHomeSdk.init(application)

        // Both lambdas only log: the first receives routes that nothing handles, the second the
        // names of services that nothing provides.
        ThingWrapper.init(application, { code, urlBuilder ->
            Log.e("router not implement", urlBuilder.target + urlBuilder.params)
        }, { serviceName ->
            XLogHelper.info(this::class.java.name, "-->> Tuya service serviceName $serviceName }")
            Log.e("service not implement", serviceName )
        })
        ThingOptimusSdk.init(application)
        // Current-home lookups through AbsBizBundleFamilyService then return the id last passed to
        // shiftCurrentFamily.
        ThingWrapper.registerService(
            AbsBizBundleFamilyService::class.java,
            BizBundleFamilyServiceImpl()
        )
        (MicroContext.getServiceManager()
            .findServiceByInterface(
                RedirectService::class.java.name
            ) as RedirectService).registerUrlInterceptor { urlBuilder, interceptorCallback ->
            XLogHelper.debug(YRTyManager::class.java.name, "-->> registerUrlInterceptor urlBuilder $urlBuilder")
            // Only URLs that carry extra_panel_dev_id are taken over. When no device bean is
            // found for them, onContinue passes the original route on.
            if (urlBuilder.params != null && urlBuilder.params.containsKey("extra_panel_dev_id")) {
                XLogHelper.info(
                    YRTyManager::class.java.name,
                    "-->> Tuya right event devId " + urlBuilder.params.getString("extra_panel_dev_id") + " "
                )
                // When getString returns null, the let block is skipped, so no page opens and
                // onContinue is not called.
                urlBuilder.params.getString("extra_panel_dev_id")?.let {
                    if (ThingHomeSdk.getDataInstance().getDeviceBean(it) == null) interceptorCallback.onContinue(urlBuilder)
                    // Known devices get a settings screen chosen by product id: air purifiers,
                    // plugs, or the pet feeder page for any other product. onContinue is never
                    // called for them, so the original route is not taken.
                    ThingHomeSdk.getDataInstance().getDeviceBean(it)
                        ?.let { devBean ->
                            if (YRXTuyaProductConfigure.airPurifierList.contains(devBean.productId)) {
                                // The cast throws when urlBuilder.context is not an Activity.
                                YRXTyExtraHelper.startPage(
                                    urlBuilder.context as Activity, "com.dorbevo.home.tuya.setting.activity.TuyaCommonSettingActivity",
                                    bundleOf("INTENT_KEY_DEVICE_ID" to devBean.devId, "INTENT_KEY_DEVICE_IS_SHARE" to devBean.isShare))
                            } else if (YRXTuyaProductConfigure.panelPlugList.contains(devBean.productId)) {
                                YRXTyExtraHelper.startPage(
                                    urlBuilder.context as Activity, "com.dorbevo.home.tuya.plug.activity.DeviceSettingActivity",
                                    bundleOf("INTENT_KEY_DEVICE_ID" to devBean.devId, "INTENT_KEY_DEVICE_IS_SHARE" to devBean.isShare), 38)
                            } else {
                                // This branch starts from topActivity rather than the request
                                // context and uses plain deviceId and productId keys. The !!
                                // operator throws when the bean has no product id.
                                YRXTyExtraHelper.startPage(topActivity, "com.dorbevo.home.tuya.peteeder.activity.PetFeederSettingActivity",
                                    bundleOf("deviceId" to urlBuilder.params.getString("extra_panel_dev_id")!!, "productId" to devBean.productId!!))
                            }
                        }
                }
            } else {
                interceptorCallback.onContinue(urlBuilder)
            }
        }
    }



    fun goPanel(activity: Activity, deviceId: String) {
        // runCatching swallows exceptions from the lookup, the cast or the panel call without
        // showing the toast. Only a missing service shows OPEN ERROR.
        runCatching {
            val service = MicroContext.getServiceManager()
                .findServiceByInterface(AbsPanelCallerService::class.java.name) as AbsPanelCallerService?
            service?.let {
                it.goPanelWithCheckAndTip(activity, deviceId)
            } ?: topActivity.topToast("OPEN ERROR")
        }


    }


    /**
     * There is no runCatching here, and a missing OTA service does nothing at all. Devices the
     * service reports as not upgradable only get a debug log.
     */
    fun goFirmwareUpgrade(context: Context, deviceId: String) {
        val service = MicroContext.getServiceManager()
            .findServiceByInterface(AbsOtaCallerService::class.java.name) as AbsOtaCallerService?
        service?.let {
            if (service.isSupportUpgrade(deviceId)) {
                service.goFirmwareUpgrade(context, deviceId)
            } else {
                DorbevoLog.debug("-->> debug This device can not support ota")
            }
        }
    }

    /**
     * Keeps the current family only in memory, and getCurrentHomeId returns 0 until
     * shiftCurrentFamily is first called.
     */
    class BizBundleFamilyServiceImpl : AbsBizBundleFamilyService() {
        private var homeId: Long = 0
        private var homeName: String? = null

        override fun shiftCurrentFamily(familyId: Long, curName: String) {
            super.shiftCurrentFamily(familyId, curName)
            homeId = familyId
            homeName = curName
        }

        override fun getCurrentHomeId(): Long {
            return homeId
        }
    }
}
