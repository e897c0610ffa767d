/*
 * Groups an account, password and code, each an empty string unless set.
 */
package com.braderix.xuser.ui.repository.bean

data class YRLoginResetRequestBody(
    var account: String = "",
    var password: String = "",
    var code: String = "",
)
