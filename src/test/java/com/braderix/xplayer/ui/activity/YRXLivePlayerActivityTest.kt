package com.braderix.xplayer.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.braderix.webrtc.YRWebRtc
import com.braderix.xplayer.R
import com.braderix.xplayer.YRXPlayer
import com.braderix.websocket.middleservice.YRWebSocketService
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.cloud.standin.CameraSocketStandIn
import com.mivizo.cloud.standin.CloudStandInServer
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.tencent.mmkv.MMKV
import com.zalnorel.osaio.Await
import java.time.Duration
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

/**
 * Issue 8 job 1: the WebRTC live screen, opened by yrcx://yrxplayer/open_live, gets its
 * session from the cloud stand-in, offers live to the camera over WebRTC and shows the first frame;
 * talk reaches the camera through the engine. A low-power camera plays only for its play-time limit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRXLivePlayerActivityTest {

    private val user = "live-owner@example.com"
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        // The screen opens from the activity in front: one of this test's (an earlier test's stays current otherwise).
        Robolectric.buildActivity(Activity::class.java).setup()
        YRUIBussinessManger.setLiveFlag(1) // the app went through its start page
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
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
        YRXPlayer().registerSelf(app)
    }

    /** The camera's websocket device channel (Kotlin objects outlive a test, so one test connects it). */
    private fun connectDeviceChannel() {
        var connected = false
        val channel = mapOf("identifier" to "device-channel")
        YRMiddleServiceManager.listening("yrcx://yrwebsocket/connectstate/add", this, channel) {
            connected = connected || (it.responsed as Map<*, *>)["state"] == "connected"
        }
        YRMiddleServiceManager.requestAsync("yrcx://yrwebsocket/connect", channel + mapOf("url" to CameraSocketStandIn.start(), "timeout" to 5)) {}
        waitFor { connected }
    }

    @After
    fun tearDown() {
        CloudStandInServer.stop()
        CameraSocketStandIn.stop()
    }

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    private fun sent(method: String) = CameraSocketStandIn.received.filter { it["method"] == method }.map { it["data"] as Map<*, *> }

    /** A camera the app knows: online, switched on, owned. */
    private fun addCamera(deviceId: String, model: String, extra: Map<String, Any?> = emptyMap()) =
        YRDeviceManager.addDevice(PlatformDeviceModel(deviceId, "Front door", true, mapOf("model" to model, "isOwner" to true) + extra,
            mapOf("switch" to mapOf("value" to true))))

    private fun clickControl(activity: YRXLivePlayerActivity, name: String) {
        val item = ArrayList<View>().also { activity.binding.xpLivePlayerControlPanel.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        item.single().performClick()
    }

    @Test
    fun liveStreamsAndTalkReachesTheCamera() {
        connectDeviceChannel()
        // The camera answers the offer of this call.
        CameraSocketStandIn.replyNames["SdpOffer"] = "SdpAnswer"
        CameraSocketStandIn.replies["SdpOffer"] = { msg ->
            val offer = msg["data"] as Map<*, *>
            mapOf("SessionId" to offer["SessionId"], "call_id" to offer["call_id"], "WebrtcSdp" to "answer", "Ret" to 0)
        }
        addCamera("cam-live", "IPC100")
        addCamera("cam-yard", "IPC100")
        var opened: Any? = null
        YRMiddleServiceManager.requestAsync("yrcx://yrxplayer/open_live", mapOf("modelId" to "IPC100", "deviceId" to "cam-live",
            "verControl" to 1, "playMode" to 0)) { opened = it.responsed }
        waitFor { opened == true }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(YRXLivePlayerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(YRXLivePlayerActivity::class.java, intent).setup().get()
        waitFor { sent("service.SdpOffer").any { it["CallAction"] == "0" } }
        waitFor { activity.playerComponent.viewModel.playerState.value == "start_video" }
        assertTrue(activity.binding.xpLivePlayerContainer.childCount > 0)

        CameraSocketStandIn.replies["Talk"] = { mapOf("enableSpeakerRet" to 0, "enableMicRet" to 0) }
        clickControl(activity, "talk")
        waitFor { activity.binding.xpLivePlayerControlPanel.checkItemIsOn("talk") }
        assertEquals(true, sent("service.Talk").last()["EnableSpeaker"])

        // The title opens the list of the other cameras to switch to.
        activity.binding.xpLivePlayerNavigationBar.findViewById<View>(R.id.xp_header_bar_nav_text).performClick()
        assertEquals(View.VISIBLE, activity.binding.xpLivePlayerDeviceListPanel.visibility)
        assertTrue(activity.playerComponent.liveModel().deviceList().value!!.any { it.deviceId == "cam-yard" })
    }

    @Test
    fun lowPowerCameraStopsAtItsPlayTimeLimit() {
        addCamera("cam-battery", "IPC300", mapOf("limitPlayTime" to 2))
        val intent = Intent(app, YRXLivePlayerActivity::class.java).putExtras(bundleOf("modelId" to "IPC300", "deviceId" to "cam-battery",
            "verControl" to 1, "timestamp" to 0L, "playMode" to 0, "url" to "", "params" to "{}"))
        val activity = Robolectric.buildActivity(YRXLivePlayerActivity::class.java, intent).setup().get()
        // A low-power camera waits for the play button.
        assertEquals(View.VISIBLE, activity.binding.yrXplayerLivePlayerPlayBtn.visibility)
        activity.binding.yrXplayerLivePlayerPlayBtn.performClick()
        assertEquals(1, activity.playerComponent.liveModel().playState().value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(2, activity.playerComponent.liveModel().playState().value)
        assertEquals(View.VISIBLE, activity.binding.yrXplayerLivePlayerPlayBtn.visibility)
    }
}
