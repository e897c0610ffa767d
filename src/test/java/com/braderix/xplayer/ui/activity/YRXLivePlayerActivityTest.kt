package com.braderix.xplayer.ui.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.braderix.xplayer.R
import com.braderix.xplayer.util.PlayerFileUtil
import com.mivizo.cloud.standin.CameraSocketStandIn
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.CameraOwner
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * A tap on a WebRTC camera's card opens the WebRTC live screen, which gets its
 * session from the cloud stand-in, offers live to the camera over the app's device channel and shows
 * the first frame; talk and a snapshot reach the camera. A low-power camera plays only for its
 * play-time limit.
 */
@RunWith(RobolectricTestRunner::class)
class YRXLivePlayerActivityTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    /** The card's tap (click_event 1) and the live screen it opens. */
    private fun openLive(deviceId: String): YRXLivePlayerActivity {
        val opened = CameraOwner.requestAsync("yrcx://yrxipc/click_event", hashMapOf<String, Any>("uuid" to deviceId, "value" to 1))
        assertEquals(true, opened.responsed)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(YRXLivePlayerActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(YRXLivePlayerActivity::class.java, intent).setup().get()
    }

    private fun control(activity: YRXLivePlayerActivity, name: String): View =
        ArrayList<View>().also { activity.binding.xpLivePlayerControlPanel.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()

    @Test
    fun liveStreamsAndTalkAndSnapshotReachTheCamera() {
        CameraOwner.signIn(CameraOwner.camera("cam-live", 1, 1), CameraOwner.camera("cam-yard", 1, 1))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // the storage check asks whether the app manages it
        val camera = CameraSocketStandIn.camera("cam-live")
        val activity = openLive("cam-live")
        waitFor { camera.session != null && camera.callAction == 0 }
        waitFor { activity.playerComponent.viewModel.playerState.value == "start_video" }
        assertTrue(activity.binding.xpLivePlayerContainer.childCount > 0)

        control(activity, "talk").performClick()
        waitFor { activity.binding.xpLivePlayerControlPanel.checkItemIsOn("talk") }
        assertTrue(camera.speaker)

        control(activity, "screen_shot").performClick()
        waitFor { File(PlayerFileUtil.getScreenshotPath(app, "cam-live", false)!!).walk().any { it.isFile } }

        // The title opens the list of the other cameras to switch to.
        activity.binding.xpLivePlayerNavigationBar.findViewById<View>(R.id.xp_header_bar_nav_text).performClick()
        assertEquals(View.VISIBLE, activity.binding.xpLivePlayerDeviceListPanel.visibility)
        assertTrue(activity.playerComponent.liveModel().deviceList().value!!.any { it.deviceId == "cam-yard" })
    }

    @Test
    fun lowPowerCameraStopsAtItsPlayTimeLimit() {
        CameraOwner.signIn(CameraOwner.camera("cam-battery", 1, 1) + mapOf("type" to "IPC300", "model" to "IPC300", "live_time" to 2))
        val activity = openLive("cam-battery")
        // A low-power camera waits for the play button.
        assertEquals(View.VISIBLE, activity.binding.yrXplayerLivePlayerPlayBtn.visibility)
        activity.binding.yrXplayerLivePlayerPlayBtn.performClick()
        assertEquals(1, activity.playerComponent.liveModel().playState().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, activity.playerComponent.liveModel().playState().value)
        assertEquals(View.VISIBLE, activity.binding.yrXplayerLivePlayerPlayBtn.visibility)
    }

    @Test
    fun savedSnapshotIsReportedAsSaved() {
        CameraOwner.signIn(CameraOwner.camera("cam-live", 1, 1))
        val activity = openLive("cam-live")
        ScreenShotPathCallback(activity).invoke(File(app.cacheDir, "shot.jpg").path, true)
        val alert = activity.window.decorView.findViewById<TextView>(com.mivizo.quickui.R.id.alerter_text)
        assertEquals(app.getString(R.string.yr_xplayer_screenshot_saved), alert.text.toString())
    }
}
