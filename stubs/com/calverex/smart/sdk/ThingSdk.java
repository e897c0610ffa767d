// Stand-in for the cloud device SDK (com.calverex, not available): the application the SDK was started with.
package com.calverex.smart.sdk;

import android.app.Application;

import com.calverex.smart.home.sdk.ThingHomeSdk;

public class ThingSdk {
    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }
}
