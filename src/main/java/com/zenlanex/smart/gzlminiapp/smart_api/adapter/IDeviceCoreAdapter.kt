/*
 * Adapter interface that declares no methods.
 */
package com.zenlanex.smart.gzlminiapp.smart_api.adapter

interface IDeviceCoreAdapter {
}
