/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

/** A JS function handed to native code, called back with its arguments. */
public interface Callback {
    void invoke(Object... args);
}
