/*
 * Wraps an immutable LocalDate so calendar code can compare, hash and print days. Equality and
 * hashing delegate to the date, so two instances made separately for the same day are equal, which
 * lets lists such as the calendar's selected dates find and remove a day by value with contains
 * and remove.
 */
package com.mivizo.quickui.calendarview;

import androidx.annotation.NonNull;

import org.threeten.bp.LocalDate;

/**
 * One day of the calendar; the month is 1-based.
 */
public final class CalendarDay {

    @NonNull
    private final LocalDate date;

    private CalendarDay(@NonNull LocalDate date) {
        this.date = date;
    }

    @NonNull
    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    @NonNull
    public static CalendarDay from(@NonNull LocalDate date) {
        return new CalendarDay(date);
    }

    @NonNull
    public static CalendarDay from(int year, int month, int day) {
        // LocalDate.of throws DateTimeException for a date that does not exist, e.g. from(2023, 2,
        // 30); month 1 is January.
        return new CalendarDay(LocalDate.of(year, month, day));
    }

    @NonNull
    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}";
    }
}
