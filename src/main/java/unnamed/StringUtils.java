package unnamed;

import android.text.TextUtils;

/**
 * Text comparisons.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Null-safe equality; two nulls are equal.
     */
    public static boolean equal(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
