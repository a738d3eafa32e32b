package unnamed;

import android.app.Activity;

import com.telvilia.ad.BaseAdController;
import com.telvilia.ui.main.dialog.NativeAdDialog;
import com.telvilia.ui.main.dialog.RewardCoinsDialog;

/**
 * One rewarded-ad load and its show: made when the load starts (the SDK ad is attached when it
 * completes), then filled by the show with its extra, the earned reward and the coins the server
 * grants for the watch.
 */
public final class RewardAdSession {
    /** A loaded ad older than this is no longer shown. */
    public static final long VALID_MILLIS = 60 * 60 * 1000L;

    public final BaseRewardAd owner;
    public Activity activity;

    /** The place the ad is shown at (the place id the reports carry). */
    public int place;

    public RewardVideoAd rewardedAd;
    public long loadedTime;
    public Object extra;
    public EarnedReward rewardItem;
    public int coins;

    /** The reward of this show has been handled. */
    public boolean closed;

    public AdRecord adRecord;
    public NativeAdDialog nativeAdDialog;

    public RewardAdSession(Activity activity, BaseRewardAd owner) {
        this.activity = activity;
        this.owner = owner;
    }

    public BaseRewardAd getOwner() {
        return owner;
    }

    /**
     * The activity the ad is shown on; its dialogs open there.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public RewardVideoAd getRewardedAd() {
        return rewardedAd;
    }

    public void setRewardedAd(RewardVideoAd rewardedAd) {
        this.rewardedAd = rewardedAd;
        this.loadedTime = System.currentTimeMillis();
    }

    /**
     * A session still loading is valid; a loaded one for an hour.
     */
    public boolean isValid() {
        return rewardedAd == null || System.currentTimeMillis() - loadedTime < VALID_MILLIS;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public EarnedReward getRewardItem() {
        return rewardItem;
    }

    public void setRewardItem(EarnedReward rewardItem) {
        this.rewardItem = rewardItem;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public AdRecord getAdRecord() {
        return adRecord;
    }

    public void setAdRecord(AdRecord adRecord) {
        this.adRecord = adRecord;
    }

    public void setNativeAdDialog(NativeAdDialog nativeAdDialog) {
        this.nativeAdDialog = nativeAdDialog;
    }

    /**
     * Shows the granted coins and closes the session. The given controller's ad is shown when the
     * dialog closes (see RewardCoinsDialog.onDismiss).
     */
    public void showRewardDialog(int place, BaseAdController fallback) {
        setClosed(true);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RewardCoinsDialog(activity, place, fallback, null).showClaimable(coins);
    }
}
