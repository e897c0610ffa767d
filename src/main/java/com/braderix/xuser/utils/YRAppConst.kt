package com.braderix.xuser.utils

/**
 * App-wide constants: the notification channel, and the keys under which account data is handed to
 * yrbusiness (the same keys com.braderix.manager.YRCXSDKConfigure reads).
 */
object YRAppConst {
    const val channelId = "yr_xuser_channel"
    const val channelName = "Notifications"

    const val accountKey = "account"
    const val passwordKey = "password"
    const val countryKey = "country_code"
    const val p2pKey = "p2p"
    const val ssKey = "ss"
    const val wsKey = "ws_url"
    const val dcKey = "dc_url"
}
