/*
 * Shows the settings screen for a pet feeder device. It reads the device bean from the SDK's data
 * cache and builds label rows in a MultiTypeAdapter. A device listener and an OTA query then
 * change those row objects in place and call notifyDataSetChanged. Owned devices get a row list,
 * or only name and sharing rows when the product passes the air purifier check; shared devices get
 * an empty-state layout instead. The remove button factory-resets an owned device or drops a
 * received share, and both paths use one callback that returns home on success.
 */
package com.dorbevo.home.tuya.peteeder.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mivizo.quickui.utils.DialogNewStyleUtil
import com.mivizo.quickui.utils.ToastUtil
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dylanc.viewbinding.OnItemClickListener
import com.dylanc.viewbinding.binding
import com.dorbevo.home.tuya.device.model.DeviceModelImpl
import com.dorbevo.home.tuya.device.model.IDeviceModel
import com.dorbevo.home.tuya.lamp.activity.TuyaCommonShareActivity
import com.dorbevo.home.tuya.peteeder.adapter.LabelItem
import com.dorbevo.home.tuya.peteeder.adapter.LabelSwitchItem
import com.dorbevo.home.tuya.peteeder.adapter.LabelSwitchViewDelegate
import com.dorbevo.home.tuya.peteeder.adapter.LabelViewDelegate
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity
import com.dorbevo.home.tuya.plug.activity.RenameDeviceActivity
import com.dorbevo.home.tuya.widget.device.DeviceHelper
import com.dorbevo.home.tuya.widget.device.PowerStripHelper
import com.calverex.smart.android.device.bean.UpgradeInfoBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.api.IGetOtaInfoCallback
import com.calverex.smart.sdk.api.IResultCallback
import com.braderix.yrxtuya.R
import com.braderix.yrxipc.paring.activity.ThemeBaseActivity
import com.braderix.yrxtuya.databinding.ActivityPetFeederSettingBinding
import com.braderix.yrxtuya.helper.ErrorHandleUtil
import com.braderix.yrxtuya.helper.YRXTuyaExtraManager

class PetFeederSettingActivity : ThemeBaseActivity(), OnItemClickListener<LabelItem> {
    private val binding by binding<ActivityPetFeederSettingBinding>()
    private val deviceId by safeIntentExtras<String>("deviceId")
    private val productId by safeIntentExtras<String>("productId")
    /**
     * The lookup uses !!, so a device missing from the cache throws on first access, which happens
     * in onCreate.
     */
    private val device by lazy { ThingHomeSdk.getDataInstance()?.getDeviceBean(deviceId)!! }
    private val adapter by lazy { MultiTypeAdapter() }
    /**
     * Assigned at the end of onCreate and again on info updates; the rename launch reads it.
     */
    private lateinit var deviceName: String
    private val deviceModel: IDeviceModel by lazy { DeviceModelImpl(deviceId) }
    private val iTuyaDevice by lazy { ThingHomeSdk.newDeviceInstance(deviceId) }
    /**
     * These rows are created only in the non-shared branch of onCreate, and the listener that
     * writes them is registered only there too.
     */
    private lateinit var nameItem: LabelItem
    private lateinit var indicatorLightItem: LabelSwitchItem
    private lateinit var powerModeItem: LabelItem
    private lateinit var updateItem: LabelItem
    private val devListener = object : IDevListener {
        override fun onDevInfoUpdate(devId: String) {
            // Re-reads the cached bean by this screen's deviceId rather than the devId argument,
            // then refreshes the name row.
            val deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId)!!
            deviceName = deviceBean.name
            nameItem.value = deviceName
            adapter.notifyDataSetChanged()
        }

        override fun onDpUpdate(devId: String, dps: String) {
            // dps arrives as a string and is converted to a map; only keys present in this update
            // change a row, e.g. an update holding just "19" to true flips the light switch and
            // leaves power mode as it was.
            val map = DeviceHelper.convertDps(dps)
            map?.apply {
                getPowerMode(this)?.let {
                    powerModeItem.value = it
                }
            }
            map?.apply {
                getIndicatorLightState(this)?.let {
                    indicatorLightItem.value = it
                }
            }
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(devId: String) = YRXTuyaExtraManager.gotoHome { finish() }

        override fun onStatusChanged(devId: String, online: Boolean) {
            // Going offline blocks renaming and disables the light switch; the toast repeats on
            // every offline change.
            nameItem.clickable = online
            indicatorLightItem.enabled = online
            adapter.notifyDataSetChanged()
            if (!online) ToastUtil.showToast(
                this@PetFeederSettingActivity,
                "Your device is offline, please check it in time"
            )
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) = Unit
    }

    /**
     * Shared by factory reset and share removal, so either success navigates home and finishes
     * this screen.
     */
    private val callback = object : IResultCallback {
        override fun onError(code: String?, error: String?) {
            ErrorHandleUtil.toastRequestError(this@PetFeederSettingActivity)
        }

        override fun onSuccess() {
            YRXTuyaExtraManager.gotoHome { finish() }
        }
    }

    // Data point "19" holds the indicator light switch state
    private fun getIndicatorLightState(map: Map<String, Any>): Boolean? {
        // Null when the key is absent or not a Boolean, which lets callers keep the previous
        // value.
        return map["19"] as? Boolean
    }

    // Data point "101" holds the power supply mode
    private fun getPowerMode(map: Map<String, Any>): String? {
        // Null when missing or not a String; any unrecognised string maps to the unknown text,
        // e.g. "ac_power_on" gives the AC power label.
        val powerMode = map["101"] as? String ?: return null
        return when (powerMode) {
            "no_adapter" -> getString(R.string.key_petfeeder_power_off)
            "ac_power_on" -> getString(R.string.key_petfeeder_ac_power)
            "ac_power_off" -> getString(R.string.key_petfeeder_battery_power)
            else -> getString(R.string.unknown)
        }
    }

