package com.braderix.yrxipc;

import static com.zalnorel.osaio.CameraOwner.camera;
import static com.zalnorel.osaio.CameraOwner.requestAsync;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.braderix.xplayer.ui.activity.YRXP2PLivePlayerActivity;
import com.braderix.xplayer.ui.activity.YRXPlaybackPlayerActivity;
import com.braderix.yrxipc.ui.activity.YRLearnMoreActivity;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.mivizo.cloud.standin.CameraSocketStandIn;
import com.mivizo.cloud.standin.CloudStandInServer;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.Await;
import com.zalnorel.osaio.CameraOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The home screen's camera actions on the yrxipc routes, as the signed-in app serves them: cameras
 * bound on the cloud stand-in, WebRTC cameras reached over the app's device channel.
 */
@RunWith(RobolectricTestRunner.class)
public class YRXIPCServiceTest extends AppTest {

    /**
     * Robolectric's application, whose shadow holds the activities the routes start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every yrxipc route here takes the camera's uuid and a value whose meaning depends on the
     * function: a click type for click_event, and an on or off boolean for the switch events.
     */
    private static Map<String, Object> params(String uuid, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("value", value);
        return params;
    }

    /**
     * Builds the yrxipc route from the function name and returns its response, so callers can
     * check the payload or the error message directly.
     */
    private static YRMiddleServiceResponse<?> event(String function, String uuid, Object value) throws InterruptedException {
        return requestAsync("yrcx://yrxipc/" + function, params(uuid, value));
    }

    /** Whether the cloud still has the camera, or the app's next list brings it back. */
    private static boolean listed(String uuid) throws InterruptedException {
        Map<String, Object> params = new HashMap<>();
        // Asks yripc for its list with isRequestHttp set, then checks both the cloud's devices for
        // the user and the returned cards. True from either place means the camera is still
        // around.
        params.put("isRequestHttp", true);
        List<?> cards = (List<?>) requestAsync("yrcx://yripc/getdevicelist", params).getResponsed();
        return CloudStandInServer.INSTANCE.getDevices().get(CameraOwner.USER).containsKey(uuid)
                || cards.stream().anyMatch(card -> uuid.equals(((Map<?, ?>) card).get("uuid")));
    }

