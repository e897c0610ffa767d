/*
 * Helpers for the device activation screens. The main path is getApPrefixMatchList: it keeps
 * scanned Wi-Fi networks whose SSID starts with an AP-mode hotspot prefix, and it takes those
 * prefixes from getSuitableAPList. That list merges the hotspot names from the target category,
 * from asset_resource.json or the theme attribute, and from PackConfig. The file also checks
 * whether a scanned device uses only Bluetooth-scan modes, asks the user to confirm before opening
 * an external URL, and resolves string resources through the SDK application.
 */
package com.calverex.smart.activator.ui.kit.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.core.kit.bean.ThingActiveWifiInfoBean
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.ui.kit.R
import com.calverex.smart.activator.ui.kit.constant.ActivatorContext
import com.calverex.smart.activator.ui.kit.extension.res2String
import com.calverex.smart.android.common.scanhelper.bean.WifiScanBean
import com.calverex.smart.android.common.utils.HostPrefixSources
import com.calverex.smart.sdk.ThingSdk
import com.calverex.smart.thingpackconfig.PackConfig
import com.calverex.smart.utils.ThingCommonUtil
import com.calverex.smart.widget.common.dialog.ThingCommonDialog
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog
import com.calverex.smart.widget.toast.ThingToastManager
import com.calverex.stencil.utils.ActivityUtils

/**
 * isBleDeviceByScanResult compares a device's supported activation modes against this list.
 */
internal val blueScanDeviceTypeList = arrayListOf(
    //单模式蓝牙 绑定流程
    ThingDeviceActiveModeEnum.SINGLE_BLE,
    ThingDeviceActiveModeEnum.SIGMESH_SUB,
    ThingDeviceActiveModeEnum.MESH_SUB,
    ThingDeviceActiveModeEnum.MESH_GW,
    //蓝牙配网设备 BLE_WIFI(WIFI优先)
    ThingDeviceActiveModeEnum.BLE_WIFI,
    ThingDeviceActiveModeEnum.BLE_WIFI_BLE_FIRST,
    ThingDeviceActiveModeEnum.MULT_MODE,
    ThingDeviceActiveModeEnum.MULT_BLE,
    ThingDeviceActiveModeEnum.ZIGBEE_SUB,
    ThingDeviceActiveModeEnum.BLE_CAT1,
    ThingDeviceActiveModeEnum.BEACON
)

/**
 * 通过AP_SSID(xxx-xxxx)获取指定的ApModeSSID列表，
 */
internal fun getApPrefixMatchList(
    context: Context?,
    wifiList: List<WifiScanBean>?
): List<ThingActiveWifiInfoBean> {
    // A null context or a null or empty scan list returns an empty list before any configuration
    // is read.
    if (context == null) return emptyList()
    if (wifiList.isNullOrEmpty()) return emptyList()

    // Every entry from getSuitableAPList ends in "-XXXX", and it is cut at its first hyphen before
    // the suffix is added back. "Foo-XXXX" becomes the prefix "Foo-", and "My-Cam-XXXX" becomes
    // "My-".
    val apPrefixList =
        getSuitableAPList(context).map { it.split("-")[0] + "-" }.toMutableList()
    logi("apPrefixList = $apPrefixList")
    if (ThingCommonUtil.isThingCommonApp(context)) {
        // Build hotspot prefixes are added exactly as returned, without the hyphen step above.
        apPrefixList.addAll(HostPrefixSources.getBuildHotspots())
    }

    // Matching is a case-sensitive startsWith. An SSID that matches several prefixes still yields
    // one entry, whose third field is 1 when the network needs a password and 0 otherwise.
    return wifiList.filter { wifiSSId -> apPrefixList.any { apPrefix -> wifiSSId.ssid.startsWith(apPrefix) } }
        .map {
            ThingActiveWifiInfoBean(
                it.ssid, 0,
                if (it.isNeedPwd) 1 else 0, it.signalStrengthLevel
            )
        }.apply { logi("getApPrefixMatchList = $this") }

}


/**
 * Category hotspot names come first. PackConfig names are appended only if not already present,
 * and "SmartLife-XXXX" is used only when both sources give nothing.
 */
