package com.braderix.xmessage

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.mivizo.business.apisdk.ApiManager
import com.mivizo.cloud.standin.CloudStandInServer
import org.robolectric.Robolectric
import com.braderix.messagepush.YRMessagePushService
import com.braderix.xmessage.ui.view.MessageView
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.business.apisdk.middleservice.YRBusiness
import com.mivizo.push.standin.PushDeliveryStandIn
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pushes handed to the push delivery reach yrxmessage: the signed-in account's push shows its notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class XMessagePushTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        MMKV.initialize(app)
        YRActivityManager.registerLifeCycle(app)
        YRBusiness().registerSelf(app)
        YRXMessage().registerSelf(app)
        YRMessagePushService().registerSelf(app)
        // The signed-in session as yrbusiness keeps it (account, uid and api token).
        YRMiddleServiceManager.request(
            "yrcx://yrbusiness/setparamters",
            mapOf("account" to "owner@example.com", "token_uid_paramters" to mapOf("uid" to "u1", "api-token" to "t1"))
        )
        YRMiddleServiceManager.requestAsync("yrcx://yrmessagepush/init", emptyMap<String, Any?>())
        YRMiddleServiceManager.requestAsync("yrcx://yrxmessage/init", emptyMap<String, Any?>())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun pushForSignedInAccountShowsNotification() {
        PushDeliveryStandIn.deliver(mapOf("code" to "2001", "user_account" to "someone@example.com", "msgTitle" to "Other"))
        PushDeliveryStandIn.deliver(
            mapOf("code" to "2001", "user_account" to "OWNER@example.com", "msgTitle" to "Motion", "msgContent" to "Front door", "device_id" to "d1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.size)
        assertEquals("Motion", shadowOf(notifications[0]).contentTitle)
    }

    @Test
    fun shareInviteDialogAnswersServer() {
        val baseUrl = CloudStandInServer.start()
        ApiManager.init(baseUrl)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.zalnorel.osaio.R.style.AppTheme)
        val activity = controller.setup().get()
        PushDeliveryStandIn.deliver(
            mapOf("code" to "2003", "user_account" to "owner@example.com", "msgTitle" to "Sharing", "share_id" to "12", "msg_id" to "34", "account" to "friend@example.com", "device" to "C1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.findViewById<View>(com.mivizo.quickui.R.id.btn_positive).performClick()
        val end = System.currentTimeMillis() + 5000
        while (CloudStandInServer.requests.none { it.contains("device/share/feedback") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        CloudStandInServer.stop()
        assertTrue(CloudStandInServer.requests.any { it.contains("device/share/feedback") })
    }

    @Test
    fun messageModuleFunctions() {
        val token = YRMiddleServiceManager.request("yrcx://yrxmessage/getpushtoken", emptyMap<String, Any?>())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PushDeliveryStandIn.token, YRMiddleServiceManager.request("yrcx://yrxmessage/getpushtoken", emptyMap<String, Any?>()).responsed)
        assertEquals(1000, token.code)

        val view = YRMiddleServiceManager.request("yrcx://yrxmessage/create_message_view", emptyMap<String, Any?>()).responsed
        assertTrue(view is MessageView)

        YRMiddleServiceManager.request(
            "yrcx://yrxmessage/show_notification",
            mapOf("account" to "owner@example.com", "title" to "Signed out", "content" to "Session expired")
        )
        assertEquals("Signed out", shadowOf(notifications.last()).contentTitle)
    }
}
