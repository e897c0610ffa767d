package com.braderix.yreventtrack

import android.os.Looper
import com.mivizo.cloud.standin.CloudStandInServer
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.SignIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A sign-in is tracked: yreventtrack keeps the track and posts it to the server on its 30 s timer. */
@RunWith(RobolectricTestRunner::class)
class YREventTrackTest : AppTest() {

    private fun reports() = CloudStandInServer.requests.count { it.contains("app/log/report") }

    @Test
    fun signInIsPostedOnTimer() {
        CloudStandInServer.addAccount("track@example.com", "pass-123", "1", 0)
        SignIn.`as`("track@example.com", "pass-123")
        val before = reports()

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(Await.until { reports() > before })
        // Rows the server took are deleted, not posted again.
        val posted = reports()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        Thread.sleep(500)
        assertEquals(posted, reports())
    }
}
