package unnamed;

import android.content.Context;
import android.content.res.Resources;

/**
 * Status bar size, for layouts drawn under a translucent status bar.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * The status bar height in px from the system dimension, or 24dp when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return resources.getDimensionPixelSize(id);
        }
        return DensityUtils.dpToPx(context, 24f);
    }
}
