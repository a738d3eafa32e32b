package unnamed;

/**
 * Call time units.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    /**
     * Minutes as charged: a started minute counts whole (61 s is 2 min, 0 s is 0).
     */
    public static int secondsToMinutes(int seconds) {
        return seconds <= 0 ? 0 : (seconds + 59) / 60;
    }
}
