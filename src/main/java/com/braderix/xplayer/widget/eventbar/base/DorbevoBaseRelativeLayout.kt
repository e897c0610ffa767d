/*
 * Subclasses that paint in onDraw need only extend this layout, which otherwise behaves as a plain
 * RelativeLayout.
 */
package com.braderix.xplayer.widget.eventbar.base

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 自绘控件的基础布局：打开绘制（ViewGroup 默认不调用 onDraw）。
 */
open class DorbevoBaseRelativeLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RelativeLayout(context, attrs, defStyleAttr) {
    init {
        setWillNotDraw(false)
    }
}
