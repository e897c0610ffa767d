/*
 * Exposes log as a static method for Java callers through JvmStatic.
 */
package com.zenlanex.smart.gzlminiapp.smart_api

object WrapperLog {
    @JvmStatic
    fun log(msg: String) {
    }
}
