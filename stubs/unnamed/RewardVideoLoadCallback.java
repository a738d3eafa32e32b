// Ad SDK stand-in: RewardedAdLoadCallback (named RewardVideoLoadCallback by the code).
package unnamed;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for the ad SDK's rewarded-ad load callback (RewardedAdLoadCallback); the same callback
 * as {@link AdLoadCallback} under readable names.
 */
public abstract class RewardVideoLoadCallback extends AdLoadCallback {

    public abstract void onFailed(LoadError error);

    public abstract void onLoaded(Object ad);

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        onFailed(error);
    }

    @Override
    public final void onAdLoaded(Object ad) {
        onLoaded(ad);
    }
}
