/*
 * Robolectric tests of the yrxmultilive live pages, signed in through CameraOwner with cameras
 * built by camera(). Two tests send an open_page request with a page key and a deviceListJsonStr,
 * take the started intent from the application's shadow and build the activity with Robolectric,
 * idling the main looper so its views fill in. The webrtc grid must show one tile per camera in
 * list order; the p2p grid's tile opens a landscape view whose player streams and talks; the third
 * test starts the landscape view directly and checks that its auto snapshot file becomes the
 * camera's cover file.
 */
package com.braderix.yrxmultilive;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braderix.yrxmultilive.helper.YRMultiHelper;
import com.braderix.yrxmultilive.ui.activity.DorbevoLandscapeLiveActivity;
import com.braderix.yrxmultilive.ui.activity.DorbevoMultiLiveActivity;
import com.braderix.yrxmultilive.ui.activity.WebrtcMultiLiveActivity;
import com.dorbevo.common.utils.file.FileUtil;
import com.dorbevo.sdk.media.DorbevoMediaPlayer;
import com.mivizo.base.middleservice.YRMiddleServiceManager;
import com.mivizo.base.middleservice.YRMiddleServiceResponse;
import com.zalnorel.osaio.AppTest;
import com.zalnorel.osaio.CameraOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** yrxmultilive/open_page of the signed-in app: the grid of the owner's cameras, one tile each. */
@RunWith(RobolectricTestRunner.class)
public class YRXMultiLiveOpenPageTest extends AppTest {

    private static Map<String, Object> camera(String uuid, String name, int onlineType) {
        // The given name replaces the record's name, and is the text the tiles show.
        Map<String, Object> camera = CameraOwner.camera(uuid, 1, onlineType);
        camera.put("name", name);
        return camera;
    }

    @Test
    public void openPageShowsTheFourCameras() throws Exception {
        CameraOwner.signIn(camera("c1", "Door", 1), camera("c2", "Garden", 1), camera("c3", "Garage", 1), camera("c4", "Hall", 1));
        Application app = RuntimeEnvironment.getApplication();

        Map<String, Object> data = new HashMap<>();
        data.put("deviceListJsonStr", "[{\"uuid\":\"c1\",\"name\":\"Door\",\"productId\":\"IPC100\"},{\"uuid\":\"c2\",\"name\":\"Garden\",\"productId\":\"IPC100\"},"
                + "{\"uuid\":\"c3\",\"name\":\"Garage\",\"productId\":\"IPC100\"},{\"uuid\":\"c4\",\"name\":\"Hall\",\"productId\":\"IPC100\"}]");
        data.put("isHave4gDevice", false);
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "webrtc_multi_page");
        params.put("data", data);
        YRMiddleServiceResponse<?> response = YRMiddleServiceManager.request("yrcx://yrxmultilive/open_page", params);
        // The request is expected to answer with code 1000 once the page has been started.
        assertEquals(1000, response.getCode());

        // No activity exists in this test, so the started intent is read from the application's
        // shadow.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebrtcMultiLiveActivity.class.getName(), intent.getComponent().getClassName());
        WebrtcMultiLiveActivity activity = Robolectric.buildActivity(WebrtcMultiLiveActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The grid is the first child of the content view, a RecyclerView set directly as the
        // page's content.
        RecyclerView grid = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(4, grid.getChildCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.append(((TextView) grid.getChildAt(i).findViewById(R.id.tvName)).getText()).append(' ');
        }
        // One name and a space per tile, in the order of deviceListJsonStr; hence the trailing
        // space.
        assertEquals("Door Garden Garage Hall ", names.toString());
    }

    /** p2p_multi_page: a tapped tile opens its camera full screen in landscape; it streams and talk reaches the player. */
    @Test
    public void tileOpensTheLandscapeViewWhereTalkReachesThePlayer() throws Exception {
        CameraOwner.signIn(camera("p1", "Porch", 0));
        Application app = RuntimeEnvironment.getApplication();
        // Talk needs the RECORD_AUDIO permission; it is granted up front so the talk tap can start
        // talking on the player.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        Map<String, Object> data = new HashMap<>();
        data.put("deviceListJsonStr", "[{\"uuid\":\"p1\",\"name\":\"Porch\",\"productId\":\"IPC100\"}]");
        Map<String, Object> params = new HashMap<>();
        params.put("pageKey", "p2p_multi_page");
        params.put("data", data);
        YRMiddleServiceManager.request("yrcx://yrxmultilive/open_page", params);
        Activity grid = Robolectric.buildActivity(DorbevoMultiLiveActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        grid.findViewById(R.id.container0).performClick();

        Activity land = Robolectric.buildActivity(DorbevoLandscapeLiveActivity.class, shadowOf(grid).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The full-screen view asks for sensor landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, land.getRequestedOrientation());
        assertEquals("Porch", ((TextView) land.findViewById(R.id.tvDeviceName)).getText().toString());
        DorbevoMediaPlayer player = land.findViewById(R.id.player);
        assertTrue(player.isPlayingng());
        land.findViewById(R.id.ivTalkLand).performClick();
        assertTrue(player.isTalking());
        // Talking also turns on audio output, checked through isWaveout.
        assertTrue(player.isWaveout());
    }

    /** The landscape view's auto snapshot at video start becomes its camera's cover (get_preview_picture). */
    @Test
    public void autoSnapshotOfTheLandscapeViewBecomesTheCameraCover() throws Exception {
        CameraOwner.signIn(camera("p1", "Porch", 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DorbevoLandscapeLiveActivity.class);
        // Starting the landscape view directly, the camera list goes in the
        // INTENT_KEY_DATA_PARAM_1 extra as the same JSON form that open_page takes.
        intent.putExtra("INTENT_KEY_DATA_PARAM_1", "[{\"uuid\":\"p1\",\"name\":\"Porch\",\"productId\":\"IPC100\"}]");
        Activity land = Robolectric.buildActivity(DorbevoLandscapeLiveActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertTrue(((DorbevoMediaPlayer) land.findViewById(R.id.player)).isPlayingng());
        String cover = YRMultiHelper.INSTANCE.getDevicePreviewFile("p1");
        assertTrue("cover of p1: '" + cover + "'", new File(cover).isFile());
        // The cover must hold exactly the bytes of the auto snapshot taken when video started.
        assertArrayEquals(Files.readAllBytes(Paths.get(FileUtil.getAutoSnapshotFilePath(app, "p1"))), Files.readAllBytes(Paths.get(cover)));
    }
}
