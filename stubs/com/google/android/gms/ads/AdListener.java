// Ad SDK stand-in: AdListener.
package com.google.android.gms.ads;

import unnamed.LoadError;

/**
 * Stand-in for the ad SDK's native ad listener (AdListener). Called on the main thread.
 */
public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdLoaded() {
    }
}
