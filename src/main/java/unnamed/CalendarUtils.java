package unnamed;

import java.util.Calendar;

/**
 * Day arithmetic on a shared calendar.
 */
public final class CalendarUtils {
    public static final CalendarUtils INSTANCE = new CalendarUtils();

    private CalendarUtils() {
    }

    /**
     * Whether both times fall on the same day of the calendar's zone. The calendar is reused, so
     * calls on it are serialised.
     */
    public boolean isSameDay(Calendar calendar, long time1, long time2) {
        synchronized (calendar) {
            calendar.setTimeInMillis(time1);
            int year = calendar.get(Calendar.YEAR);
            int day = calendar.get(Calendar.DAY_OF_YEAR);
            calendar.setTimeInMillis(time2);
            return year == calendar.get(Calendar.YEAR) && day == calendar.get(Calendar.DAY_OF_YEAR);
        }
    }
}
