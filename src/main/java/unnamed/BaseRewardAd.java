/*
 * Controls one rewarded video ad at a time. loadAdIfAllowed creates a RewardAdSession through
 * createAndLoadAd and keeps it in loadedAd. showAdOrReward runs checkClickLimit, then an optional
 * native-ad or break dialog, then showLoadedAd. Show events come back through RewardAdListener,
 * which routes them to the per-show currentCallback or else the constructor callback; the
 * RewardCallback defaults then store the earned reward, report the watch and, on dismissal, choose
 * between the reward dialog, the closed flag and the cancel dialog. Expired sessions are dropped
 * lazily by releaseExpiredAd before loading, click checks and readiness checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;
import com.telvilia.ad.InterstitialAdBreakDialog;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.main.dialog.NativeAdDialog;
import com.telvilia.ui.main.dialog.RewardCancelDialog;
import com.common.net.bean.AdWatchBean;
import com.common.net.bean.RewardResult;

import freecall.phone.free.call.wifi.calling.R;

import java.util.ArrayList;
import java.util.Objects;

public abstract class BaseRewardAd extends BaseAdController {

    /**
     * Events of a rewarded ad's show. onAdShowed is the ad being shown, onAdClosed its failure
     * to show, onAdDismissed its close, onAdLoaded(session) keeps the current session. The default
     * bodies are the RewardCallbackHelper ones.
     */
    public interface RewardCallback {

        /**
         * The session the default methods act on; when this returns null, finishReward and
         * onRewardEarnedDefault skip all session work.
         */
        RewardAdSession getRewardAd();

        default void onAdClosed() {
        }

        /**
         * Stores the reward item on the session, which finishReward later uses to tell an earned
         * reward from an early close.
         */
        default void onRewardEarned(EarnedReward rewardItem) {
            RewardCallbackHelper.onRewardEarnedDefault(this, rewardItem);
        }

        /**
         * Called with the shown session by onAdReady and with null by finishReward, so an
         * implementation that holds the session drops it when a show ends.
         */
        void onAdLoaded(RewardAdSession ad);

        default void onAdDismissed() {
            RewardCallbackHelper.finishReward(this);
        }

        default void onAdShowed(RewardAdSession ad) {
            RewardCallbackHelper.onAdReady(this, ad);
        }

        default void onAdClicked() {
        }

        /**
         * A load finished or failed, or a shown ad was closed (see addCallback).
         */
        default void onAdStateChanged() {
        }

        abstract class RewardCallbackHelper {
            public static void onShowStart(RewardCallback self) {
            }

            /**
             * With no reward item a RewardCancelDialog opens. With a reward and coins above 0
             * (coins come from the server reply in recordWatch), the reward dialog opens with the
             * controller's fallback ad. A reward with 0 or fewer coins only marks the session
             * closed. onAdLoaded(null) runs in every case, even with no session.
             */
            public static void finishReward(RewardCallback self) {
                RewardAdSession ad = self.getRewardAd();
                if (ad != null) {
                    if (ad.getRewardItem() != null) {
                        if (ad.getCoins() > 0) {
                            ad.showRewardDialog(ad.getPlace(), ad.getOwner().getFallbackAd());
                        } else {
                            ad.setClosed(true);
                        }
                    } else {
                        new RewardCancelDialog(ad.getActivity()).show();
                    }
                }
                self.onAdLoaded(null);
            }

            public static void onAdReady(RewardCallback self, RewardAdSession ad) {
                self.onAdLoaded(ad);
            }

            public static void onRewardEarnedDefault(RewardCallback self, EarnedReward rewardItem) {
                RewardAdSession ad = self.getRewardAd();
                if (ad != null) {
                    ad.setRewardItem(rewardItem);
                }

            }
        }
    }

    /**
     * Callback that ignores every event and holds no session, for shows that need no handling.
     */
    public static final class NoOpRewardCallback implements RewardCallback {
        public static final NoOpRewardCallback INSTANCE = new NoOpRewardCallback();

        @Override
        public RewardAdSession getRewardAd() {
            return null;
        }

        @Override
        public void onRewardEarned(EarnedReward rewardItem) {
        }

        @Override
        public void onAdShowed(RewardAdSession ad) {
        }

        @Override
        public void onAdLoaded(RewardAdSession ad) {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdDismissed() {
        }
    }

    /**
     * A RewardCallback whose show reports the watch to the server (recordWatch) under its own path.
     */
    public interface ExtendedRewardCallback extends RewardCallback {

        default String getWatchPath() {
            return ExtendedRewardHelper.getWatchPathDefault(this);
        }

        @Override
        default void onAdShowed(RewardAdSession ad) {
            ExtendedRewardHelper.recordWatch(this, ad);
        }

        abstract class ExtendedRewardHelper {
            /**
             * Null makes recordWatch post to "/ad/watch".
             */
            public static String getWatchPathDefault(ExtendedRewardCallback self) {
                return null;
            }

            public static void onDismissDefault(ExtendedRewardCallback self) {
                RewardCallbackHelper.onShowStart(self);
            }

            public static void onAdClosedDefault(ExtendedRewardCallback self) {
                RewardCallbackHelper.finishReward(self);
            }

            /**
             * Keeps the session through onAdReady before posting. The operate time comes from the
             * session's AdRecord, or is 0 when the supplier gave none.
             */
            public static void recordWatch(ExtendedRewardCallback self, RewardAdSession ad) {
                RewardCallbackHelper.onAdReady(self, ad);
                AdWatchBean value = new AdWatchBean(ad.getActivity(), BaseDataTable.getInstance(ad.getActivity()));
                AdRecord record = ad.getAdRecord();
                value.oprtime = record != null ? record.getOperateTime() : 0;
                String path = self.getWatchPath();
                // An empty path is treated like null, so both fall back to the default path.
                if (TextUtils.isEmpty(path))
                    path = null;

                if (path == null)
                    path = "/ad/watch";

                UserAccountService.send(ad.getActivity().getApplicationContext(), path, value, new ApiCallback<RewardResult>() {
                    @Override
                    public Class getResultClass() {
                        return RewardResult.class;
                    }

                    @Override
                    public void onResult(Context context, ApiResult response, RewardResult result) {
                        handleResult(context, response, result);
                    }

                    public void handleResult(Context context, ApiResult response, RewardResult result) {
                        // The result is applied through ThreadUtils.post; a failed response leaves
                        // the session's coins and the stored user reward unchanged.
                        ThreadUtils.INSTANCE.post(() -> {
                            if (response.isSuccess()) {
                                // A successful response is expected to carry a result; a null one
                                // throws inside the posted task.
                                Objects.requireNonNull(result);
                                ad.setCoins(result.addcoins);
                                UserInfo.addReward(context, result);
                            }

                        });
                    }
                });
            }

            public static void onRewardEarnedWatch(ExtendedRewardCallback self, EarnedReward rewardItem) {
                RewardCallbackHelper.onRewardEarnedDefault(self, rewardItem);
            }
        }
    }

    /**
     * Creates the AdRecord whose key goes into the verification data; the constructor installs
     * DefaultAdSupplier, and a null supplier skips the record.
     */
    public AdSupplier adSupplier;

    /**
     * Receives events when no per-show callback is set.
     */
    public final RewardCallback callback;
    /**
     * Preloaded by checkClickLimit and handed to the reward dialog by finishReward.
     */
    public BaseAdController fallbackAd;
    /**
     * Set as soon as a load starts, so non-null does not mean ready; isAdReady also checks for the
     * attached RewardVideoAd.
     */
    public RewardAdSession loadedAd;
    /**
     * Set by each showLoadedAd and cleared by RewardAdListener after dismissal.
     */
    public RewardCallback currentCallback;
    public String userId;
    /**
     * Listeners for onAdStateChanged; addCallback keeps each one only once.
     */
    public final ArrayList<RewardCallback> callbacks = new ArrayList<>();
    public AdManager nativeAd;

    public BaseRewardAd(Activity activity, RewardCallback callback) {
        super(activity);
        this.callback = callback;
        setAdSupplier(new DefaultAdSupplier());
    }

    /**
     * These static accessors let RewardAdListener read and change this controller's state.
     */
    public static final void reportRewardStart(BaseRewardAd rewardAd) {
        rewardAd.reportAdRequest();
    }

    public static final RewardAdSession getLoadedAd(BaseRewardAd rewardAd) {
        return rewardAd.loadedAd;
    }

    public static final AdSupplier getAdSupplier(BaseRewardAd rewardAd) {
        return rewardAd.adSupplier;
    }

    public static final RewardCallback getCallback(BaseRewardAd rewardAd) {
        return rewardAd.callback;
    }

    public static final RewardCallback getCurrentCallback(BaseRewardAd rewardAd) {
        return rewardAd.currentCallback;
    }

    public static final String getUserId(BaseRewardAd rewardAd) {
        return rewardAd.userId;
    }

    public static final void dispatchListeners(BaseRewardAd rewardAd) {
        rewardAd.dispatchStateChanged();
    }

    public static final void setLoadedAd(BaseRewardAd rewardAd, RewardAdSession loadedAd) {
        rewardAd.loadedAd = loadedAd;
    }

    public static final void setCurrentCallback(BaseRewardAd rewardAd, RewardCallback currentCallback) {
        rewardAd.currentCallback = currentCallback;
    }

    public final void setAdSupplier(AdSupplier supplier) {
        adSupplier = supplier;
    }

    public final void setFallbackAd(BaseAdController fallbackAd) {
        this.fallbackAd = fallbackAd;
    }

    public final BaseAdController getFallbackAd() {
        return fallbackAd;
    }

    /**
     * When false, failed click checks show no wait toast.
     */
    public boolean showWaitTips = true;

    public final void setShowWaitTips(boolean show) {
        showWaitTips = show;
    }

    /**
     * The user id the server-side verification carries. Empty IDs and the current ID are ignored.
     * A new ID drops the held ad first, so loadAdIfAllowed starts a fresh load with that ID.
     */
    public final void setUserId(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            if (!Objects.equals(userId, this.userId)) {
                this.userId = userId;
                destroy();
                loadAdIfAllowed();
            }

        }
    }

    /**
     * The native controller whose ad is shown in a NativeAdDialog with this controller's ads.
     */
    public final void attachNativeAd(AdManager nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean hasAdUnitId() {
        // Both the user id and the base unit ID must be present.
        return !TextUtils.isEmpty(userId) && super.hasAdUnitId();
    }

    /**
     * consumeBreakNoticePending runs before the click check, so a pending break notice is used up
     * even when the check fails and nothing shows. With nativeAdShow the break dialog is skipped.
     * Otherwise a pending notice shows InterstitialAdBreakDialog first, and the ad shows only from
     * that dialog's callback.
     */
    public final void showAdOrReward(int place, Object extra, boolean nativeAdShow, RewardCallback callback) {
        this.place = place;
        boolean reloadAd = consumeBreakNoticePending();
        if (!checkClickLimit())
            return;

        if (nativeAdShow) {
            AdManager nativeAd = this.nativeAd;
            if (nativeAd != null && nativeAd.isAdEnabled()) {
                NativeAdHolder cache = nativeAd.takeNativeAd();
                if (cache != null) {
                    NativeAdDialog dialog = new NativeAdDialog(getLiveActivity());
                    dialog.showAd(nativeAd, cache);
                    RewardAdSession adObject = loadedAd;
                    // checkClickLimit has just passed, which it does only while a session is held.
                    Objects.requireNonNull(adObject);
                    adObject.setNativeAdDialog(dialog);
                }
            }
            showLoadedAd(extra, callback);
        } else if (reloadAd) {
            new InterstitialAdBreakDialog(getLiveActivity(), () -> {
                showLoadedAd(extra, callback);
            }).show();
        } else {
            showLoadedAd(extra, callback);
        }

    }

    public final void showLoadedAd(Object extra, RewardCallback rewardCallback) {
        // Replaced even when nothing is shown, so a call with no ready ad still discards the
        // previous per-show callback.
        this.currentCallback = rewardCallback;
        RewardAdSession ad = loadedAd;
        if (ad != null) {
            ad.setExtra(extra);
            RewardVideoAd rewardedAd = ad.getRewardedAd();
            if (rewardedAd != null) {
                onAdShown();
                // Shown on the screen in front (the game or web screen when it set itself with
                // setActivityRef); the session's dialogs open there too.
                Activity activity = getLiveActivity();
                ad.setActivity(activity);
                setShowing(true);
                // The earned reward goes to the per-show callback if set, else to the constructor
                // callback.
                rewardedAd.show(activity, rewardItem -> {
                    dispatchReward(rewardItem);
                });
            }
        }
    }

    private void dispatchReward(EarnedReward rewardItem) {
        if (currentCallback != null)
            currentCallback.onRewardEarned(rewardItem);
        else if (callback != null)
            callback.onRewardEarned(rewardItem);
    }

    /**
     * Returns true only when a new session was created. A held valid session, a refused base check
     * or a failed creation all give false.
     */
    @Override
    public boolean loadAdIfAllowed() {
        if (!super.loadAdIfAllowed())
            return false;
        releaseExpiredAd();
        if (loadedAd == null) {
            RewardAdSession ad = createAndLoadAd();
            // Stored even when null, which happens when starting the load threw.
            this.loadedAd = ad;
            if (ad != null) {
                return true;
            }
        }

        return false;
    }

    private void releaseExpiredAd() {
        RewardAdSession ad = loadedAd;
        if (ad != null && !ad.isValid()) {//如果过期了直接释放
            loadedAd = null;
        }
    }

    /**
     * Passes only when a session holds a loaded rewarded ad. With no session it starts a load,
     * refreshing the ad config first when the unit ID is empty, and shows the wait toast. A
     * session that is still loading only gets the toast, with no second load. On success the
     * native and fallback controllers are preloaded.
     */
    @Override
    public boolean checkClickLimit() {
        if (!super.checkClickLimit())
            return false;
        releaseExpiredAd();
        RewardAdSession adObject = loadedAd;
        if (adObject == null) {
            if (TextUtils.isEmpty(getAdUnitId())) {
                getAdConfig().refresh();
            }

            loadAdIfAllowed();
            showWaitTipsIfEnabled();
            return false;
        } else {
            if (adObject.getRewardedAd() == null) {
                showWaitTipsIfEnabled();
                return false;
            }
        }

        AdManager nativeAd = this.nativeAd;
        if (nativeAd != null)
            nativeAd.loadAdIfAllowed();

        BaseAdController fallback = this.fallbackAd;
        if (fallback != null)
            fallback.loadAdIfAllowed();

        return true;
    }

    public final void showWaitTipsIfEnabled() {
        if (showWaitTips)
            TelviLiaApp.getInstance(getLiveActivity()).showToastById(R.string.ad_reward_wait_tips);
    }

    @Override
    public void showAd(int place) {
        // Shown with the native ad and without a per-show callback.
        showAdOrReward(place, null, true, null);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping the session lets the next loadAdIfAllowed start a fresh load, which setUserId
        // relies on.
        loadedAd = null;
    }

    public final void addCallback(RewardCallback callback) {
        if (!callbacks.contains(callback))
            callbacks.add(callback);
    }

    public final void removeCallback(RewardCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Counts the click and reports the operation with code 3 for the current place.
     */
    public final void reportAdRequest() {
        getCountUtils().recordClick(this);
        UserAccountService.reportAdOperate(getHostActivity(), getPlace(), 3);
    }

    /**
     * Ready means a RewardVideoAd has arrived, not just that a load is pending; expired sessions
     * are dropped first.
     */
    public boolean isAdReady() {
        releaseExpiredAd();
        RewardAdSession adObject = loadedAd;
        return (adObject != null ? adObject.getRewardedAd() : null) != null;
    }

    /**
     * Returns the session at once while the load runs asynchronously. Any exception while building
     * the request or starting the load, including a null unit ID, gives null.
     */
    public final RewardAdSession createAndLoadAd() {

        RewardAdSession adObject = new RewardAdSession(getHostActivity(), this);
        adObject.setPlace(getPlace());

        try {
            LoadRequest.Builder builder = new LoadRequest.Builder();
            AdRequestHelper.configure(getHostActivity(), builder);
            LoadRequest request = builder.build();
            Activity activity = getHostActivity();
            String adUnitId = getAdUnitId();
            Objects.requireNonNull(adUnitId);
            RewardVideoAd.load(activity, adUnitId, request, new RewardVideoLoadCallback() {
                @Override
                public void onFailed(LoadError error) {
                    // On a failed load the session is dropped, so the next loadAdIfAllowed can retry; a
                    // newer session that replaced it is kept.
                    if (loadedAd == adObject) {
                        loadedAd = null;
                    }
                    BaseRewardAd.this.onAdFailedToLoad(error);
                    clearCallbacks();
                    dispatchStateChanged();
                }

                public void handleLoaded(RewardVideoAd rewardedAd) {
                    VerificationOptions.Builder options = new VerificationOptions.Builder();
                    // Verification uses the user id, so it must be set before a load completes.
                    String id = userId;
                    Objects.requireNonNull(id);
                    options.setId(id);
                    AdSupplier supplier = adSupplier;
                    if (supplier != null) {
                        adObject.setAdRecord(supplier.createAd());
                        AdRecord record = adObject.getAdRecord();
                        Objects.requireNonNull(record);
                        options.setData(record.getKey());
                    }

                    // The ad is configured before it is attached to the session, so isAdReady
                    // turns true only once verification and the content callback are set.
                    rewardedAd.setVerificationOptions(options.build());
                    rewardedAd.setImmersive(true);
                    rewardedAd.setContentCallback(new RewardAdListener(BaseRewardAd.this));
                    adObject.setRewardedAd(rewardedAd);
                    BaseRewardAd.this.onAdLoaded();
                    dispatchStateChanged();
                }

                @Override
                public void onLoaded(Object ad) {
                    this.handleLoaded((RewardVideoAd) ad);
                }
            });
            return adObject;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void dispatchStateChanged() {
        // Iterates over a copy, so listeners may add or remove callbacks during dispatch.
        for (RewardCallback listener : new ArrayList<>(this.callbacks)) {
            listener.onAdStateChanged();
        }

    }

    /**
     * Makes a new AdRecord for each loaded ad.
     */
    public interface AdSupplier {
        AdRecord createAd();
    }

    public final class DefaultAdSupplier implements AdSupplier {
        @Override
        public AdRecord createAd() {
            return new DefaultAdRecord();
        }
    }

    /**
     * Unlike isAdReady, this is true for a pending or expired session too, since nothing is
     * released here.
     */
    public boolean hasLoadedAd() {
        return loadedAd != null;
    }
}
