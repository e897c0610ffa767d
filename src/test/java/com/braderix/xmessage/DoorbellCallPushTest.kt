package com.braderix.xmessage

import android.app.Application
import android.os.Looper
import com.braderix.messagepush.YRMessagePushService
import com.braderix.xplayer.YRXPlayer
import com.braderix.xplayer.ui.activity.YRP2PCallPlayerActivity
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.push.standin.PushDeliveryStandIn
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Issue 6 job 1: a doorbell call push (code 2023) for the signed-in account opens the call screen through yrxplayer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoorbellCallPushTest {

    @Test
    fun doorbellCallPushOpensCallScreen() {
        val app: Application = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRBusiness().registerSelf(app)
        YRXMessage().registerSelf(app)
        YRMessagePushService().registerSelf(app)
        YRXPlayer().registerSelf(app)
        YRMiddleServiceManager.request(
            "yrcx://yrbusiness/setparamters",
            mapOf("account" to "owner@example.com", "token_uid_paramters" to mapOf("uid" to "u1", "api-token" to "t1"))
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrmessagepush/init", emptyMap<String, Any?>())
        YRMiddleServiceManager.requestAsync("yrcx://yrxmessage/init", emptyMap<String, Any?>())
        shadowOf(Looper.getMainLooper()).idle()

        PushDeliveryStandIn.deliver(
            mapOf("code" to "2023", "user_account" to "owner@example.com", "msgTitle" to "Doorbell", "uuid" to "bell-3", "model" to "bell-model", "msg_id" to "42")
        )
        shadowOf(Looper.getMainLooper()).idle()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(YRP2PCallPlayerActivity::class.java.name, intent.component?.className)
        assertEquals("bell-3", intent.getStringExtra("deviceId"))
        assertEquals(42L, intent.getLongExtra("msgId", 0))
    }
}
