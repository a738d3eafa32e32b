// Ad SDK stand-in: NativeAd.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ad SDK's native ad (NativeAd), made by the stand-in
 * {@link com.google.android.gms.ads.AdLoader}. It carries plain assets: headline, body, call to
 * action and icon. {@link #performClick()} is the user's click: it reports onAdClicked to the
 * loader's listener.
 */
public final class NativeAd {
    private final AdListener listener;
    private final Image icon = new Image(new ColorDrawable(Color.rgb(0x42, 0x85, 0xF4)));
    private boolean destroyed;

    /**
     * Stand-in for the listener given to AdLoader.Builder.forNativeAd.
     */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    /**
     * Stand-in for NativeAd.Image.
     */
    public static final class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    /**
     * Made by the AdLoader with its listener.
     */
    public NativeAd(AdListener listener) {
        this.listener = listener;
    }

    public String getHeadline() {
        return "Stand-in ad";
    }

    public String getBody() {
        return "A native ad from the ad SDK stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    /**
     * The user's click on the ad: reports onAdClicked to the loader's listener, unless the ad was
     * destroyed.
     */
    public void performClick() {
        if (!destroyed && listener != null) {
            listener.onAdClicked();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
