/*
 * Runnable that logs that it ran and then asks the weakly held view to load thumbnails, skipping
 * the load if the view is gone.
 */
package com.braderix.xplayer.widget.eventbar

import com.mivizo.logger.YRLog
import java.lang.ref.WeakReference

class StartLoadThumbRunner(view: YREventBarView) : Runnable {

    private val TAG = StartLoadThumbRunner::class.java.simpleName

    var scrollViewWeakReference: WeakReference<YREventBarView>? = WeakReference(view)

    override fun run() {
        YRLog.i(TAG, "receive the load thumbnail in runner")
        scrollViewWeakReference?.get()?.let {
            it.loadThumbnail()
        }
    }
}
