// Stand-in for Fresco (com.facebook.fresco): its image pipeline loads native libraries that don't load
// on the JVM; the app only initialises it (YRTyManager.initTy), so this keeps the context and the flag.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {
    private static Context sContext;

    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized boolean hasBeenInitialized() {
        return sContext != null;
    }
}
