package com.mivizo.quickui.calendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * What decorators set on a day: text spans, and whether the day can't be selected.
 */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
