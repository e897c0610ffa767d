/*
 * Process-wide store of the playback fragment list, the set of event types to hide, and the
 * listeners told about list changes. updateVideoList replaces the list and announces ADD. The two
 * message-list methods enrich stored fragments in place and announce UPDATE, while updateVideItem
 * and clearVideoList change data silently. Fragments are matched by thumbnailCacheKey throughout.
 * Readers get a filtered view through getVideoListAfterFilter, and listeners receive the live list
 * object rather than a copy.
 */
package com.braderix.xplayer.widget.eventbar

import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.xlog.XLogHelper
import com.braderix.xplayer.bean.EventAllMsgModel
import com.braderix.xplayer.bean.EventMsgModel
import com.braderix.xplayer.ui.helper.PlayerHelper
import com.braderix.xplayer.widget.eventbar.bean.RecFragment

object YREventBarViewRepository {

    /**
     * Values 1 and 2 are sent to listeners as the type argument; values 101 to 103 only choose
     * which field updateVideItem changes.
     */
    const val YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_ADD_VIDEO_LIST = 1
    const val YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_LIST = 2
    const val YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_PROCESS_MAX = 101
    const val YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_CURRENT_PROCESS = 102
    const val YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_IS_DOWNLOAD = 103
    /**
     * 存储视频列表
     */
    var sourcePlaybackVideoList = mutableListOf<RecFragment>()
        private set
    /**
     * 过滤事件类型列表
     */
    var filterEventTypeList = mutableSetOf(YREventBarConstant.EVENT_TYPE_NONE)
        private set
    /**
     * Duplicate checks and removal compare function objects, so removeListener needs the same
     * instance that was added.
     */
    private val listeners = mutableListOf<(Int, Any) -> Unit>()
    private val TAG = javaClass.simpleName
    var selectedEventData:RecFragment? = null

    private fun notifyListener(type: Int, data: Any) {
        // Listeners run in registration order.
        listeners.forEach { it.invoke(type, data) }
    }

    fun addListener(listener: (Int, Any) -> Unit) {
        if (listeners.contains(listener)) {
            return
        }

        listeners.add(listener)
    }

    /**
     * 获取已经屏蔽事件的列表
     */
    fun filterEventItemList(itemList:List<RecFragment>, filterEvents:Set<Int>):List<RecFragment> {
        // With no filter types, the input list itself is returned, not a copy.
        if (itemList.isEmpty() || filterEvents.isEmpty()) {
            return  itemList
        }
        val tempList = arrayListOf<RecFragment>()
        itemList.forEach {
            // A fragment stays only if it has a type outside the filter. With filter {0,4}, types
            // {4} are hidden, {1,4} are kept, and null is hidden.
            if (!containsAllSet(it.eventAllType, filterEvents)) {
                tempList.add(it)
            }
        }
        return tempList
    }

    /**
     * 过滤掉无效记录
     */
    fun filterInvalidRecord(records: List<RecFragment>): List<RecFragment> {
        val size = records.size
        var findIndex = -1
        // Keeps the index of the last place where startTime rises above its predecessor. For start
        // times [50,40,30,60,55], the last rise is at index 3, so [60,55] is returned; a steadily
        // falling list comes back whole.
        for (i in 0 until size) {
            if (i > 0) {
                if (records[i].startTime > records[i - 1].startTime) {
                    XLogHelper.e(TAG, " -->> InnerScrollerItem initData findIndex:$i")
                    findIndex = i
                }
            }
        }
        return if (findIndex == -1) {
            records
        } else {
            // subList is a view backed by records, not a new list.
            records.subList(findIndex, records.size)
        }
    }

    /**
     * Linear search that returns the first fragment with the key. An empty key returns null even
     * if a fragment has an empty key.
     */
    fun getVideoItem(key:String):RecFragment? {
        if (key.isEmpty()) {
            return null
        }
        sourcePlaybackVideoList.forEach {
            if (key == it.thumbnailCacheKey) {
                return it
            }
        }
        return null
    }

    fun getVideoListKeysAfterFilter():List<String> {
        // Visible fragments' keys in list order, skipping empty keys.
        val thumbnailCacheKeys = getVideoListAfterFilter().filter {
            it.thumbnailCacheKey.isNotEmpty()
        }.map {
            it.thumbnailCacheKey
        }
        return thumbnailCacheKeys
    }

    fun getVideoListAfterFilter():List<RecFragment>{
        return filterEventItemList(sourcePlaybackVideoList, filterEventTypeList)
    }

    fun getVideoListMap():Map<String, RecFragment>{
        // Fragments sharing a key collapse to the last one in the list.
        return sourcePlaybackVideoList.associateBy { it.thumbnailCacheKey }
    }

    private fun containsAllSet(eventAllType: Set<Int>?, filterEvents: Set<Int>): Boolean {
        // A fragment with null types counts as fully covered, so it is filtered out.
        return eventAllType?.let {
            filterEvents.containsAll(it)
        }?:true
    }

    fun removeListener(listener: (Int, Any) -> Unit) {
        if (!listeners.contains(listener)) {
            return
        }

        listeners.remove(listener)
    }

    fun reset() {
        sourcePlaybackVideoList.clear()
        // Leaves the filter empty, which turns filtering off until updateFilterEventTypeList runs.
        // Listeners must register again after this.
        filterEventTypeList.clear()
        listeners.clear()
        selectedEventData = null
    }

