/*
 * Provides an ImageButton whose click interval comes from the timeGap XML attribute, given in
 * seconds and stored in milliseconds, with a default of 1.0 (1000) when unset. doOnClickListener
 * passes that interval and the callback to the quickui setOnClickListener extension.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import com.mivizo.logger.xlog.XLogHelper
import com.mivizo.quickui.setOnClickListener
import com.braderix.xplayer.R

class NormalImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ImageButton(context, attrs) {
    private val TAG = NormalImageButton::class.java.simpleName
    private var timeGap = 1000L
    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalImageButton)
        // Example: timeGap 0.5 gives 500; toLong truncates, so 0.0015 gives 1.
        timeGap = (typedArray.getFloat(R.styleable.NormalImageButton_timeGap, 1.0f) * 1000).toLong()
        XLogHelper.d(TAG, "-->> initView timeGap $timeGap")
        typedArray.recycle()
    }


    fun doOnClickListener(listener: (View) -> Unit) {
        this.setOnClickListener(
            timeGap,
            listener
        )
    }
}
