/*
 * Runnable that calls invalidate on the weakly held view, and does nothing if that view has
 * already been collected.
 */
package com.braderix.xplayer.widget.eventbar

import java.lang.ref.WeakReference

class PostInvalidateRunner(view: YREventBarView) : Runnable {


    var scrollViewWeakReference: WeakReference<YREventBarView>? = WeakReference(view)

    override fun run() {
        var bool = scrollViewWeakReference!!.get() != null
        if (!bool) {
            return
        }
        var yrSegmentBar = scrollViewWeakReference!!.get()
        yrSegmentBar!!.invalidate()
    }
}
