package com.zalnorel.osaio;

import com.braderix.YRCXSDK;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CloudStandInServer;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The camera tests' user: cameras bound to the account on the cloud stand-in, signed in from the app's
 * own sign-in screen, after which the app opens the device channel to the camera socket stand-in and
 * the home screen loads its cameras.
 */
public final class CameraOwner {

    public static final String USER = "cam-owner@example.com";

    private CameraOwner() {
    }

    /** A camera as the cloud lists it: online 1 or 0; online_type 0 for P2P, 1 for WebRTC. */
    public static Map<String, Object> camera(String uuid, int online, int onlineType) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("uuid", uuid);
        device.put("name", "Front door");
        device.put("model", "IPC100");
        device.put("type", "IPC100");
        device.put("account", USER);
        device.put("bind_type", 1);
        device.put("online", online);
        device.put("online_type", onlineType);
        device.put("open_status", 1);
        device.put("version", "2.0.0");
        return device;
    }

    /** Binds the cameras, signs in, waits for the device channel and loads the home screen's cameras. */
    @SafeVarargs
    public static void signIn(Map<String, Object>... cameras) throws Exception {
        CloudStandInServer.INSTANCE.getDevices().remove(USER);
        for (Map<String, Object> camera : cameras) {
            CloudStandInServer.addDevice(USER, camera);
        }
        SignIn.as(USER, "secret-12");
        if (!Await.until(() -> "connected".equals(channelState()))) throw new AssertionError("no device channel");
        Map<String, Object> home = new HashMap<>();
        home.put("isRequestHttp", true);
        if (requestAsync("yrcx://yrxipc/getdevicelist", home).getCode() != 1000) throw new AssertionError("no camera list");
    }

    /** The state of the app's device channel (yrwebsocket under the identifier the app connects it with). */
    public static Object channelState() {
        Object info = YRMiddleServiceManager.request("yrcx://yrwebsocket/queryinfo",
                Collections.singletonMap("identifier", YRCXSDK.INSTANCE.getToken())).getResponsed();
        return info instanceof Map ? ((Map<?, ?>) info).get("state") : null;
    }

    /** An asynchronous bus request, waited for on the main looper. */
    public static YRMiddleServiceResponse<?> requestAsync(String url, Map<String, Object> params) throws InterruptedException {
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync(url, params, result::set);
        return Await.until(result::get);
    }
}
