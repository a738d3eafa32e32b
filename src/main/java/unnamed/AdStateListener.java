package unnamed;

/**
 * Ad events of one controller. Every method has an empty body, so a controller or a screen
 * overrides only the events it needs.
 */
public abstract class AdStateListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    /**
     * The controller's state changed: a load finished or failed, or a shown ad was closed.
     */
    public void onAdStateChanged() {
    }
}
