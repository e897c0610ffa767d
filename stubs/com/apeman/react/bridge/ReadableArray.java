/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

public interface ReadableArray {
    int size();

    ReadableMap getMap(int index);
}
