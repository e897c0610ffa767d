/*
 * Shows a list panel of video quality choices, keeps exactly one matching entry marked selected,
 * and passes each tapped entry to listener. initView builds the adapter, fills the owned list with
 * generated entries and then selects defaultQuality; a tap first re-runs selectPlaySpeed so the
 * highlight follows the tap, then invokes the listener. selectPlaySpeed touches the adapter, so it
 * must only be called after initView has run.
 */
package com.braderix.xplayer.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.xplayer.widget.itemdelegate.PlayerQualityItemDelegate
import com.braderix.xplayer.widget.itemdelegate.PlayerQualityModel

class PlayerQualityDialogFragment(
    horizontal: Boolean = false,
    dialogWidth: Int,
    dialogHeight: Int,
    private var defaultQuality: Int = 0, //默认视频清晰度
) : ListPanelDialogFragment(horizontal, dialogWidth, dialogHeight) {

    private lateinit var adapter: MultiTypeAdapter
    private val playerQualityModelList = mutableListOf<PlayerQualityModel>()

    var listener: ((PlayerQualityModel) -> Unit)? = null

    private fun createPlayerQualityModelList(): List<PlayerQualityModel> {
        val qualityModelList = mutableListOf<PlayerQualityModel>()
        // Builds two entries with quality values 0 and 1, both unselected until selectPlaySpeed
        // marks one.
        for (i in 0 until 2) {
            qualityModelList.add(PlayerQualityModel(i, i, false))
        }
        return qualityModelList
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        setTitle("")
        val playerSpeedItemDelegate = PlayerQualityItemDelegate(horizontal) { playerQualityModel, _ ->
            selectPlaySpeed(playerQualityModel.quality)
            listener?.invoke(playerQualityModel)
        }
        adapter = MultiTypeAdapter()
        adapter.register(PlayerQualityModel::class.java, playerSpeedItemDelegate)
        setAdapter(adapter, LinearLayoutManager(context))

        // Cleared before refilling so a repeated initView does not duplicate the entries.
        playerQualityModelList.clear()
        playerQualityModelList.addAll(createPlayerQualityModelList())
        adapter.items = playerQualityModelList

        selectPlaySpeed(defaultQuality)

    }

    fun selectPlaySpeed(quality: Int) {
        playerQualityModelList.forEach {
            // Only entries whose quality equals the argument are marked; a value matching none,
            // such as 5, leaves every entry unselected.
            it.selected = it.quality == quality
        }
        adapter.items = playerQualityModelList
        adapter.notifyDataSetChanged()
    }
}
