/*
 * Speed picker built on the list panel. It fills five speed entries, marks the one equal to the
 * current speed, and on a tap updates the mark before passing the tapped entry to listener.
 */
package com.braderix.xplayer.widget.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.xplayer.R
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedItemDelegate
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedModel

class PlaySpeedDialogFragment(
    horizontal: Boolean = false,
    dialogWidth: Int,
    dialogHeight: Int,
    private var defaultSpeed: Float = 0f
) : ListPanelDialogFragment(horizontal, dialogWidth, dialogHeight) {

    private val playSpeedModelList = mutableListOf<PlaySpeedModel>()
    private lateinit var adapter: MultiTypeAdapter
    var listener: ((model: PlaySpeedModel) -> Unit)? = null

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val title = getString(R.string.yr_xplayer_playback_playback_speed)
        setTitle(title)

        val playSpeedItemDelegate = PlaySpeedItemDelegate(horizontal, listener = { model, position ->
            selectPlaySpeed(model.speed)
            listener?.invoke(model)
        })

        adapter = MultiTypeAdapter().apply {
            register(PlaySpeedModel::class.java, playSpeedItemDelegate)
        }

        setAdapter(adapter, LinearLayoutManager(this.context))

        playSpeedModelList.clear()
        // Clearing first keeps a recreated view from doubling the entries.
        playSpeedModelList.addAll(createPlaySpeedModelList())
        adapter.items = playSpeedModelList
        // With the default of 0f no entry matches, so nothing is marked as selected.
        selectPlaySpeed(defaultSpeed)
    }

    private fun createPlaySpeedModelList(): List<PlaySpeedModel> {
        val list = mutableListOf<PlaySpeedModel>()
        // i from 1 to 4 gives speeds 0.5, 1.0, 1.5 and 2.0. The fifth entry adds 4.0, giving five
        // entries whose first arguments run from 1 to 5.
        for (i in 1 until 5) {
            list.add(PlaySpeedModel(i, i * 0.5f, false))
        }
        list.add(PlaySpeedModel(5, 4f, false))
        return list
    }

    fun selectPlaySpeed(speed: Float) {
        playSpeedModelList.forEach {
            // Uses exact float equality. It works because every listed speed is exactly
            // representable in binary, so passing 1.5f marks the third entry. Calling this before
            // initView throws, because adapter is still uninitialized.
            it.selected = it.speed == speed
        }
        adapter.items = playSpeedModelList
        adapter.notifyDataSetChanged()
    }
}
