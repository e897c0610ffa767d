/*
 * Mutable holder of version, log text and upgrade flag, each with defaults.
 */
package com.braderix.xplayer.bean

data class DeviceUpgradeInfo(
    var version: String = "",
    var log: String = "",
    var upgradeAble: Boolean = false,
)
