// Stand-in for the mini-app SDK (com.zenlanex, not available): a native view laid over a mini-app page.
package com.zenlanex.smart.gzlminiapp.core.api.difflayer;

public interface IDiffLayerView {
}
