/*
 * Chooses a Thread gateway for Matter setup. It filters the SDK device list to Thread gateways
 * that have bit 0 of proAbility set and are locally online. With none it reports failure code
 * "3054", with one it succeeds at once without UI, and with several it shows a bottom dialog for
 * the user to choose. Results reach the caller only through the callbacks.
 */
package com.calverex.smart.activator.ui.kit.utils

import android.content.Context
import com.calverex.smart.activator.core.kit.utils.logi
import com.calverex.smart.activator.ui.kit.bean.DeviceGatewayBean
import com.calverex.smart.activator.ui.kit.dialog.BottomChooseGatewayDialog

fun showThreadGatewayList(
    context: Context,
    successCallback: (deviceId: String) -> Unit,
    failureCallback: (String) -> Unit,
    cancelCallback: () -> Unit
) {
    logi("step ---- showThreadGatewayList ---- ")
    val threadGwList = SDKOperateManager.getDeviceList()
        .filter { it.isThreadGwDev }

    logi("isThreadGwDev = ${threadGwList.size}")
    val matterGwList: MutableList<DeviceGatewayBean> =
        threadGwList.filter { it.hgwBean != null && (it.hgwBean!!.proAbility and 0x1) > 0 && it.isLocalOnline }
            .map {
                DeviceGatewayBean().apply {
                    devId = it.devId
                    devName = it.name
                    online = it.isLocalOnline
                }
            }.toMutableList()
    logi("thread gateway list is $matterGwList")
    when {
        matterGwList.isEmpty() -> {
            failureCallback("3054")
        }
        // A single candidate is chosen automatically and no dialog is shown.
        matterGwList.size == 1 -> {
            successCallback(matterGwList[0].devId)
        }
        else -> {
            val gatewayListDialog = BottomChooseGatewayDialog(context, matterGwList, true)
            gatewayListDialog.setGatewayChooseListener(object :
                BottomChooseGatewayDialog.GatewayChooseListener {
                override fun onGatewayChoose(deviceId: String, deviceName: String) {
                    // The dialog is dismissed before successCallback runs, so the callback starts
                    // with no dialog on screen.
                    gatewayListDialog.dismiss()
                    logi("choose thread gateway id = $deviceId , deviceName = $deviceName")
                    successCallback(deviceId)
                }

                // Skip invokes no callback, so the caller receives neither success, failure nor
                // cancel.
                override fun onSkip() {}

                override fun onCancel() {
                    cancelCallback()
                }
            })
            gatewayListDialog.show()
        }
    }
}
