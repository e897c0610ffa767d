/*
 * Bundles an account and password with country, phone code, zone and phone brand, all empty or
 * zero unless set.
 */
package com.braderix.xuser.ui.repository.bean

data class YRLoginRequestBody(
    var account: String = "",
    var password: String = "",
    var country: String = "",
    var phone_code: String = "",
    var zone: Float = 0f,
    var phone_brand: String = "",
)
