package unnamed;

import android.app.Activity;

import com.telvilia.TelviLiaApp;
import com.telvilia.ui.base.BaseActivity;

import java.util.List;

/**
 * Steps on an activity that other classes hold only as Activity.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    /**
     * The main screen is finishing (the user left the app): the screens it opened are finished
     * with it, so none is left behind without the main screen under it.
     */
    public static void onFinish(Activity activity) {
        List<Activity> activities = TelviLiaApp.getInstance(activity).activityTracker.getActivities();
        for (Activity other : activities) {
            if (other != activity && !other.isFinishing()) {
                other.finish();
            }
        }
    }

    /**
     * Dismisses the activity's loading dialog, if it is a BaseActivity showing one.
     */
    public static void hideProgress(Activity activity) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoading();
        }
    }
}
