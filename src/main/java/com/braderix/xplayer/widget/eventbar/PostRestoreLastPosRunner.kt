/*
 * Runnable that feeds the view's stored mSelectedTimeOffset back into its setValue, provided the
 * weakly held view still exists.
 */
package com.braderix.xplayer.widget.eventbar

import java.lang.ref.WeakReference

/**
 * Description    : 还原最后一次的滚动位置
 */
class PostRestoreLastPosRunner(view: YREventBarView) : Runnable {

    var scrollViewWeakReference: WeakReference<YREventBarView>? =
        WeakReference(view)

    override fun run() {
        scrollViewWeakReference?.get()?.let {
            it.setValue(it.mSelectedTimeOffset)
        }
    }
}
