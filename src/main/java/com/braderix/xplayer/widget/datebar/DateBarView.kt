/*
 * Builds one text label per date model, where a model with no date stands for the live entry.
 * Labels follow the list's order, so refresh colours the child at each model's index. Selecting by
 * timestamp stays silent, while a click or a yyyy-MM-dd match notifies the listener.
 */
package com.braderix.xplayer.widget.datebar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivizo.base.utils.DateTimeUtil

/**
 * 回放日期条：一行日期（type 1 为直播项），点击或按日期选中后回调 listener。
 */
class DateBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context)
    private var dateList: List<NormalDateModel> = emptyList()
    private var listener: ((NormalDateModel) -> Unit)? = null

    /** 可选的日期天数（不含直播项）。 */
    val dayCount: Int
        get() = dateList.count { it.date != null }

    init {
        addView(container)
    }

    fun setDateItemListener(listener: (NormalDateModel) -> Unit) {
        this.listener = listener
    }

    fun updateDateList(list: List<NormalDateModel>) {
        dateList = list
        container.removeAllViews()
        list.forEach { model ->
            container.addView(TextView(context).apply {
                // Dates are formatted in UTC, the same time base as the day starts that
                // updateSelectDate compares against.
                text = model.date?.let { DateTimeUtil.getUtcTimeString(it.timeInMillis, "MM/dd") } ?: "LIVE"
                setPadding(24, 16, 24, 16)
                setOnClickListener { select(model, true) }
            })
        }
        // The new labels take their colours from each model's own selected flag, because no
        // selection is made here.
        refresh()
    }

    /** Marks the day that starts at dayStartTime (UTC ms) as selected, without a callback. */
    fun updateSelectDate(dayStartTime: Long) {
        // This needs an exact millisecond match, so a time inside the day but not at its start
        // selects nothing.
        dateList.firstOrNull { it.date?.timeInMillis == dayStartTime }?.let { select(it, false) }
    }

    /** Selects the day given as yyyy-MM-dd and tells the listener. */
    fun selectDateByYMD(date: String) {
        dateList.firstOrNull { model ->
            model.date?.let { DateTimeUtil.getUtcTimeString(it.timeInMillis, "yyyy-MM-dd") } == date
        }?.let { select(it, true) }
    }

    private fun select(model: NormalDateModel, notify: Boolean) {
        // Models are compared by identity, so an equal but separate model is not selected.
        dateList.forEach { it.selected = it === model }
        refresh()
        if (notify) listener?.invoke(model)
    }

    private fun refresh() {
        dateList.forEachIndexed { index, model ->
            (container.getChildAt(index) as? TextView)?.setTextColor(if (model.selected) Color.parseColor("#1E88E5") else Color.GRAY)
        }
    }
}
