package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telvilia.TelviLiaApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's lifecycle callbacks: keeps the live activities, newest first, tells the app
 * which activity is in front, and shows the check-in reminder while the app is in the background.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    /**
     * The live activities, the most recently created first (index 0 is the top one).
     */
    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(0, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedCount++ == 0) {
            // Back in the foreground: the reminder is no longer needed.
            NotifyHelper.getInstance(activity).cancel();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        TelviLiaApp.getInstance(activity).setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0 && !activity.isChangingConfigurations()) {
            // The last visible screen left: remind of the hourly check-in if the user wants it.
            NotifyHelper.getInstance(activity).showIfEnabled();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
