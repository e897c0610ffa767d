/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.uimanager;

import android.view.ViewGroup;

/** A manager of views that hold React children. */
public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
}
