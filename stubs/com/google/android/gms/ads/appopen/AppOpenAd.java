// Ad SDK stand-in: AppOpenAd.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

import unnamed.FullScreenAd;

/**
 * Stand-in for the ad SDK's app-open ad (AppOpenAd); behaviour in {@link FullScreenAd}.
 */
public final class AppOpenAd extends FullScreenAd {

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    /**
     * May be called from any thread; answers on the main thread.
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            AdLoadCallback callback) {
        answerLoad(new AppOpenAd(adUnitId), callback);
    }

    public void show(Activity activity) {
        showOn(activity, null);
    }
}
