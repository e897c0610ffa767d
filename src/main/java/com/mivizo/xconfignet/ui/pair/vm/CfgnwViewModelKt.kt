/*
 * Map keys for the action and SSID that querySsid reports.
 */
package com.mivizo.xconfignet.ui.pair.vm

const val CFGNW_VM_KEY_QUERY_SSID_ACTION = "CFGNW_VM_KEY_QUERY_SSID_ACTION"
const val CFGNW_VM_KEY_QUERY_RESULT_SSID = "CFGNW_VM_KEY_QUERY_RESULT_SSID"