    private fun showRemoveDialog(view: View) {
        DialogNewStyleUtil.showConfirmWithSubMsgDialog(
            view.context,
            R.string.remove_device,
            String.format(
                resources.getString(R.string.device_remove_tip),
                "pet feeder"
            ),
            R.string.cancel_upper_case,
            R.string.confirm_upper_case,
            object : DialogNewStyleUtil.OnClickConfirmButtonListener {
                override fun onClickRight() {
                    // Owners reset the device; receivers of a share only remove their received
                    // share.
                    if (!device.isShare) ThingHomeSdk.newDeviceInstance(deviceId)
                        .resetFactory(callback)
                    else ThingHomeSdk.getDeviceShareInstance()
                        .removeReceivedDevShare(deviceId, callback)
                }

                override fun onClickLeft() = Unit
            })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            toolbar.tvTitle.setText(R.string.yrxipc_settings)
            toolbar.ivLeft.setOnClickListener { finish() }
            btnRemove.setOnClickListener { showRemoveDialog(it) }
            // Shared devices hide the list and show the no-data layout.
            recyclerView.visibility = if (!device.isShare) View.VISIBLE else View.GONE
            layoutNoData.visibility = if (device.isShare) View.VISIBLE else View.GONE
        }

        if (!device.isShare) {
            nameItem = LabelItem(R.string.name, device.name, device.getIsOnline())
            indicatorLightItem = LabelSwitchItem(
                R.string.indicator_light,
                getIndicatorLightState(device.dps) == true,
                device.getIsOnline()
            )
            powerModeItem = LabelItem(
                R.string.key_petfeeder_power_mode,
                getPowerMode(device.dps) ?: getString(R.string.unknown),
                false
            )
            // Starts without a value until loadFirmware fills it.
            updateItem = LabelItem(R.string.firmware, clickable = false)
            // The label delegate receives this activity, which implements OnItemClickListener, so
            // row taps reach onItemClick; switch rows get a delegate built with deviceModel.
            adapter.register(LabelItem::class.java, LabelViewDelegate(this))
            adapter.register(LabelSwitchItem::class.java, LabelSwitchViewDelegate(deviceModel))
            // In this branch the light, power mode and firmware rows are not shown and firmware is
            // not queried.
            if (PowerStripHelper.getInstance().isAirPurifier(productId)) {
                adapter.items = listOf(nameItem, LabelItem(R.string.key_petfeeder_device_sharing))
                binding.recyclerView.adapter = adapter
            } else {
                adapter.items = listOf(
                    nameItem,
                    LabelItem(R.string.key_petfeeder_device_sharing),
                    indicatorLightItem,
                    LabelItem(R.string.information),
                    powerModeItem,
                    updateItem
                )
                binding.recyclerView.adapter = adapter
                loadFirmware()
            }
            iTuyaDevice.registerDevListener(devListener)
        }
        // Runs for shared devices too, since it sits outside the owned-device branch.
        if (!device.getIsOnline()) ToastUtil.showToast(
            this,
            "Your device is offline, please check it in time"
        )
        // Set after the branch, so it is assigned for shared and owned devices alike.
        deviceName = device.name
    }

    override fun onDestroy() {
        super.onDestroy()
        iTuyaDevice.unRegisterDevListener()
    }

    override fun onItemClick(item: LabelItem, position: Int) {
        // Dispatches on the string resource id held in name; rows matching none of these three ids
        // do nothing when tapped.
        when (item.name) {
            R.string.name -> RenameDeviceActivity.launch(
                this,
                deviceId,
                device.productId,
                deviceName
            )

            R.string.key_petfeeder_device_sharing -> TuyaCommonShareActivity.launch(
                this,
                deviceId,
                device.name
            )

            R.string.information -> DeviceInfoActivity.toDeviceInfoActivity(this, deviceId)
        }
    }

    private fun loadFirmware() {
        deviceModel.getOtaInfo(object : IGetOtaInfoCallback {
            override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>?) {
                // Uses the first upgrade entry of type 0: status 0 shows the current version under
                // the firmware label, 1 relabels the row as update with the version, 2 shows the
                // updating text, and any other status leaves the row unchanged.
                upgradeInfoBeans?.firstOrNull {
                    it.type == 0
                }?.apply {
                    when (upgradeStatus) {
                        0 -> {
                            updateItem.name = R.string.firmware
                            updateItem.value = currentVersion
                        }

                        1 -> {
                            updateItem.name = R.string.update_upper
                            updateItem.value = currentVersion
                        }

                        2 -> {
                            updateItem.name = R.string.firmware
                            updateItem.value = getString(R.string.updating)
                        }
                    }
                }
                // Refreshes even when no matching entry was found.
                adapter.notifyDataSetChanged()
            }

            // Failures are ignored, so the firmware row keeps its empty placeholder.
            override fun onFailure(code: String?, error: String?) = Unit
        })
    }

    companion object {
        @JvmStatic
        fun start(deviceId: String, productId: String) {
            // The extra keys match the safeIntentExtras delegates above; topActivity supplies the
            // context, so callers need none.
            bundleOf("deviceId" to deviceId, "productId" to productId).run {
                topActivity.apply {
                    startActivity(Intent(this, PetFeederSettingActivity::class.java).putExtras(this@run))
                }
            }
        }
    }
}
