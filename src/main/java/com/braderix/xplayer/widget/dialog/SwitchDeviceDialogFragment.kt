/*
 * Shows a titled list panel of devices and hands the tapped device to listener. initView installs
 * the adapter with an empty list, and callers then push devices through setData. setData uses the
 * adapter created in initView, so it must not be called before the view exists.
 */
package com.braderix.xplayer.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.xplayer.R
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.widget.itemdelegate.DeviceItemDelegate

class SwitchDeviceDialogFragment(horizontal: Boolean = false,
                                 dialogWidth: Int,
                                 dialogHeight: Int) : ListPanelDialogFragment(horizontal,
    dialogWidth,
    dialogHeight) {

    private lateinit var adapter: MultiTypeAdapter
    private val deviceModelList = mutableListOf<PlatformDeviceModel>()

    var listener: ((PlatformDeviceModel) -> Unit)? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {

        val title = getString(R.string.yr_xplayer_player_switch_device)
        setTitle(title)
        val playerQualityItemDelegate = DeviceItemDelegate { model, _ ->
            listener?.invoke(model)
        }
        adapter = MultiTypeAdapter()
        adapter.register(PlatformDeviceModel::class.java, playerQualityItemDelegate)
        setAdapter(adapter, LinearLayoutManager(context))
        adapter.items = emptyList<PlatformDeviceModel>()
    }

    fun setData(data: List<PlatformDeviceModel>) {
        // Elements are copied into the owned list, so later changes to the caller's list do not
        // reach the shown items until setData runs again.
        deviceModelList.clear()
        deviceModelList.addAll(data)
        adapter.items = deviceModelList
        adapter.notifyDataSetChanged()
    }


}
