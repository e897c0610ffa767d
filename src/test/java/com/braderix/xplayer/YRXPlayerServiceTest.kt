/*
 * Calls CameraOwner.signIn before each test, then calls the yrxplayer routes through
 * YRMiddleServiceManager. requestAsync and idleUntil turn the asynchronous calls into waits on the
 * main looper. Started screens are read from the application's record of started activities. The
 * three tests cover init and DNS resolution, the openers for live and playback screens, and the
 * doorbell call page, whose screen is then built to produce a preview picture.
 */
package com.braderix.xplayer

import android.app.Application
import android.os.Looper
import com.braderix.xplayer.ui.activity.YRDayPlaybackPlayerActivity
import com.braderix.xplayer.ui.activity.YRP2PCallPlayerActivity
import com.braderix.xplayer.ui.activity.YRXLivePlayerActivity
import com.braderix.xplayer.ui.activity.YRXP2PLivePlayerActivity
import com.braderix.xplayer.ui.activity.YRXP2PPlaybackPlayerActivity
import com.braderix.xplayer.ui.activity.YRXPlaybackPlayerActivity
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.mivizo.cloud.standin.CloudStandInServer
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.CameraOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The yrxplayer service of the signed-in app. init answers, get_dns_resolution resolves through
 * the DNS API of the cloud stand-in on 127.0.0.1, and open_page call_p2p_page opens the doorbell
 * call screen, whose first frame leaves the preview that get_preview_picture gives.
 */
@RunWith(RobolectricTestRunner::class)
class YRXPlayerServiceTest : AppTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Tries the check up to 100 times, each round advancing the main looper's clock by 100 ms and
     * sleeping 20 ms: at most 10 s of looper time and 2 s of sleep. It returns quietly on timeout,
     * so callers assert afterwards.
     */
    private fun idleUntil(check: () -> Boolean) {
        for (i in 0 until 100) {
            if (check()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Returns the callback's answer, or null if none came within idleUntil's tries.
     */
    private fun requestAsync(function: String, params: Map<String, Any?>): YRMiddleServiceResponse<*>? {
        var response: YRMiddleServiceResponse<*>? = null
        YRMiddleServiceManager.requestAsync("yrcx://yrxplayer/$function", params) { response = it }
        idleUntil { response != null }
        return response
    }

    @Before
    fun setUp() = CameraOwner.signIn()

    @Test
    fun initAndDnsResolutionUseTheStandIn() {
        assertEquals(true, requestAsync("init", emptyMap())?.responsed)

        val dns = { YRMiddleServiceManager.request("yrcx://yrxplayer/get_dns_resolution", mapOf("url" to "wss://ws.example.com:443/path")).responsed }
        // The answer depends on a server request, so the route is polled until it gives the local
        // address rather than checked once.
        idleUntil { dns() == "127.0.0.1" }
        assertEquals("127.0.0.1", dns())
        assertTrue(CloudStandInServer.requests.any { it.endsWith("v2/dnsResolution") })
    }

    @Test
    fun openersStartTheirScreens() {
        val params = mapOf("modelId" to "cam-model", "deviceId" to "cam-9", "backProtocol" to mapOf("url" to "yrcx://yrxhome/open_page"))
        // Each opener gets the same params, and its screen class is taken from the last started
        // activity right after its answer.
        listOf(
            "open_live" to YRXLivePlayerActivity::class.java,
            "open_live_p2p" to YRXP2PLivePlayerActivity::class.java,
            "open_playback" to YRXPlaybackPlayerActivity::class.java,
            "open_playback_p2p" to YRXP2PPlaybackPlayerActivity::class.java,
        ).forEach { (function, screen) ->
            requestAsync(function, params)
            assertEquals(function, screen.name, shadowOf(app).nextStartedActivity?.component?.className)
        }
        requestAsync("open_page", mapOf("pageKey" to "day_playback_page", "data" to params))
        assertEquals(YRDayPlaybackPlayerActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun callPageOpensCallScreenThatLeavesThePreview() {
        val devices = """[{"uuid":"bell-2","type":"bell-model","name":"Door","online":1,"bind_type":1,"open_status":1}]"""
        // bell-2 goes through transformdevice before the call page names it.
        requestAsync("transformdevice", mapOf("data" to devices))
        val opened = requestAsync(
            "open_page",
            mapOf("pageKey" to "call_p2p_page", "data" to mapOf("modelId" to "bell-model", "deviceId" to "bell-2", "msgId" to 9L))
        )
        // open_page wraps the page's own response in its answer, so the boolean sits one level
        // deeper.
        assertEquals(true, (opened?.responsed as YRMiddleServiceResponse<*>).responsed)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(YRP2PCallPlayerActivity::class.java.name, intent.component?.className)
        assertEquals(9L, intent.getLongExtra("msgId", 0))
        Robolectric.buildActivity(YRP2PCallPlayerActivity::class.java, intent).setup()

        val preview = { YRMiddleServiceManager.request("yrcx://yrxplayer/get_preview_picture", mapOf("deviceId" to "bell-2")).responsed as String? }
        idleUntil { !preview().isNullOrEmpty() }
        assertTrue(preview()!!.endsWith(".jpg"))
    }
}
