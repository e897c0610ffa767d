package com.braderix.xplayer.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.braderix.webrtc.YRWebRtc
import com.braderix.websocket.middleservice.YRWebSocketService
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedModel
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.cloud.standin.CameraSocketStandIn
import com.mivizo.cloud.standin.CloudStandInServer
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.tencent.mmkv.MMKV
import com.zalnorel.osaio.Await
import java.io.File
import org.junit.After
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
 * Issue 8 job 3 (WebRTC): the playback screen, started with the extras open_playback gives it, gets
 * the day's SD videos from the camera and their events from the cloud stand-in, and plays over
 * WebRTC; a drag on the event bar seeks the camera's stream there, a picked speed goes to the camera,
 * a picked date reloads that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRXPlaybackPlayerActivityTest {

    private val user = "playback-owner@example.com"

    @After
    fun tearDown() {
        CloudStandInServer.stop()
        CameraSocketStandIn.stop()
    }

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    private fun sent(method: String) = CameraSocketStandIn.received.filter { it["method"] == method }.map { it["data"] as Map<*, *> }

    @Test
    fun eventBarSeekAndSpeedReachTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRUIBussinessManger.setLiveFlag(1) // the app went through its start page
        val baseUrl = CloudStandInServer.start()
        ApiManager.init(baseUrl, true)
        CloudStandInServer.addAccount(user, "secret")
        val session = CloudStandInServer.signIn(user)
        ApiManager.updateEnvMap(mapOf("account" to user, "identifier" to "device-channel", "baseurl" to baseUrl,
            "web_baseurl" to baseUrl, "appid" to "test-app", "secret" to "test-app-secret",
            "token_uid_paramters" to mapOf("uid" to session["uid"], "api-token" to session["api_token"])))
        YRBusiness().registerSelf(app)
        YRWebRtc().registerSelf(app)
        YRWebSocketService().registerSelf(app)

        // Today 01:00-01:10 on the SD card, a person seen at 01:01:40.
        val day = DateTimeUtil.getUtcTodayStartTimeStamp() / 1000
        CloudStandInServer.addDevice(user, mapOf("uuid" to "cam-rtc",
            "events" to listOf(mapOf("device_time" to day + 3700, "type" to 1, "ai_types" to listOf(1)))))
        CameraSocketStandIn.replies["GetLocalVideoTime"] = {
            mapOf("Ret" to 0, "ChunkStart" to listOf(day + 3600), "ChunkLength" to listOf(600), "HasMore" to false)
        }
        var connected = false
        val channel = mapOf("identifier" to "device-channel")
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/add", this, channel) {
            connected = connected || (it.responsed as Map<*, *>)["state"] == "connected"
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/connect", channel + mapOf("url" to CameraSocketStandIn.start(), "timeout" to 5)) {}
        waitFor { connected }

        val intent = Intent(app, YRXPlaybackPlayerActivity::class.java).putExtras(bundleOf("modelId" to "IPC100",
            "deviceId" to "cam-rtc", "timestamp" to day + 3630, "playMode" to 1, "openSource" to "", "storageRecordType" to 0))
        val activity = Robolectric.buildActivity(YRXPlaybackPlayerActivity::class.java, intent).setup().get()
        val bar = activity.binding.xpPlaybackPlayerPlaybackPanelEventBar
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 1600)
        // Playback (call action 1) is offered to the camera over WebRTC; the events came from the cloud.
        waitFor { sent("service.SdpOffer").any { it["CallAction"] == "1" } }
        waitFor { activity.playerComponent.viewModel.allEventMsgList.value?.size == 1 }

        val down = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 800f, 0))
        bar.onTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, 200f, 790f, 0))
        bar.onTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 200f, 790f, 0))
        waitFor { sent("service.Seek").isNotEmpty() }
        val seekTo = (sent("service.Seek")[0]["Timestamp"] as Number).toLong()
        assertTrue("seek $seekTo", seekTo in day + 3600 until day + 4200)

        val speedItem = ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, "talk", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        speedItem.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PlaySpeedDialogFragment>().single().listener!!(PlaySpeedModel(4, 2f))
        waitFor { sent("atr.set").isNotEmpty() }
        assertEquals(2.0, (sent("atr.set")[0]["param"] as Map<*, *>)["direction"])

        // The panel's recording and screenshot items write their files from the camera's stream.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // the storage check asks whether the app manages it
        fun item(name: String) = ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        fun files(dir: String?) = File(dir!!).walk().count { it.isFile }
        item("recording").performClick()
        waitFor { files(PlayerFileUtil.getRecordingPath(app, "cam-rtc", false)) > 0 && activity.isRecordingOn() }
        item("screen_shot").performClick()
        waitFor { files(PlayerFileUtil.getScreenshotPath(app, "cam-rtc", false)) > 0 }

        // The date bar (today last): picking yesterday asks the camera for that day's videos.
        val dates = activity.binding.xpPlaybackPlayerDatePanelDateBar.getChildAt(0) as ViewGroup
        dates.getChildAt(dates.childCount - 2).performClick()
        waitFor { sent("service.GetLocalVideoTime").any { (it["Start"] as Number).toLong() == day - 86400 } }
    }
}
