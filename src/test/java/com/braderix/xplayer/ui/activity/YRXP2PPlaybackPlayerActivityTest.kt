package com.braderix.xplayer.ui.activity

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.braderix.xplayer.R
import com.braderix.xplayer.ui.repository.YRDeviceManager
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedModel
import com.dorbevo.sdk.device.DeviceCmdService
import com.dorbevo.sdk.device.bean.PlaySpeed
import com.dorbevo.sdk.device.bean.RecordFragment
import com.mivizo.base.middleservice.YRMiddleServiceManager
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.cloud.standin.CloudStandInServer
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.HomeCameras
import com.zalnorel.osaio.Screens
import com.zalnorel.osaio.SignIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

/**
 * P2P playback as the home's camera card opens it (yrxipc click_event value 3) for a
 * signed-in owner of two P2P cameras: a cloud clip downloads from its row, the SD label shows for a
 * camera with a card, and each day plays that day's recordings with that day's events.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: on Robolectric's 320x470dp one the timeline (event bar) gets no room
class YRXP2PPlaybackPlayerActivityTest : AppTest() {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val user = "p2p-owner@example.com"
    private val today = DateTimeUtil.getUtcTodayStartTimeStamp() / 1000
    private val yesterday = today - 86400

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    private fun filedate(day: Long) = DateTimeUtil.getUtcTimeString(day * 1000, "yyyyMMdd")

    @Before
    fun setUp() {
        CloudStandInServer.addAccount(user, "secret")
        // Two P2P cameras, each with a paid cloud pack, a motion clip at 01:00 today and 02:00 yesterday in
        // the cloud and on its SD card, and an event in each of those clips.
        for (uuid in listOf("cam-a", "cam-b")) {
            CloudStandInServer.addDevice(user, mapOf("uuid" to uuid, "name" to uuid, "type" to "TC100", "model" to "TC100",
                "online" to 1, "online_type" to 0, "open_status" to 1, "bind_type" to 1,
                "cloud_storage" to mapOf("end_time" to today + 30 * 86400, "file_time" to 7, "is_event" to 0, "level" to 1, "status" to 1),
                "cloud_videos" to mapOf(filedate(today) to listOf(mapOf("s" to 3600, "l" to 600, "e" to mapOf("m" to 1))),
                    filedate(yesterday) to listOf(mapOf("s" to 7200, "l" to 600, "e" to mapOf("m" to 1)))),
                "events" to listOf(mapOf("device_time" to today + 3660, "type" to 1), mapOf("device_time" to yesterday + 7260, "type" to 1))))
            DeviceCmdService.getInstance(app).putDeviceValue(uuid, "recList",
                arrayOf(RecordFragment((yesterday + 7200).toInt(), 600), RecordFragment((today + 3600).toInt(), 600)))
        }
        SignIn.`as`(user, "secret")
        HomeCameras.load()
        waitFor { YRDeviceManager.getDevice("cam-b") != null && DeviceCmdService.getInstance(app).isConnected("cam-b") }
    }

    /** The camera card's playback button: yrxipc click_event value 3 opens the cloud day. */
    private fun open(uuid: String): YRXP2PPlaybackPlayerActivity {
        YRMiddleServiceManager.requestAsync("yrcx://yrxipc/click_event", mapOf("uuid" to uuid, "value" to 3), null)
        val activity = Screens.started(YRXP2PPlaybackPlayerActivity::class.java)
        waitFor { activity.p2pPlayerComponent.playerVM.cameraPlayerState.value == "start_video" }
        return activity
    }

    /** Where the camera's stream plays (epoch seconds on the card). */
    private fun playing(activity: YRBaseP2PPlayerActivity<*>): Long = ReflectionHelpers.getField<Int>(activity.p2pPlayerComponent.player!!, "position").toLong()

    private fun events(activity: YRBaseP2PPlayerActivity<*>) = activity.p2pPlayerComponent.playerVM.eventMsgList.value.orEmpty().map { it.deviceTime }

    @Test
    fun cloudClipDownloadLandsInEachCamerasFolder() {
        for (uuid in listOf("cam-a", "cam-b")) {
            val activity = open(uuid)
            // The event list shows the day's clips; the row's download button saves the 01:00 clip.
            activity.binding.yrXplayerPlayerDatePanelPlaybackViewModeIcon.performClick()
            val list = activity.binding.yrXplayerPlaybackPlayerPlaybackPanelVideoList
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 800)
            list.getChildAt(0).findViewById<View>(R.id.yr_xplayer_event_item_download).performClick()
            val saved = File(PlayerFileUtil.getDownloadPath(app, uuid, true), PlayerFileUtil.createUtcFileName((today + 3600) * 1000L, "") + ".mp4")
            waitFor { saved.isFile && saved.readText().contains("$uuid") && saved.readText().contains("${today + 3600}") }
            activity.finish()
        }
    }

    @Test
    fun cloudDayPlaysAtAPickedSpeedAndOpensDayPlayback() {
        val activity = open("cam-b")
        ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, "talk", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            .single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PlaySpeedDialogFragment>().single().listener!!(PlaySpeedModel(4, 2f))
        assertEquals(PlaySpeed.SPEED_2, ReflectionHelpers.getField(activity.p2pPlayerComponent.player!!, "speed"))

        activity.binding.yrXplayerP2pPlaybackPlayerPlaybackPanelDayPlayBtn.performClick()
        val day = Screens.started(YRDayPlaybackPlayerActivity::class.java)
        waitFor { day.isPlaying && ReflectionHelpers.getField<Any>(day.p2pPlayerComponent.player!!, "speed") == PlaySpeed.SPEED_2 }
    }

    @Test
    fun sdLabelPlaysEachDaysRecordingsWithItsEvents() {
        val activity = open("cam-a")
        waitFor { events(activity) == listOf(today + 3660) }
        val sd = activity.binding.xpPlaybackPlayerNavigationBar.findViewById<View>(R.id.xp_playback_header_bar_sd)
        waitFor { sd.visibility == View.VISIBLE }

        // The SD label plays today's recording from the card; yesterday's date plays yesterday's.
        sd.performClick()
        waitFor { playing(activity) in today + 3600 until today + 4200 }
        // The hour bar's 01:00 seeks the stream to that hour's last minute on the card.
        val hour = activity.p2pPlayerComponent.playerVM.timeSelectingList.value!!.single { it.time == 1L }
        activity.binding.yrXplayerP2pPlaybackPlayerPlaybackPanelTimeSelectingBar.listener!!(hour)
        assertEquals(today + 4140, playing(activity))
        val dates = activity.binding.xpPlaybackPlayerDatePanelDateBar.getChildAt(0) as android.view.ViewGroup
        val day = DateTimeUtil.getUtcTimeString(yesterday * 1000, "MM/dd")
        (0 until dates.childCount).map(dates::getChildAt).single { (it as TextView).text == day }.performClick()
        waitFor { playing(activity) in yesterday + 7200 until yesterday + 7800 && events(activity) == listOf(yesterday + 7260) }
    }
}
