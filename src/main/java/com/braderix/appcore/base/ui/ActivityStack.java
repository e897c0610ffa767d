package com.braderix.appcore.base.ui;

import android.app.Activity;

import com.mivizo.base.utils.YRActivityManager;

/**
 * The activity in front, as YRActivityManager tracks it from the application's lifecycle callbacks.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity currentActivity() {
        return YRActivityManager.INSTANCE.getCurrentActivity();
    }
}
