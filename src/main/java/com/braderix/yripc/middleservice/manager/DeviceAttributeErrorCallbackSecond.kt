/*
 * Callback taking a success flag and an error message; its body does nothing with either.
 */
package com.braderix.yripc.middleservice.manager

private object DeviceAttributeErrorCallbackSecond : (Boolean, String) -> Unit {

    override

    fun invoke(isSuccess: Boolean, errorMsg: String) {
    }
}
