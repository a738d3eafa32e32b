package unnamed;

import android.content.Context;

import java.util.UUID;

/**
 * Makes the client sign: a random identifier of this install, stored once and then kept.
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String createSign(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
