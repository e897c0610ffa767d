/*
 * Activation states shown for each row of the activating-device list.
 */
package com.dorbevo.home.tuya.scan.adapter

enum class ActivateStatus {
    ACTIVATING,
    ACTIVATED,
    ACTIVATE_FAILED
}
