// Ad SDK stand-in: InterstitialAd.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import unnamed.FullScreenAd;
import unnamed.b80;
import unnamed.r00;
import unnamed.s3;

/**
 * Stand-in for the ad SDK's interstitial ad (InterstitialAd); behaviour in {@link FullScreenAd}.
 * The load callback gets this ad; the content callback is the SDK's {@link r00}.
 */
public final class InterstitialAd extends FullScreenAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * May be called from any thread; answers on the main thread.
     */
    public static void load(Context context, String adUnitId, s3 request, b80 callback) {
        answerLoad(new InterstitialAd(adUnitId), callback);
    }

    public void setFullScreenContentCallback(r00 callback) {
        contentCallback = callback;
    }

    public void setImmersiveMode(boolean immersive) {
        this.immersive = immersive;
    }

    public void show(Activity activity) {
        showOn(activity, null);
    }
}
