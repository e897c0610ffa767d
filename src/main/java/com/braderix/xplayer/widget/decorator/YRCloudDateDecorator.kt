/*
 * Colours and enables calendar days that fall in a window of dayNum days ending today. The window
 * is fixed when the decorator is built, so an instance kept past midnight keeps the old dates.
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

class YRCloudDateDecorator(dayNum: Int) : DayViewDecorator {

    private val TAG = YRCloudDateDecorator::class.java.name

    private val endDate: CalendarDay = CalendarDay.today()
    /**
     * The start goes back dayNum - 1 days so that today counts as one of the days: dayNum 7 on the
     * 10th gives the 4th through the 10th.
     */
    private val startDate: CalendarDay = CalendarDay.from(LocalDate.now().minusDays((dayNum - 1).toLong()))

    init {
        YRLog.d(TAG, "----->>>startDate=$startDate endDate=$endDate")
    }

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Both ends are inclusive, so both startDate and today are decorated.
        return day.date >= startDate.date && day.date <= endDate.date
    }

    override fun decorate(view: DayViewFacade) {
        // If no application is available, the colour span is skipped but the days are still
        // enabled.
        val color = YRActivityManager.getApplication()?.getColor(R.color.yr_xplayer_calendar_date_color)
        if (color != null) {
            view.addSpan(ForegroundColorSpan(color))
        }
        view.setDaysDisabled(false)
    }
}
