/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);
}
