package com.mivizo.xconfignet.bean

import com.mivizo.xconfignet.webapi.DeviceBindStatusResult

/**
 * State of the device being paired while the app waits for it: type 1 bound to this account,
 * 2 bound by another account, 4 bound again, null not (yet) known; isTimeOver once the waiting
 * time ran out without a state.
 */
class ScanningResult() {
    var token: String? = null
    var type: Int? = null
    var uuid: String? = null
    var model: String? = null
    var account: String? = null
    var productId: String? = null
    var productCategory: String? = null
    var isTimeOver: Boolean? = null
    var isBind: Boolean = false
    var isP2PConnection: Boolean = false

    /**
     * tokenOrBindState is the activator token (String) before binding, or the binding state
     * (DeviceBindStatusResult) the server reported; an empty state means the time ran out.
     */
    constructor(tokenOrBindState: Any?, isBind: Boolean, isP2PConnection: Boolean) : this() {
        this.isBind = isBind
        this.isP2PConnection = isP2PConnection
        when (tokenOrBindState) {
            is String -> token = tokenOrBindState
            is DeviceBindStatusResult -> {
                type = tokenOrBindState.type
                uuid = tokenOrBindState.uuid
                model = tokenOrBindState.model
                account = tokenOrBindState.account
                productId = tokenOrBindState.productId
                productCategory = tokenOrBindState.productCategory
                isTimeOver = tokenOrBindState.type == null
            }
        }
    }

    override fun toString(): String {
        return "ScanningResult(token=$token, type=$type, uuid=$uuid, model=$model, account=$account, productId=$productId, productCategory=$productCategory, isTimeOver=$isTimeOver, isBind=$isBind, isP2PConnection=$isP2PConnection)"
    }
}
