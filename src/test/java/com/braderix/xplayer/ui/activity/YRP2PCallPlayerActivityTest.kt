package com.braderix.xplayer.ui.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.braderix.xplayer.bean.PlatformDeviceModel
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.cloud.standin.CloudStandInServer
import com.mivizo.yruibusiness.YRUIBussinessManger
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Issue 8 job 4: the doorbell call screen, started with the extras call_p2p_page gives it, answers
 * the call on the cloud stand-in: accept keeps the call and opens talk, reject ends it, and a
 * quick reply reaches the device's call and ends it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YRP2PCallPlayerActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user = "bell-owner@example.com"
    private val device get() = CloudStandInServer.devices.getValue(user).getValue("bell-1")

    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRUIBussinessManger.setLiveFlag(1)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val baseUrl = CloudStandInServer.start()
        ApiManager.init(baseUrl, true)
        CloudStandInServer.addAccount(user, "secret")
        CloudStandInServer.addDevice(user, mapOf("uuid" to "bell-1", "quick_list" to listOf(mapOf("name" to "Coming", "sort" to 2))))
        val session = CloudStandInServer.signIn(user)
        ApiManager.updateEnvMap(
            mapOf(
                "account" to user, "baseurl" to baseUrl, "web_baseurl" to baseUrl, "appid" to "test-app", "secret" to "test-app-secret",
                "token_uid_paramters" to mapOf("uid" to session["uid"], "api-token" to session["api_token"])
            )
        )
        YRBusiness().registerSelf(app)
        // The doorbell as the player keeps it from the app's device list (online, switched on).
        YRDeviceManager.addDevice(PlatformDeviceModel("bell-1", "Front door", true, mapOf("model" to "bell-model"), mapOf("switch" to mapOf("value" to true))))
    }

    @After
    fun tearDown() = CloudStandInServer.stop()

    private fun openCall(): YRP2PCallPlayerActivity {
        val intent = Intent(app, YRP2PCallPlayerActivity::class.java).putExtras(
            bundleOf("modelId" to "bell-model", "deviceId" to "bell-1", "timestamp" to 0L, "url" to "", "params" to "", "msgId" to 7L)
        )
        val activity = Robolectric.buildActivity(YRP2PCallPlayerActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.yrXplayerCallPlayerControlCallingQuickMessageBtn.isEnabled }
        return activity
    }

    @Test
    fun acceptKeepsCallAndOpensTalk() {
        val activity = openCall()
        activity.binding.yrXplayerCallPlayerControlCallingAcceptBtn.performClick()
        idleUntil { activity.talkItemState == 1 }

        assertEquals(3, device["call_status"])
        assertEquals(View.GONE, activity.binding.yrXplayerCallPlayerControlCallingPanel.visibility)
        assertEquals(1, activity.talkItemState)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun rejectEndsCall() {
        val activity = openCall()
        activity.binding.yrXplayerCallPlayerControlCallingRejectBtn.performClick()
        idleUntil { activity.isFinishing }

        assertEquals(2, device["call_status"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quickReplyReachesDeviceAndEndsCall() {
        val activity = openCall()
        activity.binding.yrXplayerCallPlayerControlCallingQuickMessageBtn.performClick()
        val list = activity.binding.yrXplayerCallPlayerQuickMessageList
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        list.getChildAt(0).performClick()
        idleUntil { activity.isFinishing }

        assertEquals("2", device["quick_notice"])
        assertTrue(activity.isFinishing)
    }
}
