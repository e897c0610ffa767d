/*
 * Holds one remembered sign-in account and password; both default to empty.
 */
package com.braderix.xuser.bean

data class HistoryAccount(
    var account: String = "",
    var password: String = ""
)
