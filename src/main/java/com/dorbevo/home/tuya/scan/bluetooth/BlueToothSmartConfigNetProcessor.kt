/*
 * Opens network configuration pages through YRMiddleServiceManager by path, passing a parameter
 * map and reporting back through an optional callback. The input-WiFi step turns a scanned BLE
 * device into parameters tagged with the tuya protocol and smart_iot_ble mode, and
 * YRTuyaScanHelper converts the product id into a category. Each callback gets a map with state
 * set to true whenever requestAsync calls its completion lambda, and the response itself is
 * ignored. Only a null device gives the callback a null result.
 */
package com.dorbevo.home.tuya.scan.bluetooth

import android.text.TextUtils
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.dorbevo.home.tuya.scan.helper.YRTuyaScanHelper
import com.calverex.smart.android.ble.api.ScanDeviceBean

/**
 * 蓝牙智能配网界面跳转
 */
object BlueToothSmartConfigNetProcessor {
    // 配网模式选择页面路径
    private const val SMART_CONFIG_PAGE_PATH = "yrcx://yrxconfignetwork/open_iot_select_model"
    // 输入密码页面路径
    private const val SMART_INPUT_WIFI_PAGE_PATH = "yrcx://yrxconfignetwork/open_iot_input_wifi"

    /**
     * Path of the device tip page opened by gotoDeviceTipPage.
     */
    private const val SMART_DEVICE_TIP_PAGE_PATH = "yrcx://yrxconfignetwork/open_iot_device_tip"
    /**
     * 跳转到输入WiFi页
     */
    fun gotoInputWifiPage(
        device: ScanDeviceBean?,
        callback: ((Map<String, Any>?) -> Unit)? = null
    ) {
        // Without a device there is nothing to configure, so the callback receives null and no
        // page is opened.
        if(device == null) {
            callback?.invoke(null)
            return
        }

        // 获取蓝牙地址
        val address = if (!TextUtils.isEmpty(device.address)) device.address else ""
        val deviceType = device.deviceType
        // A missing uuid or mac becomes an empty string because the parameter map holds only
        // non-null values.
        val uuid = device.uuid ?: ""
        val mac = device.mac ?: ""
        val productType = YRTuyaScanHelper.convertTuyaProductCategory(device.productId)
        val param = mapOf<String, Any>(
            "quick_connect" to true,
            "address" to address!!,
            "device_type" to deviceType,
            "uuid" to uuid,
            "mac" to mac,
            "cfgnw_protocol" to "tuya",
            "cfgnw_mode" to "smart_iot_ble",
            "product_type" to productType
        )

        YRMiddleServiceManager.requestAsync(SMART_INPUT_WIFI_PAGE_PATH, param) {_->
            callback?.invoke(mapOf(
                Pair("state", true),
            ))
        }
    }

    /**
     * 跳转到设备提示页
     */
    fun gotoDeviceTipPage(
        params: Map<String, Any>?,
        callback: ((Map<String, Any>?) -> Unit)? = null
    ) {
        YRMiddleServiceManager.requestAsync(SMART_DEVICE_TIP_PAGE_PATH, params) {_->
            callback?.invoke(mapOf(
                Pair("state", true),
            ))
        }
    }

    /**
     * 跳转到模式选择页
     */
    fun gotoSelectMode(
        callback: ((Map<String, Any>?) -> Unit)? = null
    ) {
        // The mode selection page is opened with an empty parameter map.
        val params = mapOf<String, Any>()
        YRMiddleServiceManager.requestAsync(SMART_CONFIG_PAGE_PATH, params) {_->
            callback?.invoke(mapOf(
                Pair("state", true),
            ))
        }
    }

}
