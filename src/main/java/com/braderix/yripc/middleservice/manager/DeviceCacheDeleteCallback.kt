/*
 * Callback taking the success flag of a cache delete; its body does nothing with it.
 */
package com.braderix.yripc.middleservice.manager

private object DeviceCacheDeleteCallback : (Boolean) -> Unit {

    override

    fun invoke(isSuccess: Boolean) {
    }
}
