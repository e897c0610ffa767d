/*
 * Holds one text row's data: a label string resource, the value shown and whether the row can be
 * clicked.
 */
package com.dorbevo.home.tuya.peteeder.adapter

data class LabelItem(
    var name: Int,
    var value: String = "",
    var clickable: Boolean = true
)
