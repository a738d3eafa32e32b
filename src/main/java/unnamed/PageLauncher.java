package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Asks the main screen for an interstitial ad at a placement (the main screen's
 * "action:show_interstitial_ad"); whether it shows is decided there by the popup settings.
 */
public final class PageLauncher {
    private PageLauncher() {
    }

    public static void launch(Context context, int place) {
        Intent intent = new Intent("action:show_interstitial_ad");
        intent.putExtra("base_extras_place", place);
        BroadcastUtils.sendBroadcast(context, intent);
    }
}
