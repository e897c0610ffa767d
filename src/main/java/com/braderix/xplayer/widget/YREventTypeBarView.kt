/*
 * Shows one tappable label per event type and keeps the set of types the user has switched off.
 * Each tap toggles one type and hands a copy of the set to the listener with code 1.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.braderix.xplayer.ui.helper.PlayerHelper

/**
 * 事件类型筛选条：每种事件类型一个开关，关掉的类型集合以 (1, Set<Int>) 交给 listener（被筛掉的类型）。
 */
class YREventTypeBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context)
    private val filteredTypes = mutableSetOf<Int>()
    private var listener: ((Int, Any?) -> Unit)? = null

    init {
        addView(container)
    }

    fun setListener(listener: ((Int, Any?) -> Unit)?) {
        this.listener = listener
    }

    /** isReset clears the filter; otherwise types still shown keep their state. */
    fun updateDateList(eventTypes: Set<Int>, isReset: Boolean) {
        // Without a reset, types no longer offered leave the filter, so the listener never gets a
        // type that has no label.
        if (isReset) filteredTypes.clear() else filteredTypes.retainAll(eventTypes)
        container.removeAllViews()
        eventTypes.forEach { type ->
            val title = PlayerHelper.eventTypesToTitles(listOf(type)).firstOrNull()
            container.addView(TextView(context).apply {
                // A type with no known title shows its number instead.
                text = if (title != null) context.getString(title) else type.toString()
                setPadding(24, 12, 24, 12)
                setTextColor(if (type in filteredTypes) Color.GRAY else Color.parseColor("#1E88E5"))
                setOnClickListener {
                    // remove fails only for a type not yet filtered, which is then added, so a
                    // single tap toggles the type either way.
                    if (!filteredTypes.remove(type)) filteredTypes.add(type)
                    setTextColor(if (type in filteredTypes) Color.GRAY else Color.parseColor("#1E88E5"))
                    // A copy goes out, so later taps cannot change a set the listener kept.
                    listener?.invoke(1, filteredTypes.toSet())
                }
            })
        }
    }
}
