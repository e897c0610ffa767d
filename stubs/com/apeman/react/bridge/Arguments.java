/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

import java.util.Map;

/** Builds the maps that go to JS. */
public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Copies a Java map; numbers become doubles (JS numbers), nested maps and lists are copied too. */
    public static WritableNativeMap makeNativeMap(Map<?, ?> objects) {
        WritableNativeMap nativeMap = new WritableNativeMap();
        if (objects == null) {
            return nativeMap;
        }
        for (Map.Entry<?, ?> entry : objects.entrySet()) {
            nativeMap.put(String.valueOf(entry.getKey()), toNative(entry.getValue()));
        }
        return nativeMap;
    }

    private static Object toNative(Object value) {
        if (value instanceof Map) {
            return makeNativeMap((Map<?, ?>) value);
        }
        if (value instanceof Iterable || (value != null && value.getClass().isArray() && !(value instanceof char[]))) {
            WritableNativeArray array = new WritableNativeArray();
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) {
                    array.add(toNative(item));
                }
            } else {
                for (int i = 0; i < java.lang.reflect.Array.getLength(value); i++) {
                    array.add(toNative(java.lang.reflect.Array.get(value, i)));
                }
            }
            return array;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }
}
