package unnamed;

import android.app.Activity;
import android.view.Window;

import com.telvilia.ui.base.BaseActivity;

/**
 * The default look of a screen: status bar with dark icons over the screen's own background.
 */
public final class StyleHelper {
    private StyleHelper() {
    }

    public static void applyTo(Activity activity) {
        Window window = activity.getWindow();
        if (window != null) {
            BaseActivity.setLightStatusBar(window, true);
        }
    }
}
