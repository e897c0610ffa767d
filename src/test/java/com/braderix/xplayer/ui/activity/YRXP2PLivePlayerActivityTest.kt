package com.braderix.xplayer.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.tencent.mmkv.MMKV
import android.Manifest
import com.braderix.xplayer.widget.dialog.PlayerQualityDialogFragment
import com.braderix.xplayer.widget.itemdelegate.PlayerQualityModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/**
 * Issue 8 job 2: the P2P live screen, started with the extras open_live_p2p gives it, builds the
 * P2P SDK player for the device and starts live; the first frame reaches the player view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRXP2PLivePlayerActivityTest {

    @Test
    fun openLiveP2PStartsLiveOnTheDevice() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        YRUIBussinessManger.setLiveFlag(1) // the app went through its start page
        val intent = Intent(RuntimeEnvironment.getApplication(), YRXP2PLivePlayerActivity::class.java).putExtras(
            bundleOf("modelId" to "model-1", "deviceId" to "cam-1", "verControl" to 1, "timestamp" to 0L, "url" to "", "params" to "")
        )
        val activity = Robolectric.buildActivity(YRXP2PLivePlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("cam-1", activity.p2pPlayerComponent.deviceId)
        assertTrue(activity.isPlaying)
        assertEquals("start_video", activity.p2pPlayerComponent.playerVM.cameraPlayerState.value)
    }

    @Test
    fun controlPanelTalkAndRecordReachThePlayer() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        YRUIBussinessManger.setLiveFlag(1)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // the storage check asks whether the app manages it
        val intent = Intent(app, YRXP2PLivePlayerActivity::class.java).putExtras(
            bundleOf("modelId" to "model-1", "deviceId" to "cam-1", "verControl" to 1, "timestamp" to 0L, "url" to "", "params" to "")
        )
        val activity = Robolectric.buildActivity(YRXP2PLivePlayerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = activity.binding.xpLivePlayerControlPanel
        fun click(name: String) = (0 until panel.childCount).map(panel::getChildAt).first { it.contentDescription == name }.performClick()

        click("talk")
        click("recording")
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
        selector.listener!!(PlayerQualityModel(1, 1, false))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, activity.getPlayerQuality())
        assertTrue(activity.isPlaying && player.isPlayingng())
    }
}
