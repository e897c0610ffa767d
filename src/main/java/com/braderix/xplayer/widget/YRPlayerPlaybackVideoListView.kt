/*
 * Lists recordings as RecFragment rows and reports clicks, downloads and missing thumbnails
 * through one listener keyed by an int code. The rows come from the caller, or from
 * YREventBarViewRepository's filtered list when the caller's list is empty. Selection follows the
 * playback timestamp, and a fragment spans dayStartTime + startTime up to that sum plus its
 * duration.
 */
package com.braderix.xplayer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.braderix.xplayer.widget.eventbar.YREventBarViewRepository
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.braderix.xplayer.widget.itemdelegate.YRPlayerEventItemDelegate

/**
 * 回放事件列表（事件视图模式）：listener 收到 (1, RecFragment) 点击、(2, Map) 加载缩略图、(3, RecFragment) 下载。
 * 列表与时间轴共用 YREventBarViewRepository 的录像列表。
 */
@SuppressLint("NotifyDataSetChanged")
class YRPlayerPlaybackVideoListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var listener: ((Int, Any?) -> Unit)? = null
    /**
     * Row clicks and download taps read listener when they happen, so a listener set later still
     * receives them.
     */
    private val itemDelegate = YRPlayerEventItemDelegate { item, _ -> listener?.invoke(1, item) }.apply {
        downloadOnClickListener = { listener?.invoke(3, it) }
    }
    private val videoAdapter = MultiTypeAdapter().apply { register(RecFragment::class.java, itemDelegate) }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = videoAdapter
    }

    fun setListener(listener: ((Int, Any?) -> Unit)?) {
        this.listener = listener
    }

    /** An empty list shows the event bar's current (filtered) list. */
    fun updateVideoList(videoList: List<Any?>, currentTimestamp: Long, isSupportDownload: Boolean = false) {
        itemDelegate.isSupportDownload = isSupportDownload
        // Entries that are not RecFragment are dropped before the empty check, so a list holding
        // only other types also falls back to the repository.
        val items = videoList.filterIsInstance<RecFragment>().ifEmpty { YREventBarViewRepository.getVideoListAfterFilter() }
        videoAdapter.items = items
        videoAdapter.notifyDataSetChanged()
        if (currentTimestamp > 0) updateCurrentTimestamp(currentTimestamp, true)
        // Only the first row without a thumbnail is reported, together with its absolute start
        // time and the whole list.
        items.firstOrNull { it.thumbnail.isEmpty() }?.let {
            listener?.invoke(2, mapOf("start_time" to it.dayStartTime + it.startTime, "data_list" to items))
        }
    }

    fun updateAllEventMsg(eventAllMsgList: List<Any?>, isCloud: Boolean) {
        videoAdapter.notifyDataSetChanged()
    }

    fun updateThumbnails(eventMsgList: List<Any?>, isCloud: Boolean) {
        videoAdapter.notifyDataSetChanged()
    }

    /** Selects the item playing at timestamp (s); in event mode it is scrolled into view. */
    fun updateCurrentTimestamp(timestamp: Long, isEventMode: Boolean) {
        val items = videoAdapter.items.filterIsInstance<RecFragment>()
        // The start is inclusive and the end exclusive. With dayStartTime 1000, startTime 50 and
        // duration 30, timestamps 1050 to 1079 select this item.
        val index = items.indexOfFirst { timestamp >= it.dayStartTime + it.startTime && timestamp < it.dayStartTime + it.startTime + it.duration }
        // Every other item is cleared, and with no match (index -1) no item stays selected.
        items.forEachIndexed { i, item -> item.isSelected = i == index }
        videoAdapter.notifyDataSetChanged()
        if (index >= 0 && isEventMode) scrollToPosition(index)
    }

    fun refreshItemUIOnDataChanged(item: RecFragment?) {
        // The item is found with indexOf, so a fragment that is not in the list changes nothing.
        val index = if (item == null) -1 else videoAdapter.items.indexOf(item)
        if (index >= 0) videoAdapter.notifyItemChanged(index)
    }

    fun refreshUIOnFilterEventChanged(filterEvents: Set<Int>) {
        YREventBarViewRepository.updateFilterEventTypeList(filterEvents)
        videoAdapter.items = YREventBarViewRepository.getVideoListAfterFilter()
        videoAdapter.notifyDataSetChanged()
    }
}
