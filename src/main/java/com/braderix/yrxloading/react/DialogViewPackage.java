/*
 * Registers the loading view with the React runtime by supplying a single YRXReactLoadingManager
 * built on the application context, and contributes no native modules.
 */
package com.braderix.yrxloading.react;

import com.apeman.react.ReactPackage;
import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DialogViewPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new YRXReactLoadingManager(reactContext)
        );
    }

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {return Collections.emptyList();}
}
