/*
 * Shows one tab of a smart-device list, chosen by the "position" argument. Events posted from the
 * main side arrive in dealWithMainPostEvent: a device-list event fills the list and closes the
 * refresh header, a refresh-end event only closes it, and an auto-refresh event starts one
 * automatic pull when this tab is the selected one. A user pull only sends a refresh request
 * event, so the list is filled by a later reply event, not by the listener. onViewCreated creates
 * the adapter, so updates that arrive before it find no adapter and are dropped. Adapter callbacks
 * pass switch, item, brightness and add-device actions to base-class handlers or page requests.
 */
package com.braderix.yrxhome.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.logger.xlog.XLogHelper
import com.dylanc.longan.withArguments
import com.scwang.smart.refresh.header.ClassicsHeader
import com.braderix.yrxhome.bean.YRPlatformDevice
import com.braderix.yrxhome.databinding.YrxhomeFragmentSmartTyDetailBinding
import com.braderix.yrxhome.helper.YRPlatformExtraHelper
import com.braderix.yrxhome.helper.YRXHomeHelper
import com.braderix.yrxhome.ui.adapter.YRSmartDeviceTyAdapter
import com.braderix.yrxhome.ui.adapter.listener.YRSmartDeviceTyListener

class YRSmartTyDetailFragment :
    YRBaseSmartTyDetailFragment<YrxhomeFragmentSmartTyDetailBinding>() {

    private val keyTag = YRSmartTyDetailFragment::class.java.simpleName

    /**
     * Set once the automatic pull has run, so later auto-refresh events are ignored for the rest
     * of this fragment instance's life.
     */
    private var haveAutoRefresh = false

    companion object {
        fun newInstance(position: Int): YRSmartTyDetailFragment {
            // Stores the tab index under the "position" argument key.
            return YRSmartTyDetailFragment().withArguments(
                "position" to position
            )
        }
    }

    override fun getTagKey(): String {
        return keyTag
    }

    override fun dealWithDeviceChange(deviceId: String) {
        // The device lookup reports through a callback, so the fragment is checked again inside
        // it; a null device leaves the list unchanged.
        YRXHomeHelper.getDeviceBean(deviceId) { device ->
            if (isDestroy()) {
                return@getDeviceBean
            }
            device?.run {
                getDeviceAdapter()?.updateDevice(this)
            }
        }
    }

    override fun dealWithMainPostEvent(it: Map<String, Any>) {
        if (isDestroy()) {
            return
        }
        val moduleName = DataFormatUtil.parseParamAsString(it, "module_name")
        val event = DataFormatUtil.parseParamAsString(it, "event")
        if ("YRXHome".equals(moduleName, true)
            && "tuya_device_list".equals(event, true)
        ) {
            // An event without a "data" key neither updates the list nor closes the refresh
            // header.
            if (it.containsKey("data")) {
                val data = it["data"] as Map<String, List<YRPlatformDevice>>
                updateDataList(data)
                finishRefreshList()
            }
        } else if ("YRXHome".equals(moduleName, true)
            && "tuya_device_refresh_end".equals(event, true)
        ) {
            finishRefreshList()
        } else if ("YRXHome".equals(moduleName, true)
            && "tuya_device_auto_refresh".equals(event, true)
        ) {
            val position = getPosition()
            val tabPosition = getSmartTyViewModel().selectedPosition().value
            // Example: position 1 with selected tab 1 starts the pull and sets the flag, and a
            // second such event does nothing; a null selection or another tab skips it.
            if (tabPosition != null && position == tabPosition && !haveAutoRefresh) {
                autoRefreshList()
                haveAutoRefresh = true
            }
        }

    }

    fun autoRefreshList() {
        if (isDestroy()) {
            return
        }
        getBinding().refreshLayout.autoRefresh()
    }

    fun finishRefreshList() {
        if (isDestroy()) {
            return
        }
        getBinding()?.refreshLayout?.closeHeaderOrFooter()
    }

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        setupDeviceListView()
        initRefreshLayout()
    }

    fun updateDataList(resultMap: Map<String, Any>) {
        if (isDestroy()) {
            return
        }
        // The list is cleared before the switch, so a position other than 0, 1 or 2 passes an
        // empty list to the adapter.
        getDataList().clear()
        val position = getPosition()
        // The tab position selects which device categories are listed
        when (position) {
            0 -> {
                // Tab 0 lists the "tuya" devices first, followed by the "petfeed" devices.
                val tyList = DataFormatUtil.parseParamAsList<YRPlatformDevice>(resultMap, "tuya")
                val petList = DataFormatUtil.parseParamAsList<YRPlatformDevice>(resultMap, "petfeed")
                getDataList().addAll(tyList)
                getDataList().addAll(petList)
            }

            1 -> {
                val plugList = DataFormatUtil.parseParamAsList<YRPlatformDevice>(resultMap, "plug")
                getDataList().addAll(plugList)
            }

            2 -> {
                val lightList = DataFormatUtil.parseParamAsList<YRPlatformDevice>(resultMap, "light")
                getDataList().addAll(lightList)
            }
        }
        XLogHelper.d(
            YRSmartTyDetailFragment::class.java.name,
            "-->> dataList ${getDataList()} "
        )
        // The adapter receives the same list object that was just refilled.
        getDeviceAdapter()?.setDataList(getDataList())
    }


    fun openTyPage(pageKey: String, dataMap: Map<String, Any?>, callback: ((Boolean) -> Unit)? = null) {
        // linkedMapOf keeps "pageKey" ahead of "data" in the request's iteration order.
        val requestMap = linkedMapOf("pageKey" to pageKey, "data" to dataMap)
        YRXHomeHelper.openTuyaPage(requestMap) {
            callback?.invoke(it)
        }
    }

    fun initRefreshLayout() {
        // The header is cast to ClassicsHeader only when one is set, to turn off its
        // last-refresh-time line.
        if (getBinding().refreshLayout.getRefreshHeader() != null) {
            val header = getBinding().refreshLayout.getRefreshHeader() as ClassicsHeader
            header.setEnableLastTime(false)
        }
        getBinding().refreshLayout.setOnRefreshListener { refreshlayout ->
            YRLog.i(keyTag, "-->> YRSmartDeviceFragment onRefresh startRefreshData ")
            // Nothing here ends the refresh; the header stays open until a "tuya_device_list" or
            // "tuya_device_refresh_end" event calls finishRefreshList.
            YRXHomeHelper.sendMainPostEvent("YRXHome", "tuya_device_refresh", emptyMap())
        }
    }

    fun setupDeviceListView() {
        setDeviceAdapter(YRSmartDeviceTyAdapter())
        getDeviceAdapter()?.setListener(object : YRSmartDeviceTyListener {
            override fun onSwitchBtnClick(device: YRPlatformDevice, on: Boolean) {
                YRLog.d(keyTag, "-->> debug dealOnItemClick onSwitchBtnClick device: $device")
                dealOnSwitchClick(device, on)
            }

            override fun onItemClick(device: YRPlatformDevice) {
                YRLog.d(keyTag, "-->> debug dealOnItemClick onItemClick device: $device")
                // Item type: 2 for a group, 1 for a single device
                if (YRPlatformExtraHelper.isGroup(device)) {
                    dealOnItemClick(device, 2)
                } else {
                    dealOnItemClick(device, 1)
                }
            }

            override fun onBrightChangeClick(device: YRPlatformDevice, progress: Int) {
                YRLog.d(keyTag, "-->> debug onBrightChangeClick progress:$progress  device:$device ")
                sliderItemClick(device, progress)
            }

            override fun onAddDeviceBtnClick() {
                YRLog.d(keyTag, "-->> debug dealOnItemClick onAddDeviceBtnClick ")
                // The result callback is empty, so whether the add-device page opened is ignored.
                openTyPage("ty_add_device_select", emptyMap()) {

                }
            }
        })
        // The list is laid out with a vertical LinearLayoutManager built from the fragment's
        // context.
        getBinding().recyclerView.layoutManager =
            LinearLayoutManager(context)
        getBinding().recyclerView.adapter = getDeviceAdapter()
    }
}
