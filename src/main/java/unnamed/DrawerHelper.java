package unnamed;

import android.app.Activity;

import com.telvilia.ui.main.TelviLiaMainActivity;

/**
 * The main screen's side drawer, for classes that hold the main screen only as Activity.
 */
public final class DrawerHelper {
    private DrawerHelper() {
    }

    /**
     * Closes the drawer when the activity is the main screen.
     */
    public static void close(Activity activity) {
        if (activity instanceof TelviLiaMainActivity) {
            ((TelviLiaMainActivity) activity).closeDrawer();
        }
    }

    /**
     * The drawer was opened from elsewhere (the coins tab): the keyboard of the dial pad goes away
     * so it does not cover the drawer.
     */
    public static void onOpen(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
