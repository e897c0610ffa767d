/*
 * Provides one process-wide instance through a static nested holder, which is created when the
 * holder class is first initialized. It sends intents through LocalBroadcastManager, so only
 * receivers registered with this app's local manager get them.
 */
package com.dorbevo.sdk.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ReceiverManager {
    /**
     * Public and null unless assigned; nothing in this class reads it.
     */
    public UpdateShareDataReceiver updateShareDataReceiver = null;

    private ReceiverManager() {

    }

    public static ReceiverManager getInstance() {
        return ReceiverManagerHolder.getInstance();
    }

    public void sendLocalBroadcast(Context c, final String action, final Bundle data) {
        final Reference<Context> contextRef = new WeakReference<>(c);
        Intent intent = new Intent();

        intent.setAction(action);
        // With null data no extras are added, so receivers see getExtras() return null.
        if (null != data) {
            intent.putExtras(data);
        }

        // If the context passed in is null, the intent is built but never sent.
        if (contextRef.get() != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(contextRef.get());
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    public static class ReceiverManagerHolder {
        public final static ReceiverManager instance = new ReceiverManager();

        public static ReceiverManager getInstance() {
            return instance;
        }
    }
}
