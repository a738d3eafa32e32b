package unnamed;

import android.content.Context;

import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Checks shared by the coins screen's ad buttons.
 */
public final class RewardUtils {

    private RewardUtils() {
    }

    /**
     * False for a missing controller, or one whose ads are off (see BaseAdController.isAdEnabled).
     */
    public static boolean isAdEnabled(BaseAdController controller) {
        return controller != null && controller.isAdEnabled();
    }

    /**
     * Shown while the ad config is asked for again: the ad is not ready yet.
     */
    public static void showAdDisabledTips(Context context) {
        TelviLiaApp.getInstance(context).showToastById(R.string.reward_wait_tips);
    }
}
