/*
 * Nullable holder for a token refresh reply: access token, refresh token, expiry.
 */
package com.mivizo.business.apisdk.client.proxy

data class RefreshTokenResult(
    var api_token: String? = null,
    var refresh_token: String? = null,
    var expire_time: Long? = null
)
