package com.braderix.yreventtrack

import android.app.Application
import android.os.Looper
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.cloud.standin.CloudStandInServer
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** yreventtrack keeps the tracks it is given and posts them to the server on its 30 s timer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YREventTrackTest {

    @After
    fun tearDown() {
        CloudStandInServer.stop()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return condition()
    }

    @Test
    fun tracksArePostedOnTimer() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRBusiness().registerSelf(app)
        YREventTrack().registerSelf(app)
        val baseUrl = CloudStandInServer.start().trimEnd('/')
        ApiManager.init(CloudStandInServer.baseUrl)

        val rows = createTrackDatabase()
        YRMiddleServiceManager.request("yrcx://yreventtrack/init", mapOf("baseUrl" to baseUrl))
        YRMiddleServiceManager.requestAsync("yrcx://yreventtrack/puttrack", mapOf("type" to 10000, "uuid" to "dev-1", "ext" to "{}"))
        assertTrue(waitFor { TrackManager.executor.submit<Int> { rows.trackDao().all.size }.get() == 1 })
        assertTrue(CloudStandInServer.requests.none { it.contains("app/log/report") })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(waitFor { CloudStandInServer.requests.any { it.contains("app/log/report") } })
        // Rows the server took are deleted, not posted again.
        assertTrue(waitFor { TrackManager.executor.submit<Int> { rows.trackDao().all.size }.get() == 0 })
        rows.close()
    }
}
