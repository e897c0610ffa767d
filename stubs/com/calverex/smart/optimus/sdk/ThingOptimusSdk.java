// Stand-in for the cloud device SDK (com.calverex, not available): start of the SDK's extension modules.
package com.calverex.smart.optimus.sdk;

import android.app.Application;

public class ThingOptimusSdk {
    public static void init(Application application) {
    }
}
