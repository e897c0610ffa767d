/*
 * Zero-argument callback that, when run, passes the stored response to the listener under key
 * scCallBack_ in parameters, if such a listener is there.
 */
package com.braderix.xuser.controller

import com.mivizo.base.middleservice.YRMiddleServiceListener
import com.mivizo.base.middleservice.YRMiddleServiceResponse

class ListenResponseScCallback(
    private val parameters : Map<String, Any>?,
    private val response: YRMiddleServiceResponse<Any>
) : () -> Unit{
    override fun invoke() {
        (parameters?.get("scCallBack_") as?
                YRMiddleServiceListener)?.onCall(response)
    }
}
