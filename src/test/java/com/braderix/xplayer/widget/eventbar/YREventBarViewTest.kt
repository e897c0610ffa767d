/*
 * Checks that a short upward drag on a laid-out event bar ends in exactly one onScrollFinish call,
 * whose offset falls inside the event under the line. The listener records only that callback and
 * leaves the others empty.
 */
package com.braderix.xplayer.widget.eventbar

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.braderix.xplayer.widget.eventbar.bean.RecFragment
import com.zalnorel.osaio.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The playback event bar: a drag that ends on an event seeks into that event (onScrollFinish). */
@RunWith(RobolectricTestRunner::class)
class YREventBarViewTest : AppTest() {

    @Test
    fun dragEndsInASeekInsideTheEventUnderTheLine() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The bar is attached and given an exact 400 by 1600 size before any touch, so the drag's
        // pixel positions land on a laid-out view.
        val bar = YREventBarView(activity)
        activity.setContentView(bar)
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 400, 1600)
        val seeks = mutableListOf<Pair<Long, Int>>()
        bar.setVerticalScrollListener(object : EventBarScrollListener {
            override fun onDownloadVideo(timeBase: Long, eventItem: RecFragment?, position: Int) {}
            override fun onNeedLoadThumbnail(startTime: Int, reallyStartTime: Int, cnt: Int, items: List<Any?>?) {}
            override fun onScrollFinish(timeBase: Long, timeOffset: Int) {
                seeks.add(timeBase to timeOffset)
            }
            override fun onDrawTime(seekTime: Int) {}
        })
        // Newest first, as the players hand them over: 02:00 for 120 s, 01:00 for 60 s.
        val events = mutableListOf(
            RecFragment(startTime = 7200, reallyStartTime = 7200, duration = 120, thumbnailCacheKey = "k2"),
            RecFragment(startTime = 3600, reallyStartTime = 3600, duration = 60, thumbnailCacheKey = "k1"),
        )
        bar.setEventList(events, 1_700_000_000_000L, false, false, 0)
        bar.setValue(7230)

        val down = SystemClock.uptimeMillis()
        bar.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 800f, 0))
        bar.onTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, 200f, 790f, 0))
        // The finger moves 10 px up over one second and lifts where it last moved.
        bar.onTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 200f, 790f, 0))
        // Lets delayed work that follows the lift run, so the seek is reported before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertEquals(1, seeks.size)
        assertEquals(1_700_000_000_000L, seeks[0].first)
        // The time base must come back unchanged, and the offset must stay within the 02:00 event.
        assertTrue("seek ${seeks[0].second}", seeks[0].second in 7200..7320)
    }
}
