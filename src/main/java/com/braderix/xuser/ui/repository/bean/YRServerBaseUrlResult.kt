/*
 * Groups a set of server address strings with an existence flag and a list of schema strings;
 * every field is mutable.
 */
package com.braderix.xuser.ui.repository.bean

/**
 * Strings default to empty rather than null, while schema defaults to null.
 */
data class YRServerBaseUrlResult (
    var web: String? = "",
    var web_v3: String? = "",
    var p2p: String? = "",
    var s3: String? = "",
    var region: String? = "",
    var ss: String? = "",
    var exist: Int = 0, //1:存在；  0,-1：不存在
    var mq: String? = "",
    var ms: String? = "",
    var ws: String? = "",
    var dc: String? = "",
    var hdns: String? = "",
    var schema: MutableList<String>? = null
)
