/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

import java.util.ArrayList;
import java.util.List;

/** An array of JS values kept on the Java side. */
public class WritableNativeArray implements ReadableArray {
    private final List<Object> mValues = new ArrayList<>();

    void add(Object value) {
        mValues.add(value);
    }

    @Override
    public int size() {
        return mValues.size();
    }

    @Override
    public ReadableMap getMap(int index) {
        return (ReadableMap) mValues.get(index);
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
