/*
 * Carries a renewed token pair and its expiry; expire_time defaults to 0 and is never null.
 */
package com.braderix.xuser.ui.repository.bean

data class YRRefreshTokenResult(
    var api_token: String? = "",
    var refresh_token: String? = "",
    var expire_time: Int = 0,

)
