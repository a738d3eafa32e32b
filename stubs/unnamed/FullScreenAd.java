// Ad SDK stand-in: the shared part of its full-screen ads, with the test hooks.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Part of the ad SDK stand-in: what its full-screen ads (the app-open ad, {@link RewardVideoAd},
 * the interstitial) share. Loads answer on the main thread and fill unless the ad unit id is empty.
 * A shown ad reports shown and impression, and stays up until it is closed through
 * {@link #closeShownAd(boolean)} (the user's close: reward if watched, then dismissed). Every
 * callback is posted to the main looper, so a Robolectric test runs them with
 * {@code shadowOf(getMainLooper()).idle()}.
 */
public abstract class FullScreenAd {
    private static FullScreenAd showing;

    public final String adUnitId;
    protected FullScreenContentCallback contentCallback;
    protected boolean immersive;
    private boolean shown;
    private RewardVideoAd.OnEarnedListener earnedListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The full-screen ad on screen, or null.
     */
    public static synchronized FullScreenAd shownAd() {
        return showing;
    }

    /**
     * Test hook, the user's close: a watched rewarded ad reports its reward, then the ad reports
     * dismissed. Returns false when no ad is showing.
     */
    public static boolean closeShownAd(boolean watched) {
        FullScreenAd ad;
        synchronized (FullScreenAd.class) {
            ad = showing;
            showing = null;
        }
        if (ad == null) {
            return false;
        }
        post(() -> {
            if (watched && ad.earnedListener != null) {
                ad.earnedListener.onUserEarnedReward(new EarnedReward(1, "reward"));
            }
            if (ad.contentCallback != null) {
                ad.contentCallback.onAdDismissedFullScreenContent();
            }
        });
        return true;
    }

    /**
     * Test hook, the user's click on the ad on screen: reports clicked. Returns false when no ad is
     * showing.
     */
    public static boolean clickShownAd() {
        FullScreenAd ad = shownAd();
        if (ad == null) {
            return false;
        }
        post(() -> {
            if (ad.contentCallback != null) {
                ad.contentCallback.onAdClicked();
            }
        });
        return true;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }

    /**
     * Answers a load on the main thread: an empty ad unit id fails with no fill, any other fills
     * with the given ad.
     */
    protected static void answerLoad(FullScreenAd ad, AdLoadCallback callback) {
        post(() -> {
            if (TextUtils.isEmpty(ad.adUnitId)) {
                callback.onAdFailedToLoad(new LoadError(AdErrorInfo.NO_FILL, "No fill."));
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /**
     * Shows the ad once; it becomes the ad on screen. A second show of the same ad, or a show on a
     * missing or finishing activity, fails to show.
     */
    protected final void showOn(Activity activity, RewardVideoAd.OnEarnedListener listener) {
        AdErrorInfo error = null;
        synchronized (FullScreenAd.class) {
            if (shown) {
                error = new AdErrorInfo(AdErrorInfo.ALREADY_SHOWN, "The ad has already been shown.");
            } else if (activity == null || activity.isFinishing()) {
                error = new AdErrorInfo(AdErrorInfo.NOT_READY, "The activity is finishing.");
            } else {
                shown = true;
                showing = this;
                earnedListener = listener;
            }
        }
        AdErrorInfo failure = error;
        post(() -> {
            if (contentCallback == null) {
                return;
            }
            if (failure != null) {
                contentCallback.onAdFailedToShowFullScreenContent(failure);
            } else {
                contentCallback.onAdShowedFullScreenContent();
                contentCallback.onAdImpression();
            }
        });
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
