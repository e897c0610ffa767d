/*
 * Callback taking a device attribute map; its body does nothing with the map.
 */
package com.braderix.yripc.middleservice.manager

private object DeviceAttributeMapCallbackSecond : (Map<String, Any?>) -> Unit {

    override

    fun invoke(it: Map<String, Any?>) {
    }
}
