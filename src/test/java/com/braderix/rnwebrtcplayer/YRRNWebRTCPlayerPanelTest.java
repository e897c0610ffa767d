/*
 * Loads a panel whose bundle file only names the two native players, then starts YRReactActivity
 * with the intent that loadpannel returns. It then drives the WebRTC player through its view
 * manager's commands. initCamera must give the player one child. startLive must lead
 * CameraSocketStandIn's camera to a session with call action 0, and finishLive to call action 2.
 * After finishLive and an idle of the main looper, the child must be gone.
 */
package com.braderix.rnwebrtcplayer;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.apeman.react.ReactRootView;
import com.apeman.react.bridge.Arguments;
import com.apeman.react.bridge.ReadableArray;
import com.apeman.react.bridge.ReadableMap;
import com.apeman.react.uimanager.ViewManager;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CameraSocketStandIn;
import com.mivizo.yrpannelkit.activity.YRReactActivity;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.CameraOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A panel that names YRRNWebRTCPlayer gets the WebRTC player view; its commands start and end the camera's live call. */
@RunWith(RobolectricTestRunner.class)
public class YRRNWebRTCPlayerPanelTest extends AppTest {

    /**
     * Wraps a single map as command arguments: size is 1, and getMap returns that map for any
     * index.
     */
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
        CameraOwner.signIn(CameraOwner.camera("cam-1", 1, 1));
        Application app = RuntimeEnvironment.getApplication();

        File bundle = new File(app.getFilesDir(), "YRCameraPannel/index.android.jsbundle");
        bundle.getParentFile().mkdirs();
        // The root view's children at indexes 1 and 2 are read below as these two players, in the
        // order the bundle names them.
        Files.write(bundle.toPath(), "requireNativeComponent(\"YRRNWebRTCPlayer\"); requireNativeComponent(\"YRRNP2PPlayer\");".getBytes(StandardCharsets.UTF_8));
        Map<String, Object> params = new HashMap<>();
        params.put("uiid", "YRCameraPannel");
        params.put("url", "file://" + bundle.getAbsolutePath());
        params.put("initParams", "{\"data\":{}}");
        YRMiddleServiceResponse<?>[] answer = new YRMiddleServiceResponse<?>[1];
        // The answer is read only after the main looper has been idled. Its responsed map holds
        // the panel activity's Intent under data.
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
        device.put("model", "IPC100");
        // Commands are looked up by name in getCommandsMap and passed on as the string form of
        // their id.
        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("initCamera")), args(Arguments.makeNativeMap(device)));
        assertEquals(1, player.getChildCount());

        CameraSocketStandIn.Camera camera = CameraSocketStandIn.camera("cam-1");
        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("startLive")), null);
        assertEquals(true, Await.until(() -> camera.getSession() != null && camera.getCallAction() == 0));
        manager.receiveCommand(player, String.valueOf(manager.getCommandsMap().get("finishLive")), null);
        // Call action 2 on the camera shows that finishLive reached it. The player's child count
        // is checked only after the main looper is idled once more.
        assertEquals(true, Await.until(() -> camera.getCallAction() == 2));
        ShadowLooper.idleMainLooper();
        assertEquals(0, player.getChildCount());
    }
}
