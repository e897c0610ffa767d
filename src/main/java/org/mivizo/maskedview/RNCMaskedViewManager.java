/*
 * React Native view manager registered under the name RNCMaskedView, creating a new RNCMaskedView
 * for every view instance requested.
 */
package org.mivizo.maskedview;

import com.apeman.react.uimanager.ThemedReactContext;
import com.apeman.react.uimanager.ViewGroupManager;

public class RNCMaskedViewManager extends ViewGroupManager<RNCMaskedView> {
    private static final String REACT_CLASS = "RNCMaskedView";

    @Override
    public RNCMaskedView createViewInstance(ThemedReactContext themedReactContext) {
        return new RNCMaskedView(themedReactContext);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
