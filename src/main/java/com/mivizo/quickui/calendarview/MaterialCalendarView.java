/*
 * Builds its own header (previous button, title, next button) and a seven-column GridLayout in
 * code, then redraws the whole month from scratch with render after every change of month,
 * selection, selection mode or decorators. The month field always holds the first day of the shown
 * month. A tap goes from a day cell to onDayClick, which flips that day through setDateSelected
 * and then tells the listener. On every render each decorator is asked about every day, and the
 * facade they fill becomes that cell's spans and enabled state.
 */
package com.mivizo.quickui.calendarview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * A month of days, with buttons to the previous and next month. A tap selects or deselects an
 * enabled day as selectionMode allows (none, single, multiple) and tells the listener; the
 * decorators style the days and may disable them.
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    public interface OnDateSelectedListener {
        void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
    }

    private final TextView title;
    private final GridLayout grid;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<CalendarDay> selectedDates = new ArrayList<>();
    private OnDateSelectedListener listener;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        // minusMonths on the first of a month gives the first of the previous month, so month
        // keeps day-of-month 1.
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        render();
    }

    public int getSelectionMode() {
        return selectionMode;
    }

    /** Changing the mode clears the selection. */
    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        selectedDates.clear();
        render();
    }

    public List<CalendarDay> getSelectedDates() {
        // Returns a copy: changing the returned list does not change the selection or the shown
        // cells.
        return new ArrayList<>(selectedDates);
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void addDecorators(List<? extends DayViewDecorator> list) {
        decorators.addAll(list);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    /** Selects only this day (or nothing for null) and shows its month. */
    public void setSelectedDate(CalendarDay day) {
        selectedDates.clear();
        if (day != null) {
            selectedDates.add(day);
            month = day.getDate().withDayOfMonth(1);
        }
        render();
    }

    public void setDateSelected(CalendarDay day, boolean selected) {
        if (day == null) {
            return;
        }
        // Selecting a day that is already selected changes nothing. In SINGLE mode a new day
        // replaces the previous one; in MULTIPLE, and in NONE when this is called directly, it is
        // added.
        if (selected && !selectedDates.contains(day)) {
            if (selectionMode == SELECTION_MODE_SINGLE) {
                selectedDates.clear();
            }
            selectedDates.add(day);
        } else if (!selected) {
            // Removing a day that is not selected is a no-op, but render still runs.
            selectedDates.remove(day);
        }
        render();
    }

    private void showMonth(LocalDate first) {
        month = first;
        render();
    }

    private void onDayClick(CalendarDay day) {
        if (selectionMode == SELECTION_MODE_NONE) {
            return;
        }
        // The tap toggles the day, and the listener gets the new state; in SINGLE mode the day
        // that was dropped gets no callback.
        boolean selected = !selectedDates.contains(day);
        setDateSelected(day, selected);
        if (listener != null) {
            listener.onDateSelected(this, day, selected);
        }
    }

    private void render() {
        // grid is null until the constructor assigns it, so a render call reaching here earlier
        // draws nothing.
        if (grid == null) {
            return;
        }
        title.setText(month.getYear() + "-" + month.getMonthValue());
        grid.removeAllViews();
        // DayOfWeek values run from Monday=1 to Sunday=7, so % 7 gives the blanks before day 1 in
        // a Sunday-first grid: a month starting on Wednesday (3) gets three blanks, one starting
        // on Sunday (7) gets none.
        int lead = month.getDayOfWeek().getValue() % 7;
        for (int i = 0; i < lead; i++) {
            grid.addView(new TextView(getContext()));
        }
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            CalendarDay day = CalendarDay.from(month.withDayOfMonth(d));
            DayViewFacade facade = new DayViewFacade();
            // Every matching decorator writes into the same facade in the order it was added;
            // spans accumulate and the last setDaysDisabled call wins.
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString text = new SpannableString(String.valueOf(d));
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            TextView cell = new TextView(getContext());
            cell.setText(text);
            cell.setGravity(Gravity.CENTER);
            // 40 dp in pixels, e.g. 120 px at density 3.
            cell.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            // A disabled TextView does not fire its click listener on a tap, so a disabled day
            // can't be chosen by touch; setDateSelected can still select it.
            cell.setEnabled(!facade.daysDisabled);
            cell.setSelected(selectedDates.contains(day));
            cell.setAlpha(facade.daysDisabled ? 0.4f : 1f);
            if (cell.isSelected()) {
                cell.setBackgroundColor(0x332E7BFF);
            }
            // day is captured per cell, so each tap reports its own date.
            cell.setOnClickListener(v -> onDayClick(day));
            grid.addView(cell);
        }
    }
}
