package com.braderix.xplayer.ui.activity

import android.Manifest
import android.app.Application
import android.os.Looper
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.dialog.PlayerQualityDialogFragment
import com.braderix.xplayer.widget.itemdelegate.PlayerQualityModel
import com.dorbevo.sdk.device.DeviceCmdService
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.cloud.standin.CloudStandInServer
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.HomeCameras
import com.zalnorel.osaio.Screens
import com.zalnorel.osaio.SignIn
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * A tap on a signed-in owner's online P2P camera card (yrxipc click_event value 1)
 * opens P2P live, which starts live on the camera through the P2P SDK; the first frame reaches the
 * player view model and leaves the camera's preview picture.
 */
@RunWith(RobolectricTestRunner::class)
class YRXP2PLivePlayerActivityTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use asks Robolectric for the application of the
     * test that is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user = "p2p-live@example.com"

    @Before
    fun setUp() {
        CloudStandInServer.addAccount(user, "secret")
        CloudStandInServer.addDevice(user, mapOf("uuid" to "cam-1", "name" to "Hall", "type" to "TC100", "model" to "TC100",
            "online" to 1, "online_type" to 0, "open_status" to 1, "bind_type" to 1))
        CloudStandInServer.addDevice(user, mapOf("uuid" to "cam-2", "name" to "Yard", "type" to "TC100", "model" to "TC100",
            "online" to 1, "online_type" to 0, "open_status" to 1, "bind_type" to 1))
        SignIn.`as`(user, "secret")
        HomeCameras.load()
        // Both cameras must be known to the device manager and connected through DeviceCmdService
        // before any test taps a card; the assert fails unless the check passes for each uuid
        // within Await's wait.
        assertEquals(true, Await.until { listOf("cam-1", "cam-2").all { YRDeviceManager.getDevice(it) != null && DeviceCmdService.getInstance(app).isConnected(it) } })
    }

    private fun openLive(uuid: String = "cam-1"): YRXP2PLivePlayerActivity {
        // The tap is sent without a callback, and only the started screen is used. The helper
        // returns after the player state reaches start_video, so callers always get a playing
        // screen.
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", mapOf("uuid" to uuid, "value" to 1), null)
        val activity = Screens.started(YRXP2PLivePlayerActivity::class.java)
        assertEquals(true, Await.until { activity.p2pPlayerComponent.playerVM.cameraPlayerState.value == "start_video" })
        return activity
    }

    @Test
    fun openLiveP2PStartsLiveOnTheDevice() {
        val activity = openLive()
        assertEquals("cam-1", activity.p2pPlayerComponent.deviceId)
        assertTrue(activity.isPlaying)
    }

    @Test
    fun firstFrameLeavesThePreviewPictureOfEachCamera() {
        // A synchronous request whose responsed value is cast to String, so any non-string answer
        // fails with a cast error.
        val preview = { id: String -> YRMiddleServiceManager.request("yrcx://yrxplayer/get_preview_picture", mapOf("deviceId" to id)).responsed as String }
        for (uuid in listOf("cam-1", "cam-2")) {
            openLive(uuid).finish()
            val picture = File(preview(uuid))
            assertTrue(picture.isFile && picture.name.endsWith(".jpg"))
            // The picture must sit directly in the camera's screenshot folder chosen with the true
            // flag, not in a subfolder.
            assertEquals(PlayerFileUtil.getScreenshotPath(app, uuid, true), picture.parent)
        }
        // An empty device id yields an empty string rather than a path.
        assertEquals("", preview(""))
    }

    @Test
    fun controlPanelTalkAndRecordReachThePlayer() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // the storage check asks whether the app manages it
        val activity = openLive()
        val panel = activity.binding.xpLivePlayerControlPanel
        // Picks the panel child whose content description equals the name; first throws if none
        // matches, so a renamed item fails here.
        fun click(name: String) = (0 until panel.childCount).map(panel::getChildAt).first { it.contentDescription == name }.performClick()

        click("talk")
        click("recording")
        // Runs the main-looper work posted by both clicks before the player flags are read.
        shadowOf(Looper.getMainLooper()).idle()

        val player = activity.p2PPlayer!!
        assertTrue(player.isTalking && player.isWaveout)
        assertEquals(1, player.isRecording())
        assertTrue(panel.checkItemIsOn("talk") && panel.checkItemIsOn("recording"))

        // The quality picked in the selector is kept and live restarts with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's 500 ms guard
        activity.binding.yrXplayerP2pLivePlayerSwitchQualityBtn.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val selector = activity.supportFragmentManager.fragments.filterIsInstance<PlayerQualityDialogFragment>().single()
        // Calls the selector's listener directly instead of tapping a row; the following second of
        // looper time lets live restart before quality and playing state are read.
        selector.listener!!(PlayerQualityModel(1, 1, false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, activity.getPlayerQuality())
        assertTrue(activity.isPlaying && player.isPlayingng())
    }
}
