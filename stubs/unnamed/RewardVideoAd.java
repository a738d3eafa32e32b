// Ad SDK stand-in: RewardedAd (named RewardVideoAd by the code).
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's rewarded ad (RewardedAd); behaviour in {@link FullScreenAd}. Closed
 * as watched, it reports an {@link EarnedReward} to the listener given to show.
 */
public final class RewardVideoAd extends FullScreenAd {
    public VerificationOptions verificationOptions;

    /**
     * Stand-in for OnUserEarnedRewardListener.
     */
    public interface OnEarnedListener {
        void onUserEarnedReward(EarnedReward reward);
    }

    private RewardVideoAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * Loads a rewarded ad; may be called from any thread, answers on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            AdLoadCallback callback) {
        answerLoad(new RewardVideoAd(adUnitId), callback);
    }

    public void setVerificationOptions(VerificationOptions options) {
        verificationOptions = options;
    }

    public void setImmersive(boolean immersive) {
        this.immersive = immersive;
    }

    public void setContentCallback(FullScreenContentCallback callback) {
        contentCallback = callback;
    }

    public void show(Activity activity, OnEarnedListener listener) {
        showOn(activity, listener);
    }
}
