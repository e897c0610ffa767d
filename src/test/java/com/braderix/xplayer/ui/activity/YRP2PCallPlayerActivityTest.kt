/*
 * Sets up one account with one doorbell on CloudStandInServer, signs in, loads the home cameras,
 * and waits until YRDeviceManager knows the doorbell. Each test opens the call page through
 * yrxplayer and waits until the quick message button is enabled. It then presses one control and
 * reads the call_status or quick_notice the server recorded for that device, along with the
 * screen's state.
 */
package com.braderix.xplayer.ui.activity

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.cloud.standin.CloudStandInServer
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.HomeCameras
import com.zalnorel.osaio.Screens
import com.zalnorel.osaio.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The doorbell call screen, as a doorbell call push opens it (yrxplayer open_page
 * call_p2p_page) for the signed-in owner, answers the call on the cloud stand-in: accept keeps the
 * call and opens talk, reject ends it, and a quick reply reaches the device's call and ends it.
 */
@RunWith(RobolectricTestRunner::class)
class YRP2PCallPlayerActivityTest : AppTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user = "bell-owner@example.com"
    /**
     * A getter, so each read looks up the device map the server holds at that moment. getValue
     * throws if the account or device is missing, which fails the test.
     */
    private val device get() = CloudStandInServer.devices.getValue(user).getValue("bell-1")

    /**
     * Up to 100 tries, each advancing the main looper by 100 ms and sleeping 20 ms. On timeout it
     * just returns and leaves the asserts to fail.
     */
    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        CloudStandInServer.addAccount(user, "secret")
        // The owner's doorbell: online, switched on, with its quick replies on the cloud.
        CloudStandInServer.addDevice(user, mapOf("uuid" to "bell-1", "name" to "Front door", "type" to "bell-model", "model" to "bell-model",
            "online" to 1, "online_type" to 0, "open_status" to 1, "bind_type" to 1, "quick_list" to listOf(mapOf("name" to "Coming", "sort" to 2))))
        SignIn.`as`(user, "secret")
        HomeCameras.load()
        idleUntil { YRDeviceManager.getDevice("bell-1") != null }
    }

    private fun openCall(): YRP2PCallPlayerActivity {
        // The callback is null because the test follows the result through the started screen, not
        // the answer.
        YRMiddleServiceManager.requestAsync("yrcx://yrxplayer/open_page", mapOf("pageKey" to "call_p2p_page",
            "data" to mapOf("modelId" to "bell-model", "deviceId" to "bell-1", "msgId" to 7L)), null)
        val activity = Screens.started(YRP2PCallPlayerActivity::class.java)
        // An enabled quick message button is the sign the screen is ready, and each test presses
        // its control only after that.
        idleUntil { activity.binding.yrXplayerCallPlayerControlCallingQuickMessageBtn.isEnabled }
        return activity
    }

    @Test
    fun acceptKeepsCallAndOpensTalk() {
        val activity = openCall()
        activity.binding.yrXplayerCallPlayerControlCallingAcceptBtn.performClick()
        // The wait ends on the talk state, and the server's record and the panel are checked only
        // after it.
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
        // The list is measured and laid out at 1080 by 800 by hand, so its first row exists as a
        // child that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 800)
        list.getChildAt(0).performClick()
        idleUntil { activity.isFinishing }

        // quick_notice holds the chosen reply's sort value as text. The one reply set up has sort
        // 2, so it reads "2".
        assertEquals("2", device["quick_notice"])
        assertTrue(activity.isFinishing)
    }
}
