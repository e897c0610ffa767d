/*
 * Map keys for the SSID query result, plus one check-type value, under the Java facade name
 * IotCfgnwViewModelKt.
 */
@file:JvmName("IotCfgnwViewModelKt")

package com.mivizo.xconfignet.ui.iotpair.vm

const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"
const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"
const val CFGNW_VM_KEY_REGISTER_CHECK_TYPE_CONTINUE_WHEN_FAIL = "CONTINUE_WHEN_FAIL"
