/*
 * Adds checkbox-style selection to a list adapter: clicks toggle an item's flag, an optional
 * per-group limit caps how many may be checked, and a listener gets the checked items of the
 * toggled item's group after each change.
 */
package com.dorbevo.home.tuya.device.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.braderix.yrxipc.paring.adapter.ICheckable
import com.dylanc.viewbinding.base.SimpleListAdapter

abstract class MultiChoiceAdapter<T : ICheckable, VB : ViewBinding>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val limitNumber: Int = 0
) : SimpleListAdapter<T, VB>(diffCallback) {

    private var listener: ((List<T>) -> Unit)? = null

    fun checkItemView() {
        doOnItemClick { _, position ->
            checkItem(position)
        }
    }

    fun checkItem(position: Int) {
        if (position !in 0 until itemCount) {
            return
        }
        val item = getItem(position)
        // A limit of 0 or 1 means no cap; for example, with limit 3 and three items already
        // checked in the group, checking a fourth is ignored, but unchecking still works.
        if (limitNumber > 1) {
            val checkCount = currentList.count { it != null && it.isChecked && it.groupId == item.groupId }
            if (checkCount >= limitNumber && !item.isChecked) {
                return
            }
        }

        item.isChecked = !item.isChecked
        notifyItemChanged(position)
        listener?.invoke(getCheckedItems(item.groupId))
    }

    /**
     * Sets flags in place only, without notifying the adapter or the listener.
     */
    fun checkAllItems(groupId: Int = -1) {
        currentList.forEach {
            if (it != null && it.groupId == groupId) {
                it.isChecked = true
            }
        }
    }

    fun getCheckedItems(groupId: Int = -1): List<T> {
        return currentList.filter { it != null && it.isChecked && it.groupId == groupId }
    }

    fun doOnItemSelected(listener: (List<T>) -> Unit) {
        this.listener = listener
    }

}
