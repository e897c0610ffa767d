/*
 * Calls yrsecurityservice through YRMiddleServiceManager. Content encoding and decoding are
 * synchronous requests, while file encoding and decoding answer through listeners whose maps carry
 * a boolean result. Each file test waits at most five seconds per answer on a queue. A missing
 * answer gives null and fails the equality check rather than blocking.
 */
package com.braderix.security

import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.zalnorel.osaio.AppTest
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** yrsecurityservice encodes and decodes content and files through its native library. */
@RunWith(RobolectricTestRunner::class)
class YRSecurityServiceTest : AppTest() {

    @Test
    fun contentRoundTrip() {
        val encoded = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/encode_content", mapOf("data" to "panel-config")
        ).responsed as String
        // The encoded text must be non-empty and must differ from the input, so a route that
        // echoes or drops its data fails here.
        assertNotEquals("", encoded)
        assertNotEquals("panel-config", encoded)
        val decoded = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/decode_content", mapOf("data" to encoded, "key" to "")
        )
        assertEquals(1000, decoded.code)
        assertEquals("panel-config", decoded.responsed)
        // Content encoded under another key does not decode.
        val wrongKey = YRMiddleServiceManager.request(
            "yrcx://yrsecurityservice/decode_content", mapOf("data" to encoded, "key" to "other")
        )
        assertEquals("", wrongKey.responsed)
    }

    @Test
    fun fileRoundTrip() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "plain.bin").apply { writeText("snapshot bytes") }
        // The destination sits in an enc subfolder that this test does not create.
        val enc = File(dir, "enc/plain.bin.enc")
        val dec = File(dir, "plain.out")
        val results = LinkedBlockingQueue<Map<*, *>>()
        // Both file steps feed the same queue. Each poll takes the single answer of the step just
        // started, so decoding begins only after encoding has reported true.
        YRMiddleServiceManager.listening(
            "yrcx://yrsecurityservice/encode_file", this, mapOf("src" to src.path, "dest" to enc.path)
        ) { results.add(it.responsed as Map<*, *>) }
        assertEquals(true, results.poll(5, TimeUnit.SECONDS)?.get("result"))
        YRMiddleServiceManager.listening(
            "yrcx://yrsecurityservice/decode_file", this, mapOf("src" to enc.path, "dest" to dec.path)
        ) { results.add(it.responsed as Map<*, *>) }
        assertEquals(true, results.poll(5, TimeUnit.SECONDS)?.get("result"))
        // Reading the decoded file back proves the round trip kept the bytes, not just that both
        // steps reported success.
        assertEquals("snapshot bytes", dec.readText())
    }

    @Test
    fun fileToUnwritableDestAnswersFalse() {
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val src = File(dir, "plain2.bin").apply { writeText("snapshot bytes") }
        // The destination is an existing folder, so the encoded bytes cannot be written there.
        val dest = File(dir, "taken").apply { mkdirs() }
        val results = LinkedBlockingQueue<Map<*, *>>()
        YRMiddleServiceManager.listening(
            "yrcx://yrsecurityservice/encode_file", this, mapOf("src" to src.path, "dest" to dest.path)
        ) { results.add(it.responsed as Map<*, *>) }
        assertEquals(false, results.poll(5, TimeUnit.SECONDS)?.get("result"))
    }
}
