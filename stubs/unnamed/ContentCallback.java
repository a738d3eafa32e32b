// Ad SDK stand-in: FullScreenContentCallback (readable name ContentCallback).
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's full-screen content callback under the readable names the
 * rewarded-ad code uses; the same callback as {@link FullScreenContentCallback}.
 */
public abstract class ContentCallback extends FullScreenContentCallback {

    @Override
    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdErrorInfo error) {
    }

    @Override
    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        onAdDismissed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdErrorInfo error) {
        onAdFailedToShow(error);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        onAdShowed();
    }
}
