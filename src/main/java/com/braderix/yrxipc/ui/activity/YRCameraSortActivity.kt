/*
 * Reads the raw device maps from the middle-service route getdevicelistorigindata. It keeps them
 * in devices ordered by their sort value and shows them in a list that ItemTouchHelper lets the
 * user drag vertically. The drag callback swaps entries in devices so the data matches the screen.
 * save then reads uuids from devices in their current order and closes the screen once postEvent's
 * callback runs.
 */
package com.braderix.yrxipc.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braderix.yrxipc.R
import com.braderix.yrxipc.YRXIPCManager
import com.braderix.yrxipc.databinding.YrxipcActivityCameraSortBinding
import com.braderix.yrxipc.helper.YRXIPCHelper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.yruibusiness.base.BaseComponentActivity
import java.util.Collections

/**
 * The cameras in their home-screen order (their "sort"); dragging an item moves it, and Save
 * hands the new order of ids to the main app as the YRXIPC event ipc_device_sort.
 */
class YRCameraSortActivity : BaseComponentActivity<YrxipcActivityCameraSortBinding>() {

    companion object {
        @JvmStatic
        fun start() {
            // Starts from the current or top activity, so callers need no Context.
            val activity = YRXIPCManager.getCurrentActivityOrTop()
            activity.startActivity(Intent(activity, YRCameraSortActivity::class.java))
        }
    }

    /**
     * Each entry is a device map as the middle service returns it; the list's order is the order
     * shown and the order saved.
     */
    private val devices = mutableListOf<Map<String, Any?>>()

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.menuBar.tvTitle.setText(R.string.yr_yrxipc_ipc_title_label_cameralist)
        binding.menuBar.tvRight.setText(R.string.dorbevo_save)
        binding.menuBar.ivLeft.setOnClickListener { finish() }
        binding.menuBar.tvRight.setOnClickListener { save() }
        // A response that isn't a list leaves devices empty. sortedBy is stable, so devices with
        // equal sort values keep the service's order: sorts 2, 0, 2 become 0, 2, 2 with the two 2s
        // in their first order.
        val list = YRMiddleServiceManager.request("yrcx://yripc/getdevicelistorigindata", emptyMap<String, Any>()).responsed
        (list as? List<Map<String, Any?>>)?.let { devices.addAll(it.sortedBy { d -> DataFormatUtil.parseParamAsInt(d, "sort") }) }
        binding.rvDeviceList.layoutManager = LinearLayoutManager(this)
        binding.rvDeviceList.adapter = SortAdapter()
        // Only up and down drags are allowed; the swipe directions are 0, so onSwiped never runs.
        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(rv: RecyclerView, from: RecyclerView.ViewHolder, to: RecyclerView.ViewHolder): Boolean {
                // onMove fires each time the dragged row passes a neighbour, so swapping
                // neighbours moves it one step at a time: dragging A from 0 to 2 in [A, B, C]
                // swaps 0 and 1, then 1 and 2, giving [B, C, A].
                Collections.swap(devices, from.bindingAdapterPosition, to.bindingAdapterPosition)
                rv.adapter?.notifyItemMoved(from.bindingAdapterPosition, to.bindingAdapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        }).attachToRecyclerView(binding.rvDeviceList)
    }

    private fun save() {
        // The event carries the uuids in screen order under the key sort, and the screen closes
        // only when postEvent calls back.
        val order = devices.map { DataFormatUtil.parseParamAsString(it, "uuid") }
        YRXIPCManager.postEvent("YRXIPC", "ipc_device_sort", mapOf("sort" to order)) { finish() }
    }

    private inner class SortAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Rows have no holder class of their own; their views are looked up by id at each bind.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.yrxipc_item_device_drag, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val device = devices[position]
            holder.itemView.findViewById<TextView>(R.id.tvDeviceName).text = DataFormatUtil.parseParamAsString(device, "name")
            // The icon is chosen by YRXIPCHelper from the map's type string.
            holder.itemView.findViewById<ImageView>(R.id.ivDeviceIcon)
                .setImageResource(YRXIPCHelper.getSmallIcon(DataFormatUtil.parseParamAsString(device, "type")))
        }

        override fun getItemCount(): Int = devices.size
    }
}
