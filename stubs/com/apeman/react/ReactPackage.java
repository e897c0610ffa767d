/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react;

import com.apeman.react.bridge.NativeModule;
import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.uimanager.ViewManager;

import java.util.List;

/** Gives a React instance its native modules and view managers. */
public interface ReactPackage {
    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
