/*
 * React package that supplies a single view manager, built fresh on each call, and no native
 * modules.
 */
package org.mivizo.maskedview;

import com.apeman.react.ReactPackage;
import com.apeman.react.bridge.NativeModule;
import com.apeman.react.bridge.ReactApplicationContext;
import com.apeman.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNCMaskedViewPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        // Arrays.asList gives a fixed-size list, so adding managers to it throws
        // UnsupportedOperationException.
        return Arrays.asList(new RNCMaskedViewManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // The shared empty list is immutable.
        return Collections.emptyList();
    }
}
