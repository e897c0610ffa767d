/*
 * Callback type with no declared members, passed to navigation bar operations.
 */
package com.zenlanex.smart.gzlminiapp.core.api.navigationbar

interface VoidCallBack {
}
