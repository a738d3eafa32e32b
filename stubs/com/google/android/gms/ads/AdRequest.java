// Ad SDK stand-in: AdRequest.
package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad request (AdRequest). It carries nothing: the stand-in fills every
 * load with a non-empty ad unit id.
 */
public class AdRequest {

    /**
     * Stand-in for the request builder (AdRequest.Builder).
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
