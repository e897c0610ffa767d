/*
 * Wraps one string of message user ids, empty by default.
 */
package com.braderix.xuser.ui.repository.bean

data class YRUpdateActiveMsgStatusRequestBody(
    var message_user_ids: String = ""
)
