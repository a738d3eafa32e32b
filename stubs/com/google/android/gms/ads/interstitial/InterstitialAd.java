// Ad SDK stand-in: InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import unnamed.FullScreenAd;

/**
 * Stand-in for the ad SDK's interstitial ad (InterstitialAd); behaviour in {@link FullScreenAd}.
 * The load callback gets this ad.
 */
public final class InterstitialAd extends FullScreenAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * May be called from any thread; answers on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            AdLoadCallback callback) {
        answerLoad(new InterstitialAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        showOn(activity, null);
    }
}
