// Stand-in for CalendarView's com.haibin.calendarview.Calendar, which is not served here: only the members this app calls.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.GregorianCalendar;
import java.util.Locale;

/** One day of the calendar (month 1..12) with its display flags and scheme data. */
public class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private int week;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;
    private int schemeColor;
    private Object schemeObj;

    /** An empty day (0-0-0). */
    public Calendar() {}

    /** The day [year]-[month]-[day], month 1..12. */
    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = computeWeek();
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; this.week = computeWeek(); }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; this.week = computeWeek(); }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; this.week = computeWeek(); }
    /** Day of week, 0 = Sunday .. 6 = Saturday. */
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    /** Whether the day belongs to the month being shown. */
    public boolean isCurrentMonth() { return currentMonth; }
    public void setCurrentMonth(boolean currentMonth) { this.currentMonth = currentMonth; }
    /** Whether the day is today. */
    public boolean isCurrentDay() { return currentDay; }
    public void setCurrentDay(boolean currentDay) { this.currentDay = currentDay; }
    /** Scheme text (a mark shown on the day). */
    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }
    /** App data attached to the day. */
    public Object getSchemeObj() { return schemeObj; }
    public void setSchemeObj(Object schemeObj) { this.schemeObj = schemeObj; }

    /** Whether a scheme text or object is attached. */
    public boolean hasScheme() {
        return (scheme != null && !scheme.isEmpty()) || schemeObj != null;
    }

    /** Whether year, month and day are all set. */
    public boolean isAvailable() {
        // Only positivity is checked; the library's check also bounds day to 31, month to 12 and
        // year to 1900..2099.
        return year > 0 && month > 0 && day > 0;
    }

    /** Copies scheme text, colour and object from [other]. */
    public void mergeScheme(Calendar other) {
        if (other == null) return;
        scheme = other.scheme;
        schemeColor = other.schemeColor;
        schemeObj = other.schemeObj;
    }

    /** This day as a java.util.Calendar at local midnight. */
    public java.util.Calendar getSysCalender() {
        return new GregorianCalendar(year, month - 1, day);
    }

    /** Local midnight of this day in epoch millis. */
    public long getTimeInMillis() {
        return getSysCalender().getTimeInMillis();
    }

    /** "yyyy年MM月". */
    public String toYearMonthString() {
        return String.format(Locale.US, "%d年%02d月", year, month);
    }

    /** "yyyyMMdd": the key used in scheme maps. */
    @Override
    public String toString() {
        return String.format(Locale.US, "%d%02d%02d", year, month, day);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return year == c.year && month == c.month && day == c.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public int compareTo(Calendar o) {
        if (o == null) return 1;
        return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
    }

    private int computeWeek() {
        if (!isAvailable()) return 0;
        return getSysCalender().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** The same day with the flags for today filled in. */
    static Calendar of(java.util.Calendar sys) {
        Calendar c = new Calendar(sys.get(java.util.Calendar.YEAR), sys.get(java.util.Calendar.MONTH) + 1,
                sys.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar today = todayRaw();
        c.setCurrentDay(c.equals(today));
        c.setCurrentMonth(true);
        return c;
    }

    private static Calendar todayRaw() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Today, flagged as current day and month. */
    public static Calendar getTodayCalendar() {
        return of(java.util.Calendar.getInstance());
    }

    /** Parses "yyyy-MM-dd", "yyyy/MM/dd" or "yyyyMMdd" (a leading date part of longer text is fine); today if unparsable. */
    public static Calendar getCalendarByDate(String date) {
        if (date != null) {
            String digits = date.trim();
            try {
                String[] parts = digits.split("[-/. ]");
                if (parts.length >= 3) {
                    return fromParts(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                }
                if (digits.length() >= 8) {
                    return fromParts(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)),
                            Integer.parseInt(digits.substring(6, 8)));
                }
            } catch (NumberFormatException ignored) {
                // fall through
            }
        }
        return getTodayCalendar();
    }

    private static Calendar fromParts(int y, int m, int d) {
        return of(new GregorianCalendar(y, m - 1, d));
    }

    /** The local day containing epoch millis [timeStamp]. */
    public static Calendar geCalendarByTimeStamp(long timeStamp) {
        java.util.Calendar sys = java.util.Calendar.getInstance();
        sys.setTimeInMillis(timeStamp);
        return of(sys);
    }
}
