package unnamed;

/**
 * Listener of a native ad controller (AdManager.addAdListener): told when the user clicks one of
 * its ads.
 */
public abstract class AdEventListener {

    public void onAdClicked() {
    }
}
