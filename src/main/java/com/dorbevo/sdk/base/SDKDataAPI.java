package com.dorbevo.sdk.base;

import android.content.Context;

import com.mivizo.base.utils.YRActivityManager;

/**
 * The SDK's context: the one it was given, else the running application.
 */
public class SDKDataAPI {
    private static final SDKDataAPI INSTANCE = new SDKDataAPI();
    private Context context;

    public static SDKDataAPI getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return context != null ? context : YRActivityManager.INSTANCE.getApplication();
    }
}
