// Ad SDK stand-in: FullScreenContentCallback.
package com.google.android.gms.ads;

import unnamed.AdErrorInfo;

/**
 * Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback). Called on
 * the main thread.
 */
public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    /** The ad was closed. */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdErrorInfo error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
