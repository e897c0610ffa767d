/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.modules.core;

/** Handles a back press that React leaves unhandled. */
public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
