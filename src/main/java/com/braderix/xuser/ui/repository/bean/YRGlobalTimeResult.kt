/*
 * Holds one integer time value, which is zero unless set.
 */
package com.braderix.xuser.ui.repository.bean

data class YRGlobalTimeResult(
    var time: Int = 0
)
