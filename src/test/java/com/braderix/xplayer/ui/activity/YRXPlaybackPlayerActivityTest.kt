package com.braderix.xplayer.ui.activity

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.braderix.xplayer.util.PlayerFileUtil
import com.braderix.xplayer.widget.dialog.PlaySpeedDialogFragment
import com.braderix.xplayer.widget.itemdelegate.PlaySpeedModel
import com.mivizo.base.utils.DateTimeUtil
import com.mivizo.cloud.standin.CameraSocketStandIn
import com.zalnorel.osaio.AppTest
import com.zalnorel.osaio.Await
import com.zalnorel.osaio.CameraOwner
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/**
 * The WebRTC playback page (yrxipc open_page playback_page) lists the day's SD-card
 * recordings that the camera keeps and their events from the cloud stand-in, and plays over WebRTC
 * through the app's device channel; a drag on the event bar seeks the camera there, a picked speed
 * goes to the camera, a picked date lists that day.
 */
@RunWith(RobolectricTestRunner::class)
class YRXPlaybackPlayerActivityTest : AppTest() {

    private fun waitFor(condition: () -> Boolean) = assertEquals(true, Await.until { condition() })

    @Test
    fun eventBarSeekAndSpeedReachTheCamera() {
        val app = RuntimeEnvironment.getApplication()
        // Today 01:00-01:10 and yesterday 23:00-23:05 on the SD card, a person seen at 01:01:40.
        val day = DateTimeUtil.getUtcTodayStartTimeStamp() / 1000
        CameraOwner.signIn(CameraOwner.camera("cam-rtc", 1, 1) +
            mapOf("events" to listOf(mapOf("device_time" to day + 3700, "type" to 1, "ai_types" to listOf(1)))))
        val camera = CameraSocketStandIn.camera("cam-rtc")
        camera.recordings[day + 3600] = 600L
        camera.recordings[day - 3600] = 300L

        val opened = CameraOwner.requestAsync("yrcx://yrxipc/open_page", hashMapOf<String, Any>("pageKey" to "playback_page",
            "data" to mapOf("deviceId" to "cam-rtc", "timeStamp" to day + 3630, "playMode" to 1, "openSource" to "")))
        assertEquals(true, opened.responsed)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(YRXPlaybackPlayerActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(YRXPlaybackPlayerActivity::class.java, intent).setup().get()
        val bar = activity.binding.xpPlaybackPlayerPlaybackPanelEventBar
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 1600)
        // Playback (call action 1) is offered to the camera over WebRTC; the day's recording and the events are listed.
        waitFor { camera.session != null && camera.callAction == 1 }
        waitFor { activity.playerComponent.viewModel.playbackVideoList.value?.periodTimes?.isNotEmpty() == true }
        waitFor { activity.playerComponent.viewModel.allEventMsgList.value?.size == 1 }

        waitFor { camera.position != 0L }
        val playing = camera.position
        val down = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 800f, 0))
        bar.onTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, 200f, 790f, 0))
        bar.onTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 200f, 790f, 0))
        waitFor { camera.position != playing && camera.position in day + 3600 until day + 4200 }

        val speedItem = ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, "talk", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        speedItem.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<PlaySpeedDialogFragment>().single().listener!!(PlaySpeedModel(4, 2f))
        waitFor { (camera.attributes["MovePTZ"] as? Map<*, *>)?.get("direction") == 2.0 }

        // The panel's recording and screenshot items write their files from the camera's stream.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard") // the storage check asks whether the app manages it
        fun item(name: String) = ArrayList<View>().also { activity.binding.xpPlaybackPlayerControlPanel.findViewsWithText(it, name, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        fun files(dir: String?) = File(dir!!).walk().count { it.isFile }
        item("recording").performClick()
        waitFor { files(PlayerFileUtil.getRecordingPath(app, "cam-rtc", false)) > 0 && activity.isRecordingOn() }
        item("screen_shot").performClick()
        waitFor { files(PlayerFileUtil.getScreenshotPath(app, "cam-rtc", false)) > 0 }

        // The date bar (today last): picking yesterday lists that day's recording.
        val dates = activity.binding.xpPlaybackPlayerDatePanelDateBar.getChildAt(0) as ViewGroup
        dates.getChildAt(dates.childCount - 2).performClick()
        waitFor { activity.playerComponent.viewModel.playbackVideoList.value?.periodTimes?.any { it.startTime.timeInMillis / 1000 == day - 3600 } == true }
    }
}
