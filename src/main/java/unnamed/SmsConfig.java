package unnamed;

/**
 * Verification SMS settings.
 */
public final class SmsConfig {
    /**
     * How long after a code was sent another one waits, in milliseconds; the login screen counts
     * down the same minute.
     */
    public static final long SMS_INTERVAL = 60 * 1000L;

    private SmsConfig() {
    }
}
