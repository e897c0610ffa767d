/*
 * Abstract base joining IDiffLayerView and IDiffLayerPageLifecycle without adding members.
 */
package com.zenlanex.smart.gzlminiapp.core.api.difflayer

abstract class BaseDiffLayerView: IDiffLayerView, IDiffLayerPageLifecycle {
}
