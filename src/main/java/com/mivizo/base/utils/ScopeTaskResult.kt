/*
 * Holds a task's state text and an optional result of type T.
 */
package com.mivizo.base.utils

class ScopeTaskResult<T> {
    var state: String = ""
    var data: T? = null
}
