// Stand-in for the cloud device SDK (com.calverex, not available): the camera SDK's settings; its log writes to android.util.Log.
package com.calverex.smart.camera;

import android.util.Log;

public class ThingCameraSDKManager {
    private static final ThingCameraSDKManager INSTANCE = new ThingCameraSDKManager();

    private final ILog log = new ILog() {
        @Override
        public void i(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void e(String tag, String msg) {
            Log.e(tag, msg);
        }
    };

    public static ThingCameraSDKManager Builder() {
        return INSTANCE;
    }

    public ILog getILog() {
        return log;
    }

    public interface ILog {
        void i(String tag, String msg);

        void e(String tag, String msg);
    }
}
