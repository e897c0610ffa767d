/*
 * Groups the account, password, country and code for registration; each defaults to empty and is
 * never null.
 */
package com.braderix.xuser.ui.repository.bean

data class YRRegisterRequestBody(
    var account: String = "",
    var password: String = "",
    var country: String = "",
    var code: String = "",

)
