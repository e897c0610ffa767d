/*
 * Checks that properties delegated to MMKV keep their values across a restart. The defaults are
 * read, new values are written, the instance is closed and MMKV is initialized again, then each
 * value is read back.
 */
package com.mivizo.base

import com.tencent.mmkv.MMKV
import com.zalnorel.osaio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Values kept through the MMKV delegates are read back by a new MMKV instance on the same storage. */
@RunWith(RobolectricTestRunner::class)
class MMKVDelegateTest : AppTest() {

    private object Settings : MMKVOwner {
        override val kv: MMKV
            get() = MMKV.mmkvWithID("delegate-test")

        var started by mmkvBool(false)
        var gapTime by mmkvInt()
        var stamp by mmkvLong(7L)
        var version by mmkvString("none")
        var accounts by mmkvStringSet()
    }

    @Test
    fun valuesSurviveRestart() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        assertEquals("none", Settings.version)
        assertEquals(7L, Settings.stamp)

        Settings.started = true
        Settings.gapTime = 30
        // The value is beyond the Int range, so the long delegate must keep all 64 bits.
        Settings.stamp = 1_700_000_000_123L
        Settings.version = "3.6.0"
        Settings.accounts = setOf("a@x", "b@x")

        Settings.kv.close()
        MMKV.initialize(RuntimeEnvironment.getApplication())

        assertEquals(true, Settings.started)
        assertEquals(30, Settings.gapTime)
        assertEquals(1_700_000_000_123L, Settings.stamp)
        assertEquals("3.6.0", Settings.version)
        assertEquals(setOf("a@x", "b@x"), Settings.accounts)
    }
}
