/*
 * Base view holder that builds its view binding from the item view once, while the holder is being
 * constructed.
 */
package com.braderix.xplayer.widget.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class YRBaseAdapterVH<VB : ViewBinding>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * createBinding runs during superclass construction, before a subclass's own properties are
     * initialized, so implementations must not read them.
     */
    var binding: VB = createBinding(view)

    abstract fun createBinding(view: View): VB
}
