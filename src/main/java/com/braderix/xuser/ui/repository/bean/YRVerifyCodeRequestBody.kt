/*
 * Pairs an account string with a code string, both empty by default.
 */
package com.braderix.xuser.ui.repository.bean

data class YRVerifyCodeRequestBody (
    var account: String = "",
    var code: String = ""
)
