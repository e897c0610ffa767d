/*
 * Snaps a YREventBarView to the scroll position that findRightScrollY picks for its current
 * scrollY, then updates the selection and redraws. It holds the view through a weak reference, so
 * a pending post does not keep the view alive; if the view is gone, run does nothing.
 */
package com.braderix.xplayer.widget.eventbar

import java.lang.ref.WeakReference

class GotoRightPosRunner(view: YREventBarView) : Runnable {
    var scrollViewWeakReference: WeakReference<YREventBarView>? = WeakReference(view)
    override fun run() {
        if (scrollViewWeakReference != null) {
            val rightScrollY = scrollViewWeakReference!!.get()
            if (rightScrollY != null) {
               rightScrollY.let {
                   val findRightY = it.findRightScrollY(it.scrollY)
                   it.scrollTo(0, findRightY)
                   it.checkSelectItem(findRightY)
                   it.postInvalidate()
               }
            }
        }
    }
}
