/*
 * Callbacks that each send one fixed YRMiddleService response to an optional listener. They cover
 * three parameter errors, the validity and version of a local panel, acknowledgements of adding or
 * removing a listener, and a no-function error. Each is a () -> Unit, so it can be handed over and
 * run later. A null listener makes the callback do nothing.
 */
package com.mivizo.yrpannelkit

import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceListener

/**
 * The fixed answers of YRPannelKit, posted to the main thread with mainThread(...).
 */
internal class NoPannelResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.errorParametersResponse("jsbundle file not found"))
    }
}

internal class NoRootViewResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.errorParametersResponse("jsbundle file not found, no root view"))
    }
}

internal class NoUiidResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.errorParametersResponse("uiid is empty"))
    }
}

/**
 * A local panel is valid when its version is known.
 */
internal class ValidPanelResponse(
    private val listener: YRMiddleServiceListener?,
    private val version: String
) : () -> Unit {
    override fun invoke() {
        // isValid is derived from version: a version such as "1.2.0" gives true, while an empty
        // version gives false. The version itself is passed on unchanged.
        listener?.onCall(
            YRMiddleService.okResponse(mapOf("isValid" to version.isNotEmpty(), "version" to version))
        )
    }
}

internal class ListenAddResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.okResponse("add"))
    }
}

internal class ListenRemoveResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.okResponse("remove"))
    }
}

internal class UnknownListenResponse(private val listener: YRMiddleServiceListener?) : () -> Unit {
    override fun invoke() {
        listener?.onCall(YRMiddleService.errorNoFunctionResponse())
    }
}
