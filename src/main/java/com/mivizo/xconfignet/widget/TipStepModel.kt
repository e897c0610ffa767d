/*
 * Mutable data for one tip step; an icon of 0 means no icon is shown.
 */
package com.mivizo.xconfignet.widget

data class TipStepModel(
    var number: String,
    var content: String,
    var icon: Int = 0,
)
