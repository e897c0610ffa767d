/*
 * Abstract subclass of BaseDiffLayerView that adds no members.
 */
package com.zenlanex.smart.gzlminiapp.core.api.difflayer

abstract class BaseDiffLayerViewModule : BaseDiffLayerView() {
}
