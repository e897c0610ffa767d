package com.braderix.manager

/**
 * What the app hands to YRCXSDK.initSdk. appId, appSecret and baseUrl arrive as the app's hidden
 * strings and are passed on unchanged.
 */
class YRSDKConfigure {
    var isEnabled: Boolean = false
    var userAgentPrefix: String = ""
    var appId: String = ""
    var appSecret: String = ""
    var baseUrl: String = ""
    var phoneCode: String = ""
}
