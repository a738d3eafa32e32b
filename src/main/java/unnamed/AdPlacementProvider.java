package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;
import com.telvilia.ad.InterstitialAdBreakDialog;

/**
 * Interstitial ad controller: the main screen's interstitial (unit "insad1", cached by the main
 * screen) and the slot machine's (unit "insad2"). showAd(place) shows the loaded ad, after the
 * break notice when breakNoticePending is set; without one it loads, and with auto show on the ad is
 * shown once it arrives.
 */
public class AdPlacementProvider extends BaseAdController {
    public static final Companion Companion = new Companion();

    /** The loaded ad not shown yet. */
    public InterstitialAd loadedAd;

    public boolean loading;

    /** Show the ad as soon as a load started by showAd completes. Cleared by each show. */
    public boolean autoShow;

    public AdListenerAdapter adListener;

    public AdPlacementProvider(Activity activity) {
        super(activity);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null when the main screen has not cached one.
         */
        public final AdPlacementProvider getInstance(Context context) {
            Object cachedObject = TelviLiaApp.getInstance(context).getCachedObject(AdPlacementProvider.class);
            return cachedObject instanceof AdPlacementProvider ? (AdPlacementProvider) cachedObject : null;
        }
    }

    public final void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public final void setAdListener(AdListenerAdapter listener) {
        this.adListener = listener;
    }

    public final boolean isReady() {
        return loadedAd != null;
    }

    public final boolean isLoading() {
        return loading;
    }

    /**
     * Starts a load when the gates pass and no ad is held, loading or on screen. Returns true only
     * when a load was started.
     */
    @Override
    public boolean loadAdIfAllowed() {
        if (!super.loadAdIfAllowed() || loadedAd != null || loading || isShowing()) {
            return false;
        }
        loading = true;
        LoadRequest.Builder builder = new LoadRequest.Builder();
        AdRequestHelper.configure(getHostActivity(), builder);
        InterstitialAd.load(getHostActivity(), getAdUnitId(), builder.build(), new AdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadError error) {
                loading = false;
                AdPlacementProvider.this.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded(Object ad) {
                loading = false;
                if (isDestroyed()) {
                    return;
                }
                loadedAd = (InterstitialAd) ad;
                AdPlacementProvider.this.onAdLoaded();
                if (autoShow) {
                    showAd(getPlace());
                }
            }
        });
        return true;
    }

    /**
     * Shows the loaded ad at a place (the place its click is reported with). A pending break
     * notice comes first. Without a loaded ad a load is started.
     */
    @Override
    public void showAd(int place) {
        super.showAd(place);
        boolean breakNotice = consumeBreakNoticePending();
        if (!isReady()) {
            loadAdIfAllowed();
            return;
        }
        if (breakNotice) {
            new InterstitialAdBreakDialog(getLiveActivity(), this::showLoadedAd).show();
        } else {
            showLoadedAd();
        }
    }

    public final void showLoadedAd() {
        InterstitialAd ad = loadedAd;
        if (ad == null) {
            return;
        }
        loadedAd = null;
        autoShow = false;
        Activity activity = getLiveActivity();
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                AdPlacementProvider.this.onAdClicked();
                UserAccountService.reportAdOperate(activity, getPlace(), 1);
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                setShowing(false);
                onAdClosed();
                loadAdIfAllowed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdErrorInfo error) {
                setShowing(false);
                onAdClosed();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                onAdShown();
                onAdOpened();
            }
        });
        setShowing(true);
        ad.show(activity);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (adListener != null) {
            adListener.onAdLoaded();
            adListener.onAdStateChanged();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError error) {
        super.onAdFailedToLoad(error);
        if (adListener != null) {
            adListener.onAdFailedToLoad(error);
            adListener.onAdStateChanged();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }

    /**
     * The show ended (closed, or it failed to show).
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (adListener != null) {
            adListener.onAdClosed();
            adListener.onAdFinished();
            adListener.onAdStateChanged();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        loadedAd = null;
        loading = false;
        autoShow = false;
    }
}
