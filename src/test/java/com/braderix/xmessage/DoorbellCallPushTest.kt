package com.braderix.xmessage

import com.braderix.xplayer.ui.activity.YRP2PCallPlayerActivity
import com.mivizo.cloud.standin.CloudStandInServer
import com.mivizo.push.standin.PushDeliveryStandIn
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Screens
import com.zalnorel.osaio.SignIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the app's first start the launcher's privacy consent starts push delivery; a
 * doorbell call push (code 2023) for the account signed in after it opens the call screen through
 * yrxplayer.
 */
@RunWith(RobolectricTestRunner::class)
class DoorbellCallPushTest : AppTest() {

    @Test
    fun doorbellCallPushOpensCallScreen() {
        CloudStandInServer.addAccount("owner@example.com", "secret")
        SignIn.`as`("owner@example.com", "secret")

        PushDeliveryStandIn.deliver(
            mapOf("code" to "2023", "user_account" to "owner@example.com", "msgTitle" to "Doorbell", "uuid" to "bell-3", "model" to "bell-model", "msg_id" to "42")
        )

        val call = Screens.started(YRP2PCallPlayerActivity::class.java)
        assertEquals("bell-3", call.intent.getStringExtra("deviceId"))
        assertEquals(42L, call.intent.getLongExtra("msgId", 0))
    }
}
