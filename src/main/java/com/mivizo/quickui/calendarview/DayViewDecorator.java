package com.mivizo.quickui.calendarview;

/**
 * Changes how the days it chooses are shown.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
