package com.braderix.appcore.base;

import android.content.Context;

import com.mivizo.base.utils.YRActivityManager;

/**
 * Gives the appcore widgets and utilities the application context. Callers reach the one instance
 * as instance, INSTANCE or Companion.
 */
public class AppCoreManager {

    public static final AppCoreManager instance = new AppCoreManager();
    public static final AppCoreManager INSTANCE = instance;
    public static final AppCoreManager Companion = instance;

    private AppCoreManager() {
    }

    /**
     * The application that YRActivityManager holds since the app started.
     */
    public Context getContext() {
        return YRActivityManager.INSTANCE.getApplication();
    }
}
