/*
 * Computes the day, week, month and year boundaries around now in the default time zone and
 * locale. Each method takes a fresh Calendar and moves it to the first or last day of its period.
 * start then sets the time to 00:00:00.000, and end sets it to 23:59:59.999. Nothing is shared
 * between calls, so each result reflects the clock at the moment of that call.
 */
package com.taldarex.wuye.Utils;

import java.util.Calendar;
import java.util.Date;

/**
 * The first and last moment of the current day, week (Monday to Sunday), month and year.
 */
public class DatesUtil {

    private static Calendar start(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The end is the last millisecond of the day, not midnight of the next day.
     */
    private static Calendar end(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar;
    }

    public static Date getDayBegin() {
        return start(Calendar.getInstance()).getTime();
    }

    public static Date getDayEnd() {
        return end(Calendar.getInstance()).getTime();
    }

    public static Date getBeginDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // Monday is made the first day before moving, so the week runs Monday to Sunday. On a
        // Sunday this yields the Monday six days earlier, not the next one.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return start(calendar).getTime();
    }

    public static Date getEndDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day, on a Monday this yields the Sunday six days later.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return end(calendar).getTime();
    }

    public static Date getBeginDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return start(calendar).getTime();
    }

    public static Date getEndDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives this month's real length, such as 28 or 29 in February and 30 in
        // April, so the end lands on the month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return end(calendar).getTime();
    }

    public static Date getBeginDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return start(calendar).getTime();
    }

    public static Date getEndDayOfYear() {
        Calendar calendar = Calendar.getInstance();
        // The maximum is 365 or 366 depending on the leap year, so this is always the last day of
        // the current year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
        return end(calendar).getTime();
    }
}