    fun updateFilterEventTypeList(eventTypeList: Set<Int>) {
        // The result is always {EVENT_TYPE_NONE} plus the given types, so {4,5} becomes {0,4,5}.
        // Listeners are not notified.
        if (filterEventTypeList.isNotEmpty()) {
            filterEventTypeList.clear()
        }
        if (filterEventTypeList.isEmpty()) {
            filterEventTypeList.add(YREventBarConstant.EVENT_TYPE_NONE)
        }
        if (eventTypeList.isNotEmpty()) {
            filterEventTypeList.addAll(eventTypeList)
        }
    }

    /**
     * Mutates the matching stored fragment in place. Wrong data types and unknown action types are
     * ignored, and no listener is told.
     */
    fun updateVideItem(type: Int, videoItem: RecFragment, data: Any?) {
        if (sourcePlaybackVideoList.isEmpty()) {
            return
        }
        if (videoItem.thumbnailCacheKey.isEmpty()) {
            return
        }
        sourcePlaybackVideoList.firstOrNull {
            it.thumbnailCacheKey  == videoItem.thumbnailCacheKey
        }?.let {
            when(type) {
                YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_PROCESS_MAX -> {
                    if (data !is Int) {
                        return
                    }
                    it.maxProgress = data
                }
                YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_CURRENT_PROCESS -> {
                    if (data !is Int) {
                        return
                    }
                    it.currentProgress = data
                }
                YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_ITEM_IS_DOWNLOAD -> {
                    if (data !is Boolean) {
                        return
                    }
                    // Both flags take the same value.
                    it.isDownload = data
                    it.isClickDown = data
                }
                else -> {}
            }
        }
    }

    fun updateVideoList(videoList: List<RecFragment>) {
        if (sourcePlaybackVideoList.isNotEmpty()) {
            sourcePlaybackVideoList.clear()
        }
        if (videoList.isNotEmpty()) {
            // Stores the filterInvalidRecord result. Listeners get ADD even when the list ends up
            // empty.
            sourcePlaybackVideoList.addAll(filterInvalidRecord(videoList))
        }
        notifyListener(YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_ADD_VIDEO_LIST, sourcePlaybackVideoList)
    }

    fun updateVideoListByAllMsgList(eventAllMsgList: MutableList<EventAllMsgModel>, isCloud: Boolean = false) {
        // Cloud calls and empty lists skip both the update and the notification.
        if (eventAllMsgList.isNotEmpty() && sourcePlaybackVideoList.isNotEmpty() && !isCloud) {
            sourcePlaybackVideoList.forEach { playBackVideoItem ->
                val eventAllMsgModel = PlayerHelper.mergeEventAllMsg(playBackVideoItem.thumbnailCacheKey, eventAllMsgList)
                // Fragments with no merged message or no aiTypes keep their earlier type, title
                // and icons.
                eventAllMsgModel?.let {
                    it.aiTypes?.let { aiTypes ->
                        val eventTypeList = PlayerHelper.toEventTypeList(aiTypes)
                        val eventAllTypeSet = PlayerHelper.toEventTypeSet(aiTypes)

                        playBackVideoItem.eventType = PlayerHelper.getPrimaryEventType(it.aiTypes ?: emptyList())
                        // The title becomes an empty string when no application is available.
                        playBackVideoItem.title = YRActivityManager.getApplication()?.let { context ->
                            PlayerHelper.joinEventTitles(context, PlayerHelper.eventTypesToTitles(eventTypeList))
                        }?:""
                        playBackVideoItem.eventAITypeIconList = PlayerHelper.eventTypesToIcons(eventTypeList)
                        playBackVideoItem.eventAllType = eventAllTypeSet
                    }
                }
            }
            notifyListener(YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_LIST, sourcePlaybackVideoList)
        }
    }

    fun updateVideoListByMsgList(eventMsgList: MutableList<EventMsgModel>, isCloud: Boolean = false) {
        if (eventMsgList.isNotEmpty() && sourcePlaybackVideoList.isNotEmpty()) {
            //遍历视频列表并追加缩略图地址和事件信息
            sourcePlaybackVideoList.forEach {
                val eventMsgModel = PlayerHelper.findEventMsgModelByKey(it.thumbnailCacheKey, eventMsgList)
                // Existing thumbnails and event info are never overwritten; event info is filled
                // only for cloud calls.
                if (it.thumbnail.isEmpty() && eventMsgModel != null) {
                    it.thumbnail = eventMsgModel.thumbnailUrl
                }
                if (isCloud) {
                    if (it.eventInfo.isEmpty() && eventMsgModel != null) {
                        it.eventInfo = eventMsgModel.aiInfo
                    }
                }
            }
            // Cloud calls change fragments without notifying, so listeners must read the list
            // again themselves.
            if (!isCloud) {
                notifyListener(YR_EVENT_BAR_VIEW_REPOSITORY_ACTION_TYPE_UPDATE_VIDEO_LIST, sourcePlaybackVideoList)
            }
        }
    }
    fun clearVideoList() {
        // Keeps the filters and listeners, and sends no notification.
        sourcePlaybackVideoList.clear()
    }
}
