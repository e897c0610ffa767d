/*
 * Takes a clicked item and its position; a lambda can implement it.
 */
package com.mivizo.yruibusiness.utils.viewbinding

fun interface OnItemClickListener<T>
{
    fun onItemClick(item: T, position: Int)
}
