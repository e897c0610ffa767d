package org.dranetix.openid.client.aidl.service;

import org.dranetix.openid.IOpenId;

/**
 * The bound OpenID service: OpenIdServiceConnection sets it when the binding arrives and wakes the thread
 * that waits on lock for it.
 */
public class OpenIdHelper {
    public final Object lock = new Object();
    public IOpenId openIdService;
}
