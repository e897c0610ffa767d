/*
 * Base help panel: the constructor fills binding, attaches its root, then calls setupUI, in that
 * order, and subclasses report taps through listener.
 */
package com.mivizo.xconfignet.ui.pair.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

abstract class BaseLayoutView<VB:ViewBinding>: LinearLayout {

    lateinit var binding: VB

    var listener: ((uiMap:Map<String, Any?>) -> Unit)? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Subclasses must assign binding here, because addView reads it next and an unassigned
        // lateinit property throws.
        initBinding()
        addView(binding.root)
        setupUI()
    }

    abstract fun initBinding()

    open fun setupUI(){

    }

    abstract fun refreshUI(uiMap: Map<String, Any?>?)
}
