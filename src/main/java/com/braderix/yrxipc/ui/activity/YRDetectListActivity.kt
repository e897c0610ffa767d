/*
 * Builds one YRPlatformDevice per card map from the middle-service route getdevicelist and lists
 * them. The detectType extra, compared with pir ignoring case, picks both the title and which of
 * YRXIPCHelper's checks sets each row's state icon. Any other value, including the empty default,
 * means motion detection. A row tap asks the view model to open the device_camera_setting panel
 * with the device's uuid and model.
 */
package com.braderix.yrxipc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braderix.yrxhome.bean.YRPlatformDevice
import com.braderix.yrxipc.R
import com.braderix.yrxipc.YRXIPCManager
import com.braderix.yrxipc.databinding.YrxipcActivityDetectListBinding
import com.braderix.yrxipc.helper.YRXIPCHelper
import com.braderix.yrxipc.ui.viewmodel.YRXIPCViewModel
import com.dylanc.longan.intentExtras
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity

/**
 * The cameras with their detection switch (selected = on). A tap opens the camera's settings
 * panel, where detection is set.
 */
class YRDetectListActivity : BaseComponentActivity<YrxipcActivityDetectListBinding>() {

    companion object {
        @JvmStatic
        fun start(detectType: String) {
            val activity = YRXIPCManager.getCurrentActivityOrTop()
            activity.startActivity(Intent(activity, YRDetectListActivity::class.java).putExtra("detectType", detectType))
        }
    }

    /**
     * Defaults to the empty string when the extra is absent, which selects motion detection below.
     */
    private val detectType: String by intentExtras("detectType", "")
    private val viewModel by viewModels<YRXIPCViewModel>()
    private val devices = mutableListOf<YRPlatformDevice>()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.menuBar.tvTitle.setText(
            if (detectType.equals("pir", true)) R.string.yr_yripc_ipc_pir_detection else R.string.yr_yripc_ipc_motion_detection
        )
        binding.menuBar.ivLeft.setOnClickListener { finish() }
        // devices is filled only here, once per onViewCreated; a response that isn't a list leaves
        // the screen empty.
        val cards = YRMiddleServiceManager.request("yrcx://yripc/getdevicelist", emptyMap<String, Any>()).responsed
        (cards as? List<Map<String, Any?>>)?.forEach { card ->
            devices.add(YRPlatformDevice().apply {
                uuid = DataFormatUtil.parseParamAsString(card, "uuid")
                name = DataFormatUtil.parseParamAsString(card, "name")
                productId = DataFormatUtil.parseParamAsString(card, "productId")
                extra = DataFormatUtil.parseParamAsMap(card, "extra")
            })
        }
        binding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        binding.rvDeviceList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.yrxipc_item_detect, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val device = devices[position]
                // productId serves as the model for both the icon and the panel; a null one
                // becomes the empty string.
                val model = device.productId ?: ""
                holder.itemView.findViewById<TextView>(R.id.tvDeviceName).text = device.name
                holder.itemView.findViewById<ImageView>(R.id.ivDeviceIcon).setImageResource(YRXIPCHelper.getSmallIcon(model))
                // Selected means the chosen detection is on for this device, as YRXIPCHelper reads
                // it from the device.
                holder.itemView.findViewById<ImageView>(R.id.ivState).isSelected =
                    if (detectType.equals("pir", true)) YRXIPCHelper.isPirDetectEnabled(device) else YRXIPCHelper.isMotionDetectEnabled(device)
                holder.itemView.setOnClickListener {
                    // The panel gets the uuid under deviceId and productId under deviceModel, and
                    // the empty callback ignores the panel's result.
                    val params = mapOf("type" to 3, "deviceId" to device.uuid, "deviceModel" to model)
                    viewModel.openPanel("device_camera_setting", model, params) {}
                }
            }

            override fun getItemCount(): Int = devices.size
        }
    }
}
