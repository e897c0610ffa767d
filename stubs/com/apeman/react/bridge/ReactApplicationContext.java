/* Stands in for React Native (relocated as com.apeman.react): the panels' JS is not in the project, so no JS runtime runs here. */
package com.apeman.react.bridge;

import android.content.Context;

/** The application-wide context of one React instance. */
public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
