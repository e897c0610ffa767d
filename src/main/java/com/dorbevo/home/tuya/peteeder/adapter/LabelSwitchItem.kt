/*
 * Holds one toggle row's data: a label string resource, the checked state and whether the switch
 * is enabled.
 */
package com.dorbevo.home.tuya.peteeder.adapter

data class LabelSwitchItem(
    var name: Int,
    var value: Boolean = false,
    var enabled: Boolean = true
)
