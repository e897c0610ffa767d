/*
 * Opens one of three pairing screens on request and reports through a callback whether the start
 * call went through. Each method copies chosen entries of the incoming map into a list of
 * key/value pairs and turns that list into the intent's extras with bundleOf. It starts the screen
 * from the current activity when there is one, and otherwise from the application context. Any
 * Exception thrown while building or starting the intent is caught, so the callback runs once with
 * true or false after startActivity returns, not after the screen opens.
 */
package com.mivizo.xconfignet.controller

import android.content.Intent
import androidx.core.os.bundleOf
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.xconfignet.ui.iotpair.activity.devicetip.IotSmartDeviceTipActivity
import com.mivizo.xconfignet.ui.iotpair.activity.inputwifi.IotSmartInputWifiActivity
import com.mivizo.xconfignet.ui.iotpair.activity.selectmodel.IotSelectModelActivity

/**
 * The object's only state is the read-only TAG, and the methods share nothing but their calls into
 * YRActivityManager, so they can be called in any order.
 */
object XConfigNetController {
    private val TAG = XConfigNetController::class.java.simpleName

    /**
     * Forwards five entries under the same keys they have in parameters; whatever DataFormatUtil
     * returns for a missing key or a null map goes into the extras as it is.
     */
    fun openIotDeviceTip(parameters: Map<String, Any>?, callback: (success: Boolean) -> Unit) {
        val quickConnect = DataFormatUtil.parseParamAsBoolean(parameters, "quick_connect")
        val address = DataFormatUtil.parseParamAsString(parameters, "address")
        val cfgnwProtocol = DataFormatUtil.parseParamAsString(parameters, "cfgnw_protocol")
        val cfgnwMode = DataFormatUtil.parseParamAsString(parameters, "cfgnw_mode")
        val productType = DataFormatUtil.parseParamAsString(parameters, "product_type")

        val keyList = ArrayList<Pair<String, Any?>>()
        keyList.add(Pair("quick_connect", quickConnect))
        keyList.add(Pair("address", address))
        keyList.add(Pair("cfgnw_protocol", cfgnwProtocol))
        keyList.add(Pair("cfgnw_mode", cfgnwMode))
        keyList.add(Pair("product_type", productType))
        // The try yields the success flag, which is true only when a context was found and
        // startActivity returned. bundleOf throws IllegalArgumentException for a value type a
        // Bundle cannot hold, and the catch turns that into false.
        val success = try {
            // An activity context keeps the new screen in the caller's task, so this path sets no
            // intent flag.
            if (YRActivityManager.getCurrentActivity() != null) {
                YRActivityManager.getCurrentActivity()?.let {
                    val intent =
                        Intent(it, IotSmartDeviceTipActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    it.startActivity(intent)
                    // Logged at error level under the manager's tag rather than this object's TAG,
                    // with the pairs turned into a map for printing.
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with activity params ${keyList.toMap()}"
                    )
                    true
                } ?: false
            } else {
                // With no current activity, the application context starts the screen. Starting an
                // activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK can throw,
                // and here that would end in false.
                YRActivityManager.getApplication()?.let {
                    val intent =
                        Intent(it, IotSmartDeviceTipActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${keyList.toMap()}"
                    )
                    // If getApplication returns null, nothing is started and the elvis gives
                    // false.
                    true
                } ?: false
            }
        } catch (e: Exception) {
            false
        }
        // Runs outside the try, so an exception thrown by the callback itself reaches the caller
        // instead of being turned into false.
        callback(success)
    }

    /**
     * Same flow as openIotDeviceTip, with four more entries forwarded: model_id, device_type
     * parsed as an Int, uuid and mac.
     */
    fun openIotInputWifi(parameters: Map<String, Any>?, callback: (success: Boolean) -> Unit) {
        val quickConnect = DataFormatUtil.parseParamAsBoolean(parameters, "quick_connect")
        val address = DataFormatUtil.parseParamAsString(parameters, "address")
        val cfgnwProtocol = DataFormatUtil.parseParamAsString(parameters, "cfgnw_protocol")
        val cfgnwMode = DataFormatUtil.parseParamAsString(parameters, "cfgnw_mode")
        val productType = DataFormatUtil.parseParamAsString(parameters, "product_type")
        val modelId = DataFormatUtil.parseParamAsString(parameters, "model_id")
        val deviceType = DataFormatUtil.parseParamAsInt(parameters, "device_type")
        val uuid = DataFormatUtil.parseParamAsString(parameters, "uuid")
        val mac = DataFormatUtil.parseParamAsString(parameters, "mac")

        val keyList = ArrayList<Pair<String, Any?>>()
        keyList.add(Pair("quick_connect", quickConnect))
        keyList.add(Pair("address", address))
        keyList.add(Pair("cfgnw_protocol", cfgnwProtocol))
        keyList.add(Pair("cfgnw_mode", cfgnwMode))
        keyList.add(Pair("product_type", productType))
        keyList.add(Pair("model_id", modelId))
        keyList.add(Pair("device_type", deviceType))
        keyList.add(Pair("uuid", uuid))
        keyList.add(Pair("mac", mac))
        // Both branches mirror openIotDeviceTip; only the target screen and the extras differ.
        val success = try {
            if (YRActivityManager.getCurrentActivity() != null) {
                YRActivityManager.getCurrentActivity()?.let {
                    val intent =
                        Intent(it, IotSmartInputWifiActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    it.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with activity params ${keyList.toMap()}"
                    )
                    true
                } ?: false
            } else {
                YRActivityManager.getApplication()?.let {
                    val intent =
                        Intent(it, IotSmartInputWifiActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${keyList.toMap()}"
                    )
                    true
                } ?: false
            }
        } catch (e: Exception) {
            false
        }
        callback(success)
    }

    /**
     * parameters is never read here, so keyList stays empty: the screen starts with an empty
     * extras bundle and the log prints an empty map.
     */
    fun openIotSelectModel(parameters: Map<String, Any>?, callback: (success: Boolean) -> Unit) {
        val keyList = ArrayList<Pair<String, Any?>>()
        val success = try {
            if (YRActivityManager.getCurrentActivity() != null) {
                YRActivityManager.getCurrentActivity()?.let {
                    val intent =
                        Intent(it, IotSelectModelActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    it.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with activity params ${keyList.toMap()}"
                    )
                    true
                } ?: false
            } else {
                YRActivityManager.getApplication()?.let {
                    val intent =
                        Intent(it, IotSelectModelActivity::class.java)
                            .putExtras(bundleOf(*keyList.toTypedArray()))
                    // The new-task flag is needed again because the application context is not an
                    // activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(intent)
                    XLogHelper.e(
                        YRActivityManager.TAG,
                        "-->> startActivity with application params ${keyList.toMap()}"
                    )
                    true
                } ?: false
            }
        } catch (e: Exception) {
            false
        }
        // The callback gets false only when no context was found or an Exception was caught.
        callback(success)
    }
}
