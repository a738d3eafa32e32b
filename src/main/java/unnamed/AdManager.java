package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;

import java.util.ArrayList;

/**
 * Native ad controller. Holds at most one loaded native ad until a screen takes it
 * (takeNativeAd), then loads the next. Clicks on its ads are counted and passed to the added
 * AdEventListeners.
 */
public class AdManager extends BaseAdController {
    public static final Companion Companion = new Companion();

    public final ArrayList<AdEventListener> adListeners = new ArrayList<>();

    /** The loaded ad no screen has taken yet. */
    public NativeAdHolder loadedAd;

    public boolean loading;

    /** The last load failed; cleared when a new load starts. */
    public boolean loadFailed;

    public AdManager(Activity activity) {
        super(activity);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null when the main screen has not cached one.
         */
        public final AdManager getInstance(Context context) {
            Object cachedObject = TelviLiaApp.getInstance(context).getCachedObject(AdManager.class);
            return cachedObject instanceof AdManager ? (AdManager) cachedObject : null;
        }
    }

    public static final AdManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final void addAdListener(AdEventListener listener) {
        if (!adListeners.contains(listener)) {
            adListeners.add(listener);
        }
    }

    public final void removeAdListener(AdEventListener listener) {
        adListeners.remove(listener);
    }

    public final boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * Hands the loaded ad to the caller, who shows and destroys it; the show is counted. A load
     * of the next ad is started either way, so a caller polling with this gets one later.
     */
    public final NativeAdHolder takeNativeAd() {
        NativeAdHolder ad = loadedAd;
        loadedAd = null;
        if (ad != null) {
            onAdShown();
        }
        loadAdIfAllowed();
        return ad;
    }

    /**
     * Starts a load when the gates pass and no ad is held or loading. Returns true only when a
     * load was started.
     */
    @Override
    public boolean loadAdIfAllowed() {
        if (!super.loadAdIfAllowed() || loadedAd != null || loading) {
            return false;
        }
        loading = true;
        loadFailed = false;
        LoadRequest.Builder builder = new LoadRequest.Builder();
        AdRequestHelper.configure(getHostActivity(), builder);
        new AdLoader.Builder(getHostActivity(), getAdUnitId())
                .forNativeAd(ad -> {
                    loading = false;
                    // An ad that arrives after destroy() is dropped.
                    if (isDestroyed()) {
                        ad.destroy();
                        return;
                    }
                    loadedAd = new NativeAdHolder(ad);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {
                        AdManager.this.onAdClicked();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadError error) {
                        loading = false;
                        loadFailed = true;
                        AdManager.this.onAdFailedToLoad(error);
                    }

                    @Override
                    public void onAdLoaded() {
                        AdManager.this.onAdLoaded();
                    }
                })
                .build()
                .loadAd(builder.build());
        return true;
    }

    /**
     * Counts the click, then tells the listeners; a listener may remove itself meanwhile.
     */
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        for (AdEventListener listener : new ArrayList<>(adListeners)) {
            listener.onAdClicked();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (loadedAd != null) {
            loadedAd.destroy();
        }
        loadedAd = null;
        loading = false;
    }
}
