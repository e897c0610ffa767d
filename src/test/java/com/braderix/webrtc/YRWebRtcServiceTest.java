/*
 * Signs in with camera cam-rtc and asks init_connect for its call. The same device map is then
 * used to get a player view, register a player_listen listener, and take a snapshot and start a
 * recording under the files folder. The snapshot and the recording are each checked by code 1000
 * and by a file on disk. A second test disconnects a device that was never connected and expects
 * false. CameraOwner's requestAsync returns the response itself, so each step's answer is in hand
 * before the next step starts.
 */
package com.braderix.webrtc;

import static com.zalnorel.osaio.CameraOwner.camera;
import static com.zalnorel.osaio.CameraOwner.requestAsync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CameraSocketStandIn;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.CameraOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The yrwebrtc service of the signed-in app: the home list has the WebRTC camera's call set up
 * (session from the cloud stand-in, offer answered by the camera over the device channel), and
 * init_connect finds it; the player view, a snapshot and a recording then come from that connection,
 * and the recording state reaches the player_listen listener.
 */
@RunWith(RobolectricTestRunner.class)
public class YRWebRtcServiceTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void connectsAndTakesSnapshotAndRecording() throws Exception {
        CameraOwner.signIn(camera("cam-rtc", 1, 1));
        Map<String, Object> device = new HashMap<>();
        device.put("modelId", "IPC100");
        device.put("deviceId", "cam-rtc");
        device.put("action", 0);
        YRMiddleServiceResponse<?> connected = requestAsync("yrcx://yrwebrtc/init_connect", device);
        assertEquals(1000, connected.getCode());
        assertEquals(true, connected.getResponsed());
        CameraSocketStandIn.Camera camera = CameraSocketStandIn.camera("cam-rtc");
        // The connect answer alone does not show the camera side. Waiting for a session on the
        // camera model confirms the call reached it.
        assertEquals(true, Await.until(() -> camera.getSession() != null));

        Object view = YRMiddleServiceManager.request("yrcx://yrwebrtc/create_player_view", device).getResponsed();
        assertTrue(view instanceof View);

        // CopyOnWriteArrayList lets listener callbacks add events while the test streams over the
        // list, without a ConcurrentModificationException.
        List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
        YRMiddleServiceManager.listening("yrcx://yrwebrtc/player_listen/add", this, device,
                response -> events.add((Map<String, Object>) response.getResponsed()));

        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rtc");
        // The snapshot and recording requests reuse the device keys and add path, the folder given
        // for their output.
        Map<String, Object> shot = new HashMap<>(device);
        shot.put("path", dir.getPath());
        YRMiddleServiceResponse<?> snapshot = requestAsync("yrcx://yrwebrtc/screen_shot", shot);
        assertEquals(1000, snapshot.getCode());
        // The response is the written file's path, and a length above zero rules out an empty
        // snapshot.
        assertTrue(new File((String) snapshot.getResponsed()).length() > 0);

        YRMiddleServiceResponse<?> record = requestAsync("yrcx://yrwebrtc/start_record", shot);
        assertEquals(1000, record.getCode());
        assertTrue(new File((String) record.getResponsed()).exists());
        // The record status event is looked up only after the main looper is idled, which lets
        // listener calls queued there run.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, Object> recordEvent = events.stream()
                .filter(e -> "onRecordStatusChanged".equals(e.get("event"))).findFirst().orElse(null);
        assertNotNull(recordEvent);
        assertEquals(true, ((Map<String, Object>) recordEvent.get("data")).get("isSuccess"));
    }

    @Test
    public void disconnectWithoutConnectionAnswersFalse() throws Exception {
        Map<String, Object> device = new HashMap<>();
        device.put("deviceId", "cam-none");
        device.put("action", 0);
        YRMiddleServiceResponse<?> answer = requestAsync("yrcx://yrwebrtc/disconnect", device);
        assertNotNull(answer);
        assertEquals(false, answer.getResponsed());
    }
}
