/*
 * Declares an empty interface that device callback types can implement.
 */
package com.mivizo.lib.yriotcore.device.callback

open interface IotDeviceCallback  {
}
