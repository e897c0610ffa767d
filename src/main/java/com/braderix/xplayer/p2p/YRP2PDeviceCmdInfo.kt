/*
 * Holds a cached device's model string with the product and model types resolved from
 * modelConfigs.
 */
package com.braderix.xplayer.p2p

data class YRP2PDeviceCmdInfo(
    var model: String,
    var productType: Int,
    val modelType: Int,
)
