/*
 * Arrays.asList gives a fixed-size list and Collections.emptyList an immutable one, so callers
 * cannot add to either; each createViewManagers call builds a new view manager.
 */
package com.braderix.yrqrcode.react;

import com.apeman.react.ReactPackage;
import com.apeman.react.bridge.NativeModule;
import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the YRQRScan view manager with React. It exposes no native modules.
 */
public class YRQRScanPackage implements ReactPackage {

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new ReactQRScanViewManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
