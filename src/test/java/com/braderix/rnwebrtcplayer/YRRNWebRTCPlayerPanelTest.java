package com.braderix.rnwebrtcplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.apeman.react.ReactRootView;
import com.apeman.react.bridge.Arguments;
import com.apeman.react.bridge.ReadableArray;
import com.apeman.react.bridge.ReadableMap;
import com.apeman.react.uimanager.ViewManager;
import com.braderix.yrrnbridge.YRRNBridge;
import com.mivizo.base.middleservice.YRMiddleService;
import com.mivizo.base.middleservice.YRMiddleServiceListener;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.base.utils.YRActivityManager;
import com.mivizo.yrpannelkit.YRPannelKit;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.mivizo.yruibusiness.YRUIBussinessManger;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A panel that names YRRNWebRTCPlayer gets the WebRTC player view; its commands drive yrwebrtc. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YRRNWebRTCPlayerPanelTest {

    /** Test double of the yrwebrtc service: records the functions asked and hands out one player view. */
    public static class WebRtcDouble extends YRMiddleService {
        static final List<String> calls = new CopyOnWriteArrayList<>();
        static View playerView;

        private static String function(Map<String, String> protocol) {
            return protocol.get(YRMiddleServiceManager.FUNCTION_NAME);
        }

        @Override
        public YRMiddleServiceResponse request(Map<String, String> protocol, Map<String, Object> parameters) {
            calls.add(function(protocol) + ":" + parameters.get("deviceId"));
            return okResponse("create_player_view".equals(function(protocol)) ? playerView : null);
        }

        @Override
        public void requestAsync(Map<String, String> protocol, Map<String, Object> parameters, YRMiddleServiceListener listener) {
            calls.add(function(protocol) + ":" + parameters.get("deviceId"));
            listener.onCall(okResponse(true));
        }

        @Override
        public void listening(Map<String, String> protocol, Object lifeCycle, Map<String, Object> parameters, YRMiddleServiceListener listener) {
        }
    }

    private static ReadableArray args(ReadableMap map) {
        return new ReadableArray() {
            public int size() {
                return 1;
            }

            public ReadableMap getMap(int index) {
                return map;
            }
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void panelPlayerShowsAndStreamsTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        YRUIBussinessManger.INSTANCE.setLiveFlag(1);
        YRActivityManager.INSTANCE.registerLifeCycle(app);
        new YRPannelKit().registerSelf(app);
        new YRRNBridge().registerSelf(app);
        YRMiddleServiceManager.INSTANCE.registerServiceClass("yrwebrtc", WebRtcDouble.class.getName(), "test double");
        WebRtcDouble.playerView = new View(app);
        Robolectric.buildActivity(Activity.class).setup();

        File bundle = new File(app.getFilesDir(), "YRCameraPannel/index.android.jsbundle");
        bundle.getParentFile().mkdirs();
        Files.write(bundle.toPath(), "requireNativeComponent(\"YRRNWebRTCPlayer\"); requireNativeComponent(\"YRRNP2PPlayer\");".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = new HashMap<>();
        params.put("uiid", "YRCameraPannel");
        params.put("url", "file://" + bundle.getAbsolutePath());
        params.put("initParams", "{\"data\":{}}");
        YRMiddleServiceResponse<?>[] answer = new YRMiddleServiceResponse<?>[1];
        YRMiddleServiceManager.INSTANCE.requestAsync("yrcx://yrpannelkit/loadpannel", params, response -> answer[0] = response);
        ShadowLooper.idleMainLooper();
        Intent intent = (Intent) ((Map<?, ?>) answer[0].getResponsed()).get("data");
        YRReactActivity activity = Robolectric.buildActivity(YRReactActivity.class, intent).setup().get();
        ReactRootView rootView = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        YRRNWebRTCPlayer player = (YRRNWebRTCPlayer) rootView.getChildAt(1);
        assertTrue(rootView.getChildAt(2) instanceof com.braderix.rnp2pplayer.YRP2PPlayer);
        ViewManager<YRRNWebRTCPlayer> manager = rootView.getReactInstanceManager().getViewManager("YRRNWebRTCPlayer");

        Map<String, Object> device = new HashMap<>();
        device.put("deviceId", "cam-1");
        device.put("model", "W1");
        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("initCamera")), args(Arguments.makeNativeMap(device)));
        assertSame(WebRtcDouble.playerView, player.getChildAt(0));

        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("startLive")), null);
        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("finishLive")), null);
        ShadowLooper.idleMainLooper();
        assertEquals(0, player.getChildCount());
        assertTrue(WebRtcDouble.calls.toString(), WebRtcDouble.calls.containsAll(
                List.of("create_player_view:cam-1", "connect:cam-1", "disconnect:cam-1")));
    }
}
