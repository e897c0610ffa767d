/*
 * Shows a list of selectable time entries in an inflated layout, through a MultiTypeAdapter with
 * one delegate. Callers supply data with updateDateList, then mark an entry with updateSelectTime,
 * which clears every other selection, refreshes the list and scrolls to the entry. A tap on an
 * enabled item does the same and then forwards the model to listener. release empties the list and
 * drops the listener.
 */
package com.braderix.xplayer.widget.timeselectingbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.design.smoothScrollToStartPosition
import com.braderix.xplayer.databinding.YrXplayerLayoutTimeSelectingBarBinding
import com.braderix.xplayer.widget.itemdelegate.YRPlayerTimeSelectingItemDelegate
import com.braderix.xplayer.widget.itemdelegate.YRPlayerTimeSelectingModel

class YRTimeSelectingBarView : LinearLayout {

    companion object {
        /**
         * Scroll modes for updateSelectTime: the default mode lets the list scroll the item into
         * view, and the start mode uses the helper that brings it to the start position.
         */
        val YR_TIME_SELECTING_BAR_SCROLL_TYPE_DEFAULT = 0
        val YR_TIME_SELECTING_BAR_SCROLL_TYPE_START = 1
    }

    private lateinit var binding: YrXplayerLayoutTimeSelectingBarBinding

    private var adapter: MultiTypeAdapter? = null

    var listener: ((YRPlayerTimeSelectingModel) -> Unit)? = null

    /**
     * Only the attribute-set constructor is declared, so the view cannot be created from a Context
     * alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(ctx: Context) {
        binding = YrXplayerLayoutTimeSelectingBarBinding.inflate(LayoutInflater.from(ctx), this, true)
        // Taps on disabled items are ignored. For enabled items the selection is applied before
        // listener is called, so the listener sees the updated state.
        val timeSelectingItemDelegate = YRPlayerTimeSelectingItemDelegate(false) { model, adapterPosition ->
            if (model.enable) {
                updateSelectTime(model.time)
                listener?.invoke(model)
            }
        }
        adapter = MultiTypeAdapter().apply {
            register(YRPlayerTimeSelectingModel::class.java, timeSelectingItemDelegate)
            items = emptyList<YRPlayerTimeSelectingModel>()
        }
        binding.yrXplayerTimeSelectingBarList.adapter = adapter
    }

    private fun scrollToPosition(position: Int, type: Int = YR_TIME_SELECTING_BAR_SCROLL_TYPE_DEFAULT) {
        if (null == adapter) return
        // Out-of-range positions are dropped silently instead of being passed to the RecyclerView.
        if (position < 0 || position >= adapter!!.itemCount) {
            return
        }
        if (type == YR_TIME_SELECTING_BAR_SCROLL_TYPE_START) {
            binding.yrXplayerTimeSelectingBarList.smoothScrollToStartPosition(position)
        } else {
            binding.yrXplayerTimeSelectingBarList.smoothScrollToPosition(position)
        }
    }

    fun release() {
        updateDateList(emptyList())
        listener = null
    }

    /**
     * 更新日期列表
     * @param dateList DateModel列表
     */
    fun updateDateList(dateList: List<YRPlayerTimeSelectingModel>) {
        adapter?.items = dateList
        adapter?.notifyDataSetChanged()
    }

    /**
     * 更新选中时间
     * @param time 时间戳
     */
    fun updateSelectTime(time: Long, type: Int = YR_TIME_SELECTING_BAR_SCROLL_TYPE_DEFAULT): Int {
        if (adapter?.items.isNullOrEmpty() == true) {
            return -1
        }
        // Matches by exact timestamp; if two items share a time, the first in list order wins.
        val timeSelectingModel = adapter?.items?.find {
            (it is YRPlayerTimeSelectingModel) && (it.time == time)
        } as? YRPlayerTimeSelectingModel
        if (null == timeSelectingModel) {
            return -1
        }

        adapter?.items?.forEach {
            if (it is YRPlayerTimeSelectingModel) {
                it.selected = false
            }
        }

        timeSelectingModel.selected = true
        adapter?.notifyDataSetChanged()
        // Scrolls by the model's id, not by its index in items, so ids must equal list positions.
        // For example, an item with id 3 at index 5 would scroll to row 3. Returns that id, or -1
        // when the list is empty or no item has the given time.
        scrollToPosition(timeSelectingModel.id, type)
        return timeSelectingModel.id
    }
}
