package com.braderix.xuser.ui.repository

import com.braderix.xuser.ui.helper.XUserConfigureManager
import kotlinx.coroutines.flow.FlowCollector

// Fallback when the global time request fails: local time in seconds plus the configured gap
internal val GlobalTimeCatch: suspend FlowCollector<Int>.(Throwable) -> Unit = {
    emit(((System.currentTimeMillis()/1000).toInt()+ XUserConfigureManager.gapTime))
}