internal fun getSuitableAPList(context: Context): List<String> {
    val result = ArrayList<String>(1)

    //优先thing配置
    ActivatorContext.targetActivatorCategory?.let { thirdBeanDetail ->
        thirdBeanDetail.display?.let { display ->
            val hotspotName = display.hotspotName
            if (!TextUtils.isEmpty(hotspotName)) {
                // Names are separated by "|", and only trailing empty pieces are dropped. "A|B|"
                // gives "A-XXXX" and "B-XXXX". Names from this source are not deduplicated.
                hotspotName!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .forEach { result.add("$it-XXXX") }
            }
        }
    }
    logi("getSuitableAPList thirdBeanDetail result = $result")

    val assetData = AssetsUtils.getDataFromAssets(context, "asset_resource.json")
    // The asset value takes precedence, and the theme attribute is read only when the asset lacks
    // ap_mode_ssid. The TypedArray is recycled once its single value has been read.
    val resId = if (assetData.ap_mode_ssid != null) {
        assetData.ap_mode_ssid
    } else {
        //获取apMoudel default ap_mode_ssid
        val attrTypedArray: TypedArray =
            context.obtainStyledAttributes(intArrayOf(R.attr.ap_default_ssid))
        val str = attrTypedArray.getString(0)
        attrTypedArray.recycle()
        str
    }
    logi("getSuitableAPList from res, $resId")

    // resId is only the default, used when PackConfig has no ap_mode_ssid. The log below passes ""
    // instead, so it shows the raw configured value.
    val packConfigValue = PackConfig.getString("ap_mode_ssid", resId)
    logi("getSuitableAPList PackConfig ap_mode_ssid = ${PackConfig.getString("ap_mode_ssid", "")}")

    // Example: the category gives "CamA" and the config holds "Plug|CamA". The result is
    // ["CamA-XXXX", "Plug-XXXX"].
    if (TextUtils.isEmpty(packConfigValue)) {
        if (result.isEmpty()) {
            result.add("SmartLife-XXXX")
        }
    } else {
        packConfigValue!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
            if (!result.contains("$it-XXXX")) result.add("$it-XXXX")
        }
    }
    logi("getSuitableAPList result = $result")
    return result
}


/**
 * True only if every supported mode is in blueScanDeviceTypeList. An empty
 * supprotActivatorTypeList also gives true, because containsAll of an empty list holds.
 */
internal fun ThingActivatorScanDeviceBean.isBleDeviceByScanResult(): Boolean {
    val supportTypes = blueScanDeviceTypeList
    return supportTypes.containsAll(supprotActivatorTypeList)
}

/**
 * 打开外部网页，需要用户确认才弹出
 */
fun openOutWebPage(context: Context, url: String?) {
    // With a missing URL the user sees a toast and no dialog opens.
    if (url.isNullOrEmpty()) {
        ThingToastManager.newBuilder(context).content(context.getString(R.string.url_config_is_empty)).show()
        return
    }
    // The dialog cannot be closed by an outside touch or back press, so the user must pick a
    // button.
    ThingCommonDialog.Builder(context).setTitle(context.getString(R.string.activator_go_to_external_link))
        .setPositiveButton(
            context.getString(R.string.thing_jump),
            object : IThingCommonDialog.OnClickListener {
                override fun onClick(dialog: IThingCommonDialog, which: Int) {
                    try {
                        val uri: Uri = Uri.parse(url)
                        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                        // The context is cast to Activity. A ClassCastException from a
                        // non-Activity context, or any failure to start the activity, is only
                        // logged.
                        ActivityUtils.startActivity(context as Activity, intent, 0, false)
                    } catch (err: Exception) {
                        loge("openOutWebPage open h5 error ,e = $err")
                    }
                }
            })
        .setNegativeButton(context.getString(R.string.thing_cancel))
        .setDismissOnTouchOutside(false)
        .setCancelable(false).show()
}

/**
 * Resolves the string against the SDK application, so no Activity or Context has to be passed in.
 */
fun getString(resId: Int): String {
    val application: Application = ThingSdk.getApplication()
    return resId.res2String(application)
}
