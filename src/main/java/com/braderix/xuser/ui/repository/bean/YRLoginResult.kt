/*
 * Carries the tokens, account and country data of a login reply.
 */
package com.braderix.xuser.ui.repository.bean

/**
 * Every field except expire_time may hold null, even though its default is empty or zero.
 */
data class YRLoginResult(
    var api_token: String? = "",
    var uid: String? = "",
    var refresh_token: String? = "",
    var expire_time: Int = 0,
    var isdebug: Int? = 0,
    var register_country: String? = "",
    var delete_status: Int? = 0,
    var country: String? = "",
    var account: String? = "",
    var residue_degree: Int? = 0,
)
