package com.braderix.yrapputil.widget.hybrid.entity

/**
 * What a web page gets from the getuid callback (as JSON).
 */
class UserInfo {
    var uid: String? = null
    var appId: String? = null
}
