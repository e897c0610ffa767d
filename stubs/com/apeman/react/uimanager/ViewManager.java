/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.uimanager;

import android.view.View;

import com.apeman.react.bridge.ReadableArray;

import java.util.Map;

/** Makes the native views of one JS component, named by getName(). */
public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Creates a view; its id is the tag that events from it are addressed by. */
    public T createView(ThemedReactContext reactContext) {
        T view = createViewInstance(reactContext);
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view;
    }

    /** A command sent from JS to the view, by the id that getCommandsMap gives it. */
    public void receiveCommand(T root, String commandId, ReadableArray args) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }
}
