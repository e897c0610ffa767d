/*
 * Wraps a calendar widget in a bottom popup whose behaviour is fixed by the model constructor
 * argument. With 1 the popup closes as soon as a date changes and the button row is hidden; with 2
 * it stays open and shows reset and choose buttons. Date changes and button taps are passed to an
 * optional CalendarListener set with setListener, always with the widget's full selection list. A
 * touch released above the button container closes the popup.
 */
package com.braderix.xplayer.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.mivizo.base.utils.DataFormatUtil
import com.mivizo.logger.YRLog
import com.mivizo.quickui.button.FButton
import com.mivizo.quickui.calendarview.CalendarDay
import com.mivizo.quickui.calendarview.DayViewDecorator
import com.mivizo.quickui.calendarview.MaterialCalendarView
import com.braderix.xplayer.R

class YRCalendarView(private val context: Context, private val model: Int) : PopupWindow(context) {

    private val TAG = this::class.java.name

    private lateinit var mMenuView: View
    private var mListener: CalendarListener? = null

    private lateinit var calendarView: MaterialCalendarView
    private lateinit var cslButton: View
    private lateinit var btnReset: FButton
    private lateinit var btnChoose: FButton

    init {
        initPopWindow()
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Must run after mMenuView is inflated, because it puts a touch listener on it.
     */
    private fun initPopStyle() {
        this.animationStyle = R.style.from_bottom_anim
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.setBackgroundDrawable(ColorDrawable(0))
        // Returns true for every event, so the root view consumes all the touches it receives;
        // only an ACTION_UP with y above the top of containerBtn closes the popup.
        mMenuView.setOnTouchListener { v, event ->
            val top = mMenuView.findViewById<View>(R.id.containerBtn).top
            val y = event.y.toInt()
            if (event.action == MotionEvent.ACTION_UP) {
                if (y < top) {
                    dismiss()
                }
            }
            true
        }
    }

    private fun initPopWindow() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mMenuView = inflater.inflate(R.layout.yr_xplayer_layout_calendar, null)
        initPopStyle()
        // All lateinit view fields are assigned here, during construction, before any public
        // method can run.
        initView()
        contentView = mMenuView
    }

    private fun initView() {
        calendarView = mMenuView.findViewById<MaterialCalendarView>(R.id.calendarView)
        cslButton = mMenuView.findViewById<View>(R.id.cslButton)
        btnReset = mMenuView.findViewById<FButton>(R.id.btnReset)
        btnChoose = mMenuView.findViewById<FButton>(R.id.btnChoose)

        calendarView.setOnDateChangedListener { widget, date, selected ->
            YRLog.debug(TAG, "---->>>day===" + date.getDate() + "  isselected==" + selected+" select day==="+widget.selectedDates)
            // Passes the whole current selection, not only the date given to this callback.
            mListener?.onDateSelected(widget.selectedDates)

            /**
             * Select the standard model to select the date immediately PopView
             */
            if (model == 1) {
                dismiss()
            }

        }

        /**
         * Choose display model the standard model and the range model.
         */
        if (model == 1) {
            // A model other than 1 or 2 leaves the widget's selection mode and the button row as
            // the layout defines them.
            calendarView.selectionMode = 1
            cslButton.setVisibility(View.GONE)
        } else if (model == 2) {
            calendarView.selectionMode = 2
            cslButton.setVisibility(View.VISIBLE)

        }

        // Only notifies the listener; the calendar's selection is not cleared here.
        btnReset.setOnClickListener { mListener?.onReset()}

        btnChoose.setOnClickListener {
            mListener?.onChoose(calendarView.selectedDates)
            YRLog.debug(TAG, "---->>>btnChoose select day===" + calendarView.selectedDates)
        }

    }

    /**
     * 添加日期标注
     * @param decorator
     */
    fun addDecorator(decorator: DayViewDecorator) {
        calendarView.addDecorator(decorator)
    }

    fun addDecorators(decoratorList: List<DayViewDecorator>) {
        calendarView.addDecorators(decoratorList)
    }

    /**
     * Expects year, month and day separated by dashes. Fewer than three parts throws
     * IndexOutOfBoundsException, and the parsed numbers go to CalendarDay.from unchanged.
     */
    fun selectDate(dateString: String) {
        val split = dateString.split("-")
        val year: Int = DataFormatUtil.parseInt(split[0])
        val month: Int = DataFormatUtil.parseInt(split[1])
        val day: Int = DataFormatUtil.parseInt(split[2])
        calendarView.setSelectedDate(CalendarDay.from(year, month, day))
    }

    /**
     * Marks one date through setDateSelected(date, true), unlike selectDate, which uses
     * setSelectedDate.
     */
    fun selectDated(date: CalendarDay) {
        calendarView.setDateSelected(date, true)
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * Removes every decorator added through addDecorator or addDecorators.
     */
    fun release() {
        calendarView.removeDecorators()
    }

    interface CalendarListener {
        fun onDateSelected(dataList: List<CalendarDay?>?)
        fun onReset()
        fun onChoose(dataList: List<CalendarDay?>?)
    }

    fun setListener(mListener: CalendarListener?) {
        this.mListener = mListener
    }
}
