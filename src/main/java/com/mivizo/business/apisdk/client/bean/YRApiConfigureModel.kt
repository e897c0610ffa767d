package com.mivizo.business.apisdk.client.bean

/**
 * The environment parameters handed to the API SDK (base urls, app credentials, tokens...).
 */
class YRApiConfigureModel {
    var envMap: MutableMap<String, Any?>? = null
}