    private static Dialog dialog() throws InterruptedException {
        // Returns the most recent dialog only while it is showing. A dismissed dialog, or none at
        // all, yields null, and Await keeps polling.
        return Await.until(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() ? shown : null;
        });
    }

    @Test
    public void clickOnAnOnlineCameraOpensP2pLive() throws Exception {
        CameraOwner.signIn(camera("cam-1", 1, 0));
        // Click type 1 on this camera answers true and starts the live player with the uuid as
        // deviceId.
        assertEquals(true, event("click_event", "cam-1", 1).getResponsed());
        Intent live = shadowOf(app).getNextStartedActivity();
        assertEquals(YRXP2PLivePlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("cam-1", live.getStringExtra("deviceId"));
    }

    @Test
    public void playbackFromHomeOpensWebRtcPlayback() throws Exception {
        CameraOwner.signIn(camera("cam-rtc", 1, 1));
        // For cam-rtc, click type 3 answers true and starts the playback player with playMode 2.
        assertEquals(true, event("click_event", "cam-rtc", 3).getResponsed());
        Intent playback = shadowOf(app).getNextStartedActivity();
        assertEquals(YRXPlaybackPlayerActivity.class.getName(), playback.getComponent().getClassName());
        assertEquals(2, playback.getIntExtra("playMode", 0));
    }

    @Test
    public void unknownClickTypeAndMissingDeviceAreErrors() throws Exception {
        CameraOwner.signIn(camera("cam-1", 1, 0));
        // Type 9 gets no handling, and cam-9 was never seeded. Each answers with an error message,
        // checked word for word.
        assertEquals("-->> click type not support", event("click_event", "cam-1", 9).getErrorMsg());
        assertEquals("-->> get device is null", event("click_event", "cam-9", 1).getErrorMsg());
    }

    @Test
    public void clickOnAnOfflineCameraOffersRefresh() throws Exception {
        CameraOwner.signIn(camera("cam-1", 0, 0));
        List<Object> events = new CopyOnWriteArrayList<>();
        // Listens on the main app's event channel, with this test as owner, and keeps each event
        // name. The list is safe to add to from another thread.
        YRMiddleServiceManager.listening("yrcx://yrmainapp/main_receive_event/add", this, new HashMap<>(),
                response -> events.add(((Map<?, ?>) response.getResponsed()).get("event")));
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        // Sent asynchronously, because the offline dialog must be answered before the route
        // replies.
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", params("cam-1", 1), result::set);
        // Ok in the offline dialog must make the route answer true and put ipc_device_refresh
        // among the received events.
        dialog().findViewById(R.id.btnOk).performClick();
        assertEquals(true, Await.until(result::get).getResponsed());
        assertTrue(events.contains("ipc_device_refresh"));
    }

    /** Remove in the offline camera's dialog, then in the confirmation: the cloud no longer has it. */
    @Test
    public void offlineCameraRemovedFromItsDialogLeavesTheCloud() throws Exception {
        CameraOwner.signIn(camera("cam-1", 0, 0));
        AtomicReference<YRMiddleServiceResponse<?>> result = new AtomicReference<>();
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", params("cam-1", 1), result::set);
        Dialog offline = dialog();
        // Cancel in the offline dialog leads on to a confirmation dialog. Waiting until the latest
        // dialog is a different one keeps dialog() from returning the first dialog again.
        offline.findViewById(R.id.btnCancel).performClick();
        Await.until(() -> ShadowDialog.getLatestDialog() != offline);
        dialog().findViewById(R.id.btnOk).performClick();
        assertEquals(true, Await.until(result::get).getResponsed());
        assertFalse(listed("cam-1"));
    }

    /** Learn more, Delete and its confirmation: an online camera leaves the cloud and the next list. */
    @Test
    public void learnMoreDeletesAnOnlineCamera() throws Exception {
        CameraOwner.signIn(camera("cam-1", 1, 0));
        // Click type 2 answers true and starts the learn-more page for the camera.
        assertEquals(true, event("click_event", "cam-1", 2).getResponsed());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(YRLearnMoreActivity.class.getName(), intent.getComponent().getClassName());
        YRLearnMoreActivity learnMore = Robolectric.buildActivity(YRLearnMoreActivity.class, intent).setup().get();
        learnMore.findViewById(R.id.linearlayout_delete).performClick();
        dialog().findViewById(R.id.btnOk).performClick();
        // Waits for the page to finish before the cloud and the list are checked.
        assertTrue(Await.until(learnMore::isFinishing));
        assertFalse(listed("cam-1"));
    }

    @Test
    public void switchEventPutsAP2pCameraToSleep() throws Exception {
        CameraOwner.signIn(camera("cam-1", 1, 0));
        assertEquals(true, event("switch_event", "cam-1", false).getResponsed());
        AtomicReference<Boolean> sleeping = new AtomicReference<>();
        // getSleep reports through its callback, and sleeping becomes true only for code 0 with a
        // true value. The assertion reads it straight away, so the callback must have run before
        // getSleep returns.
        DeviceCmdService.getInstance(null).getSleep("cam-1", (code, value) -> sleeping.set(code == 0 && value));
        assertEquals(true, sleeping.get());
    }

    @Test
    public void switchEventsChangeAWebRtcCamera() throws Exception {
        CameraOwner.signIn(camera("cam-rtc", 1, 1));
        CameraSocketStandIn.Camera camera = CameraSocketStandIn.camera("cam-rtc");
        assertEquals(true, event("switch_event", "cam-rtc", false).getResponsed());
        // Attributes are read as numbers: switch_event with false stores 0 under CameraOnOff, and
        // light_switch_event with true stores 1 under LightSW.
        assertEquals(0.0, ((Number) camera.getAttributes().get("CameraOnOff")).doubleValue(), 0);
        assertEquals(true, event("light_switch_event", "cam-rtc", true).getResponsed());
        assertEquals(1.0, ((Number) camera.getAttributes().get("LightSW")).doubleValue(), 0);
    }
}
