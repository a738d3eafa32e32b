package unnamed;

/**
 * Listener of a full-screen ad controller (AdPlacementProvider.setAdListener). Adds the end of a
 * show to the events of AdStateListener.
 */
public abstract class AdListenerAdapter extends AdStateListener {

    /**
     * The shown ad was closed, or it could not be shown.
     */
    public void onAdFinished() {
    }
}
