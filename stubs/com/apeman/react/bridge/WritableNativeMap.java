/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

import java.util.HashMap;
import java.util.Map;

/** A map of JS values (String, Boolean, Double, nested maps and arrays) kept on the Java side. */
public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> mValues = new HashMap<>();

    void put(String key, Object value) {
        mValues.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    @Override
    public boolean hasKey(String name) {
        return mValues.containsKey(name);
    }

    @Override
    public String getString(String name) {
        Object value = mValues.get(name);
        return value == null ? null : value.toString();
    }

    @Override
    public boolean getBoolean(String name) {
        return (Boolean) mValues.get(name);
    }

    @Override
    public int getInt(String name) {
        return ((Number) mValues.get(name)).intValue();
    }

    @Override
    public String toString() {
        return mValues.toString();
    }
}
