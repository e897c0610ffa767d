/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.uimanager;

import android.view.View;

/** A manager of views that hold no React children. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
