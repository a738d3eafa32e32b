// Ad SDK stand-in: MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's entry point. There is nothing to start: the stand-in's ads answer
 * from the first load.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * May be called from any thread.
     */
    public static void initialize(Context context) {
    }
}
