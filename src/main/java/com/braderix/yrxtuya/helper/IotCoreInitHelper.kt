/*
 * Turns on IotCoreManager debug mode once; later calls return early because isInit stays true.
 */
package com.braderix.yrxtuya.helper

import com.mivizo.lib.yriotcore.IotCoreManager

object IotCoreInitHelper {

    private var isInit: Boolean = false

    fun initIotCoreManager() {
        if (isInit) {
            return
        }

        isInit = true

        IotCoreManager.setDebugEnabled(true)
    }

}
