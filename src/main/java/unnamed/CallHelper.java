package unnamed;

import android.app.Activity;

import com.telvilia.TelviLiaApp;

/**
 * Finds the call screen that is still open, so a new call can end the old one.
 */
public final class CallHelper {
    public static final CallHelper instance = new CallHelper();

    /**
     * The newest live call screen other than the given activity, or null.
     */
    public ActiveCallScreen getActiveCall(Activity activity) {
        for (Activity running : TelviLiaApp.getInstance(activity).activityTracker.getActivities()) {
            if (running != activity && running instanceof ActiveCallScreen && !running.isFinishing()) {
                return (ActiveCallScreen) running;
            }
        }
        return null;
    }
}
