// Stand-in for the cloud device SDK (com.calverex, not available): access to the service manager.
package com.calverex.smart.api;

import android.app.Application;

import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;

public class MicroContext {
    public static Application getApplication() {
        return ThingHomeSdk.getApplication();
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }
}
