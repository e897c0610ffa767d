package com.braderix.yripc.bean

/**
 * The cloud's reply envelope: code 1000 is success, data the payload.
 */
class BaseResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    override fun toString(): String {
        return "BaseResponse(code=$code, msg=$msg, data=$data)"
    }
}
