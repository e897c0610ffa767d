// Stand-in for APNG4Android's loader (com.github.penfeizhou.android.animation), which no reachable registry serves.
package com.github.penfeizhou.animation.loader

import android.content.Context
import java.io.InputStream

/** Where an animation's bytes come from. */
interface Loader {
    fun obtain(): InputStream
}

/** Reads a raw or drawable resource. */
class ResourceStreamLoader(private val context: Context, private val resId: Int) : Loader {
    override fun obtain(): InputStream = context.resources.openRawResource(resId)
}
