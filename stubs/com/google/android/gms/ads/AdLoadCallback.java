// Ad SDK stand-in: AdLoadCallback.
package com.google.android.gms.ads;

import unnamed.LoadError;

/**
 * Stand-in for the ad SDK's load callback (AdLoadCallback). Called on the main thread.
 */
public abstract class AdLoadCallback {

    /**
     * The load failed.
     */
    public void onAdFailedToLoad(LoadError error) {
    }

    /**
     * The load filled; the argument is the loaded ad.
     */
    public void onAdLoaded(Object ad) {
    }
}
