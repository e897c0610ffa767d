/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.uimanager.events;

import com.apeman.react.bridge.JavaScriptModule;
import com.apeman.react.bridge.WritableMap;

/** Sends a native view's event to its JS component, addressed by the view's id. */
public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
