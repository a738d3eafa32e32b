package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One loaded native ad, handed by AdManager.takeNativeAd to the view that shows it; that view
 * destroys it when it is done.
 */
public final class NativeAdHolder {
    public NativeAd nativeAd;

    public NativeAdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
}
