package com.zalnorel.osaio;

import com.braderix.xuser.ui.helper.XUserHelper;
import com.mivizo.base.middleservice.YRMiddleServiceManager;

import java.util.Collections;

/** The home's camera list, as the home loads it once the app's start after sign-in has set up the player. */
public final class HomeCameras {
    private HomeCameras() {
    }

    /** After SignIn.as: waits until the start after sign-in is past the player's init, then lists the cameras. */
    public static void load() throws InterruptedException {
        Await.until(() -> Math.abs(XUserHelper.INSTANCE.getAppInitStep()) >= 3);
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrsmarthomekit/getdevicelist",
                Collections.singletonMap("category", Collections.singletonList(Collections.singletonMap("category", "ipc"))), null);
    }
}
