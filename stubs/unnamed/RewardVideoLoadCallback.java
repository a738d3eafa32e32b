// Ad SDK stand-in: RewardedAdLoadCallback (named RewardVideoLoadCallback by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's rewarded-ad load callback (RewardedAdLoadCallback); the same callback
 * as {@link b80} under readable names.
 */
public abstract class RewardVideoLoadCallback extends b80 {

    public abstract void onFailed(LoadError error);

    public abstract void onLoaded(Object ad);

    @Override
    public final void a(LoadError error) {
        onFailed(error);
    }

    @Override
    public final void b(Object ad) {
        onLoaded(ad);
    }
}
