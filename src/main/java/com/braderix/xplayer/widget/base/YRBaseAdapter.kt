/*
 * Keeps the item list behind a RecyclerView adapter and redraws the whole list after each change.
 * Subclasses supply the view holders and read items through dataList.
 */
package com.braderix.xplayer.widget.base

import androidx.recyclerview.widget.RecyclerView

abstract class YRBaseAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private val dataListStore: MutableList<T> = mutableListOf()

    /**
     * This returns the backing list itself under a read-only type, so a caller's reference
     * reflects later adds and clears.
     */
    val dataList: List<T>
        get() = dataListStore

    var listener: ((model: T) -> Unit)? = null

    /**
     * Appends to the current items. An empty argument changes nothing but still triggers a full
     * refresh.
     */
    fun addDataList(dataList: List<T>) {
        if (dataList.isNotEmpty()) {
            dataListStore.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun clearDataList() {
        dataListStore.clear()
        notifyDataSetChanged()
    }

    fun setDataList(dataList: List<T>) {
        dataListStore.clear()
        if (dataList.isNotEmpty()) {
            dataListStore.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    fun getDataListSize() = dataListStore.size
}
