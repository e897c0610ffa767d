/*
 * Counterpart to the in-range decorator. It recolours and disables every day outside the same
 * dayNum-day window ending today, and the window is fixed at construction.
 */
package com.braderix.xplayer.widget.decorator

import android.text.style.ForegroundColorSpan
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.mivizo.quickui.calendarview.CalendarDay
import com.mivizo.quickui.calendarview.DayViewDecorator
import com.mivizo.quickui.calendarview.DayViewFacade
import com.braderix.xplayer.R
import org.threeten.bp.LocalDate

class YRCloudDateUnSelectedDecorator(dayNum: Int) : DayViewDecorator {

    private val TAG = YRCloudDateUnSelectedDecorator::class.java.name

    private val endDate: CalendarDay = CalendarDay.today()
    private val startDate: CalendarDay = CalendarDay.from(LocalDate.now().minusDays((dayNum - 1).toLong()))

    init {
        YRLog.d(TAG, "----->>>startDate=$startDate endDate=$endDate")
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // This is the exact negation of the in-range test, so days before the start and all future
        // days are caught, and each day gets exactly one of the two decorators.
        return !(day.date >= startDate.date && day.date <= endDate.date)
    }

    override fun decorate(view: DayViewFacade) {
        // When there is no application, the span is skipped, but the days are still disabled.
        val color = YRActivityManager.getApplication()?.getColor(R.color.yr_xplayer_calendar_date_unselected_color)
        if (color != null) {
            view.addSpan(ForegroundColorSpan(color))
        }
        view.setDaysDisabled(true)
    }
}
