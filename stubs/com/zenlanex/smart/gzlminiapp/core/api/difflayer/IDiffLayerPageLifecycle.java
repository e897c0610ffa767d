// Stand-in for the mini-app SDK (com.zenlanex, not available): page events for a native view over a mini-app page.
package com.zenlanex.smart.gzlminiapp.core.api.difflayer;

public interface IDiffLayerPageLifecycle {
}
