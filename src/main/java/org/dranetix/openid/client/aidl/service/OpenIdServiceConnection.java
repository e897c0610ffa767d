/*
 * Stores the bound service's IOpenId interface on its OpenIdHelper owner. On connect it also wakes
 * one thread waiting on the owner's lock; disconnection clears the stored interface without
 * notifying anyone.
 */
package org.dranetix.openid.client.aidl.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.dranetix.openid.IOpenId;

public class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdHelper owner;

    public OpenIdServiceConnection(OpenIdHelper helper) {
        this.owner = helper;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Assigned before the notify, so a woken waiter finds it set once it reacquires the lock.
        this.owner.openIdService = IOpenId.OpenIdStub.asInterface(iBinder);
        // Wake the thread waiting for the service binding.
        synchronized (this.owner.lock) {
            // notify wakes at most one waiter, and it must hold the lock's monitor or it throws
            // IllegalMonitorStateException.
            this.owner.lock.notify();
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        this.owner.openIdService = null;
    }
}
