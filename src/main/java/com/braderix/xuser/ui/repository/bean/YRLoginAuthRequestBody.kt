/*
 * Carries an account and code with country, phone code, zone and device brand, model and name;
 * each property is empty or zero unless set.
 */
package com.braderix.xuser.ui.repository.bean

data class YRLoginAuthRequestBody(
    var account: String = "",
    var code: String = "",
    var country: String = "",
    var phone_code: String = "",
    var zone: Float = 0f,
    var phone_brand: String = "",
    var phone_model: String = "",
    var phone_name: String = "",
)
