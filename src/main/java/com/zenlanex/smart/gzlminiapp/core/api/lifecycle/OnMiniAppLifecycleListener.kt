/*
 * Listener interface that declares no methods.
 */
package com.zenlanex.smart.gzlminiapp.core.api.lifecycle

interface OnMiniAppLifecycleListener {
}
