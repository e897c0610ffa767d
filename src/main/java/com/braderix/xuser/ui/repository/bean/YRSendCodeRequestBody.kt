/*
 * Pairs an account with a country for a send-code request; both default to empty and are never
 * null.
 */
package com.braderix.xuser.ui.repository.bean

data class YRSendCodeRequestBody(
    var account: String = "",
    var country: String = "",
)
