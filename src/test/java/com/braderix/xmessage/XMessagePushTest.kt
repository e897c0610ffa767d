/*
 * Signs in before each test, then hands pushes to PushDeliveryStandIn and checks what the app
 * shows. It reads the shadowed NotificationManager's notifications, the activities recorded as
 * started, the dialog in a live activity and the requests CloudStandInServer logged. Code 2001 is
 * used for plain notification pushes and 2003 for a sharing invite. The last test calls the
 * yrxmessage routes directly for the push token, the message view and a notification.
 */
package com.braderix.xmessage

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.braderix.xuser.ui.activity.YRSplashActivity
import com.mivizo.cloud.standin.CloudStandInServer
import org.robolectric.Robolectric
import com.braderix.xmessage.ui.view.MessageView
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.push.standin.PushDeliveryStandIn
import com.mivizo.yrpannelkit.activity.YRAutoReactActivity
import com.mivizo.yrpannelkit.activity.YRReactActivity
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.SignIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Pushes handed to the push delivery reach yrxmessage: the signed-in account's push shows its notification, a tap on it opens the messages. */
@RunWith(RobolectricTestRunner::class)
class XMessagePushTest : AppTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns the current list of posted notifications.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun setUp() {
        SignIn.`as`("owner@example.com", "pass-123")
    }

    @Test
    fun pushForSignedInAccountShowsNotification() {
        // This push is for another account and must show nothing. The next one names the signed-in
        // account in different letter case and still shows, so the account match ignores case.
        PushDeliveryStandIn.deliver(mapOf("code" to "2001", "user_account" to "someone@example.com", "msgTitle" to "Other"))
        PushDeliveryStandIn.deliver(
            mapOf("code" to "2001", "user_account" to "OWNER@example.com", "msgTitle" to "Motion", "msgContent" to "Front door", "device_id" to "d1")
        )
        // The main looper is idled before counting, so any work the pushes queued there has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, notifications.size)
        assertEquals("Motion", shadowOf(notifications[0]).contentTitle)
    }

    /** The tapped notification starts the app anew; once the home is up it ends on the device's messages, over the home. */
    @Test
    fun tappedPushEndsOnTheMessagePage() {
        PushDeliveryStandIn.deliver(mapOf("code" to "2001", "user_account" to "owner@example.com", "msgTitle" to "Motion", "device_id" to "d1"))
        shadowOf(Looper.getMainLooper()).idle()
        // The notification's content intent is replayed into a new splash activity, as a tap would
        // start it.
        Robolectric.buildActivity(YRSplashActivity::class.java, shadowOf(notifications.single().contentIntent).savedIntent).setup()
        // Await.until returns the first started intent for the home activity.
        // peekNextStartedActivity leaves that intent in the queue.
        val home = Await.until { shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className == YRAutoReactActivity::class.java.name } }
        Robolectric.buildActivity(YRAutoReactActivity::class.java, home).setup()

        // At the end the screen on top, the last activity started, is the message page; the one before it, the home panel.
        val messagePage = Await.until { shadowOf(app).peekNextStartedActivity()?.takeIf { it.component?.className != YRAutoReactActivity::class.java.name } }
        assertEquals(YRReactActivity::class.java.name, messagePage?.component?.className)
        assertEquals("YRHomePannel", messagePage!!.getStringExtra("moduleName"))
        assertTrue(messagePage.getStringExtra("initParams")!!.contains("\"uuid\":\"d1\""))
        // Peeking left the queue unchanged, so this call drops the message page and the next call
        // reads the home activity started before it.
        shadowOf(app).nextStartedActivity
        assertEquals(YRAutoReactActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun shareInviteDialogAnswersServer() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.zalnorel.osaio.R.style.AppTheme)
        val activity = controller.setup().get()
        PushDeliveryStandIn.deliver(
            mapOf("code" to "2003", "user_account" to "owner@example.com", "msgTitle" to "Sharing", "share_id" to "12", "msg_id" to "34", "account" to "friend@example.com", "device" to "C1")
        )
        shadowOf(Looper.getMainLooper()).idle()
        // The invite appears as a dialog fragment in the resumed activity, and single fails if
        // there are none or several.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.dialog!!.findViewById<View>(com.mivizo.quickui.R.id.btn_positive).performClick()
        // Polls for up to five seconds, idling the main looper each round, until the server has
        // logged the share feedback request. The assertion below then fails instead of hanging.
        val end = System.currentTimeMillis() + 5000
        while (CloudStandInServer.requests.none { it.contains("device/share/feedback") } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(CloudStandInServer.requests.any { it.contains("device/share/feedback") })
    }

    @Test
    fun messageModuleFunctions() {
        // Only this first answer's code is checked. The token value is compared on a second
        // request made after the main looper has run.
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
