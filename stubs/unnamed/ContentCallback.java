// Ad SDK stand-in: FullScreenContentCallback (readable name ContentCallback).
package unnamed;

/**
 * Stand-in for the ad SDK's full-screen content callback under the readable names the
 * rewarded-ad code uses; the same callback as {@link r00}.
 */
public abstract class ContentCallback extends r00 {

    public void onAdClicked() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdErrorInfo error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    @Override
    public final void a() {
        onAdClicked();
    }

    @Override
    public final void b() {
        onAdDismissed();
    }

    @Override
    public final void c(AdErrorInfo error) {
        onAdFailedToShow(error);
    }

    @Override
    public final void d() {
        onAdImpression();
    }

    @Override
    public final void e() {
        onAdShowed();
    }
}
