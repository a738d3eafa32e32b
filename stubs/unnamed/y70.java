// Ad SDK stand-in: AppOpenAd (obfuscated name y70).
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ad SDK's app-open ad (AppOpenAd); behaviour in {@link FullScreenAd}.
 */
public final class y70 extends FullScreenAd {

    private y70(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Loads an app-open ad (load); may be called from any thread, answers on the main thread.
     */
    public static void b(Context context, String adUnitId, s3 request, b80 callback) {
        answerLoad(new y70(adUnitId), callback);
    }

    /**
     * Sets the content callback (setFullScreenContentCallback).
     */
    public void c(r00 callback) {
        contentCallback = callback;
    }

    /**
     * setImmersiveMode.
     */
    public void d(boolean immersive) {
        this.immersive = immersive;
    }

    /**
     * Shows the ad (show).
     */
    public void e(Activity activity) {
        showOn(activity, null);
    }
}
