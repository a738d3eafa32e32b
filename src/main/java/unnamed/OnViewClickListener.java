package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated clicks: a click within {@link #MIN_INTERVAL} ms of the last
 * one passed on by this listener is ignored, so a double tap opens a screen or sends a request once.
 */
public abstract class OnViewClickListener implements View.OnClickListener {
    /** Shortest time between two clicks that are both passed on. */
    public static final long MIN_INTERVAL = 500L;
    /** When the last click was passed on; 0 before the first. */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    /**
     * A click that passed debouncing.
     */
    public abstract void onViewClick(View v);
}
