/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.modules.core;

import com.apeman.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    /** Sends an app-wide event to the JS listeners of that name. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
