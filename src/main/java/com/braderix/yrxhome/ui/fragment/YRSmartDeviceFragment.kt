/*
 * Builds the cameras tab in code as one RecyclerView that shows camera cards followed by hub rows
 * through a ConcatAdapter. loadCameras asks for the ipc category, splits the returned devices on
 * the isHub flag in extra, and feeds each adapter its part. Card actions other than add-device and
 * the 4G query go through sendEvent. It posts the device's schema event and then reloads the list,
 * so the cards show the state after the action.
 */
package com.braderix.yrxhome.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.base.utils.JsonConvertUtil
import com.google.gson.reflect.TypeToken
import com.braderix.yrxhome.bean.YRPlatformDevice
import com.braderix.yrxhome.helper.YRXHomeHelper
import com.braderix.yrxhome.ui.adapter.YRSmartDeviceCamAdapter
import com.braderix.yrxhome.ui.adapter.YRSmartDeviceHubAdapter
import com.braderix.yrxhome.ui.adapter.listener.YRSmartDeviceCamListener

/**
 * The cameras tab: the "ipc" devices that the registered providers give through
 * yrcx://yrsmarthomekit/getdevicelist, each opening its camera page; base stations in hub rows.
 */
class YRSmartDeviceFragment : Fragment() {

    /**
     * Both adapters are created with the fragment, not with the view, so they keep their data when
     * the view is recreated.
     */
    private val adapter = YRSmartDeviceCamAdapter()
    private val hubAdapter = YRSmartDeviceHubAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = ConcatAdapter(this@YRSmartDeviceFragment.adapter, hubAdapter)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setListener(object : YRSmartDeviceCamListener {
            override fun onAddDeviceBtnClick() {
                // Opens the add-device page with no device; it is the only action here that does
                // not use a device schema.
                YRXHomeHelper.openIpcPage(mapOf("pageKey" to "add_device"), null)
            }

            // Detection, tap, more and history all open the camera in the same way.
            override fun onGotoDetectClick(device: YRPlatformDevice) = openCamera(device)

            override fun onItemClick(device: YRPlatformDevice) = openCamera(device)

            override fun onLinearMoreBtnClick(device: YRPlatformDevice) = openCamera(device)

            override fun onHistoryViewBtnClick(device: YRPlatformDevice) = openCamera(device)

            override fun onSwitchBtnClick(device: YRPlatformDevice, on: Boolean) = sendEvent(device, "switch", on)

            override fun onLightSwitchBtnClick(device: YRPlatformDevice, on: Boolean) = sendEvent(device, "lightswitch", on)

            // The 4G charge query does nothing on this tab.
            override fun on4gChargeQueryClick(device: YRPlatformDevice) {}
        })
        // The hub row's position is not used; the device alone decides what opens.
        hubAdapter.setHubListener { _, device -> openCamera(device) }
        // The first load runs each time the view is created.
        loadCameras()
    }

    /** The card's click event with value 1, by which yrxipc opens the camera as its state allows. */
    private fun openCamera(device: YRPlatformDevice) = sendEvent(device, "click", 1)

    /** Sends the card's event (its schema's url and param) with the value, then reloads the cameras. */
    private fun sendEvent(device: YRPlatformDevice, id: String, value: Any) {
        // A device whose schema lacks this event is skipped, and no reload happens.
        val schema = device.eventSchema?.get(id) ?: return
        val params = DataFormatUtil.parseParamAsMap(schema, "param").toMutableMap()
        // The value goes under the key value: turning a switch off sends the schema's params plus
        // value set to false.
        params["value"] = value
        // The reload runs in the reply callback whatever the reply's code is.
        YRMiddleServiceManager.requestAsync(DataFormatUtil.parseParamAsString(schema, "url"), params) { loadCameras() }
    }

    fun loadCameras() {
        // The category filter is a list of maps, and only ipc is asked for.
        val params = mapOf("category" to listOf(mapOf("category" to "ipc")))
        YRMiddleServiceManager.requestAsync("yrcx://yrsmarthomekit/getdevicelist", params) { response ->
            if (response?.code != 1000 || view == null) return@requestAsync
            // This runs only for code 1000 while the view exists. The ipc list is turned back into
            // JSON and parsed, which turns loose maps into YRPlatformDevice objects.
            val cameras = JsonConvertUtil.convertToJson(DataFormatUtil.parseParamAsList<Any?>(response.responsed, "ipc"))
            val devices: List<YRPlatformDevice>? = JsonConvertUtil.convertData(cameras, object : TypeToken<List<YRPlatformDevice>>() {})
            // Hubs (base stations) get their own rows, after the cameras.
            val (hubs, others) = (devices ?: emptyList()).partition { it.extra?.get("isHub") == true }
            // Only an isHub value equal to Boolean true counts as a hub; any other value,
            // including a missing extra, stays with the cameras. A null parse result empties both
            // adapters.
            adapter.setDataList(others)
            hubAdapter.setDataList(hubs)
        }
    }

    companion object {
        fun newInstance(): YRSmartDeviceFragment = YRSmartDeviceFragment()
    }
}
