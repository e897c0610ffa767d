/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

/** A native module offered to JS under its name. */
public interface NativeModule {
    String getName();
}
