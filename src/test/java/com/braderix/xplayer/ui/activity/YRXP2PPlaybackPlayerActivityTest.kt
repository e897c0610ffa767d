package com.braderix.xplayer.ui.activity

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.eventbar.YREventBarViewRepository
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedModel
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.DeviceConnInfo
import com.dorbevo.sdk.device.bean.PlaySpeed
import com.dorbevo.sdk.device.bean.RecordFragment
import com.liulishuo.okdownload.OkDownloadProvider
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.cloud.standin.CloudStandInServer
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.tencent.mmkv.MMKV
import com.zalnorel.osaio.Await
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * Issue 8 job 3 (P2P): the playback screens, started with the extras open_playback_p2p and
 * day_playback_page give them, play a day from the P2P camera's SD card or from the cloud stand-in;
 * a picked hour seeks the camera's stream, a picked speed reaches the player, a cloud clip is
 * downloaded and saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRXP2PPlaybackPlayerActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user = "p2p-owner@example.com"
    private val day = DateTimeUtil.getUtcTodayStartTimeStamp() / 1000

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    @Before
    fun setUp() {
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRUIBussinessManger.setLiveFlag(1) // the app went through its start page
        val baseUrl = CloudStandInServer.start()
        ApiManager.init(baseUrl, true)
        CloudStandInServer.addAccount(user, "secret")
        val session = CloudStandInServer.signIn(user)
        ApiManager.updateEnvMap(mapOf("account" to user, "baseurl" to baseUrl, "web_baseurl" to baseUrl,
            "appid" to "test-app", "secret" to "test-app-secret",
            "token_uid_paramters" to mapOf("uid" to session["uid"], "api-token" to session["api_token"])))
        YRBusiness().registerSelf(app)
        // The manifest's download provider (Robolectric installs providers only for the manifest's own application).
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.zalnorel.osaio.com.liulishuo.okdownload")
        // The owner's P2P camera: online, 01:00-01:10 today on its SD card and, with motion, in the cloud.
        YRDeviceManager.addDevice(PlatformDeviceModel("cam-p2p", "Porch", true, mapOf("model" to "TC100", "isOwner" to true, "protocol" to "p2p")))
        DeviceCmdService.getInstance(app).connecDorbevoDevice(listOf(DeviceConnInfo().apply { uuid = "cam-p2p" }))
        DeviceCmdService.getInstance(app).putDeviceValue("cam-p2p", "recList", arrayOf(RecordFragment((day + 3600).toInt(), 600)))
        CloudStandInServer.addDevice(user, mapOf("uuid" to "cam-p2p", "cloud_videos" to listOf(mapOf("s" to 3600, "l" to 600, "e" to mapOf("m" to 1)))))
    }

    @After
    fun tearDown() = CloudStandInServer.stop()

    private fun <T : YRBaseP2PPlayerActivity<*>> open(type: Class<T>, vararg extras: Pair<String, Any?>): T {
        val intent = Intent(app, type).putExtras(bundleOf("modelId" to "TC100", "deviceId" to "cam-p2p", *extras))
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        waitFor { activity.p2pPlayerComponent.playerVM.cameraPlayerState.value == "start_video" }
        return activity
    }

    private fun playerField(activity: YRBaseP2PPlayerActivity<*>, name: String): Any =
        ReflectionHelpers.getField(activity.p2pPlayerComponent.player!!, name)

    @Test
    fun sdCardDayPlaysAndAPickedHourSeeksTheCamera() {
        val activity = open(YRXP2PPlaybackPlayerActivity::class.java, "timestamp" to day + 3630, "playMode" to 1, "openSource" to "", "storageRecordType" to 0)
        assertEquals((day + 3630).toInt(), playerField(activity, "position"))

        // The hour bar offers 01:00 (the SD card's hour); picking it seeks the stream to the hour's last record (01:09).
        val hour = activity.p2pPlayerComponent.playerVM.timeSelectingList.value!!.single { it.time == 1L }
        assertTrue(hour.enable)
        activity.binding.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar.listener!!(hour)
        assertEquals((day + 4140).toInt(), playerField(activity, "position"))

        // The header's cloud label switches the source: the SD stream stops and the cloud day plays
        // from the same time (cloud playback counts seconds into the day).
        activity.binding.xpPlaybackPlayerNavigationBar.listener!!("nav_cloud")
        waitFor { playerField(activity, "position") == 4140 }
    }

    @Test
    fun cloudDayPlaysWithSpeedAndSavesADownloadedClip() {
        val activity = open(YRXP2PPlaybackPlayerActivity::class.java, "timestamp" to day + 3630, "playMode" to 2, "openSource" to "", "storageRecordType" to 0)
        assertEquals(3630, playerField(activity, "position"))

        val speedItem = ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, "talk", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        speedItem.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PlaySpeedDialogFragment>().single().listener!!(PlaySpeedModel(4, 2f))
        assertEquals(PlaySpeed.SPEED_2, playerField(activity, "speed"))

        val clip = YREventBarViewRepository.getVideoListAfterFilter().single { it.startTime == 3600 }
        activity.tryDownloadVideo("cam-p2p", day + 3600, clip, 0)
        val saved = File(PlayerFileUtil.getDownloadPath(app, "cam-p2p", true), PlayerFileUtil.createUtcFileName((day + 3600) * 1000L, "") + ".mp4")
        waitFor { saved.isFile && saved.readText().contains("${day + 3600}") }
    }

    @Test
    fun dayPlaybackPlaysTheCloudDayAtDoubleSpeed() {
        val activity = open(YRDayPlaybackPlayerActivity::class.java, "timestamp" to day, "playMode" to 2)
        assertTrue(activity.isPlaying)
        waitFor { playerField(activity, "speed") == PlaySpeed.SPEED_2 }
    }
}
