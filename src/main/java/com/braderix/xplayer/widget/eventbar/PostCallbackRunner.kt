/*
 * Runnable that, for the first selected item, turns the view's scroll position into a time and
 * both stores it on the view and reports it to the view's listener. It holds the view only weakly,
 * so a run queued after the view is collected does nothing.
 */
package com.braderix.xplayer.widget.eventbar

import com.mivizo.logger.YRLog
import java.lang.ref.WeakReference

class PostCallbackRunner(view: YREventBarView) : Runnable {

    private val TAG = PostCallbackRunner::class.java.simpleName

    var scrollViewWeakReference: WeakReference<YREventBarView>? = WeakReference(view)

    override fun run() {
        scrollViewWeakReference?.get()?.let { scrollView ->
            val scrollY = scrollView.BASELINE_OFFSET_PX + scrollView.scrollY
            for (item in scrollView.mInnerScrollerItemList) {
                if (item.selected) {
                    // Scrolling further past startY lowers the time. For example, with startY 100,
                    // a summed scroll of 300, DURATION_SCALE 2 and duration 500, change is 500 -
                    // 100 = 400.
                    val change = item.duration - (scrollY - item.startY) / scrollView.DURATION_SCALE
                    scrollView.mSelectedTimeOffset = item.startTime + change
                    YRLog.d(
                        TAG,
                        "-->> onScrollFinish scrollViewWeakReference time $change timeOffset ${item.startTime + change} item startTime ${item.startTime} duration ${item.duration}"
                    )
                    scrollView.mListener?.onScrollFinish(scrollView.timeBase, item.startTime + change)
                    break
                }
            }
        }
    }
}
