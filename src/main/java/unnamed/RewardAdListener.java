/*
 * Content callback that BaseRewardAd attaches to each loaded RewardVideoAd. It relays show, click,
 * dismiss and show-failure events to the per-show callback, falling back to the constructor
 * callback, and updates the controller's held session and showing flag.
 */
package unnamed;

public final class RewardAdListener extends ContentCallback {
    public final BaseRewardAd rewardAd;

    public RewardAdListener(BaseRewardAd rewardAd) {
        super();
        this.rewardAd = rewardAd;
    }

    @Override
    public void onAdImpression() {

    }

    @Override
    public void onAdShowed() {
        // Show events are dropped when no session is held.
        RewardAdSession adObject = BaseRewardAd.getLoadedAd(rewardAd);
        if (adObject != null) {
            BaseRewardAd.RewardCallback callback = BaseRewardAd.getCurrentCallback(rewardAd);
            if (callback != null) {
                callback.onAdShowed(adObject);
                return;
            }
            callback = BaseRewardAd.getCallback(rewardAd);
            if (callback != null)
                callback.onAdShowed(adObject);
        }
    }

    @Override
    public void onAdClicked() {
        // A click is reported as an ad request.
        BaseRewardAd.reportRewardStart(rewardAd);
    }

    /**
     * The callback finishes the reward first. The session is then cleared, which lets
     * loadAdIfAllowed start the next load, and only after that is the per-show callback reset and
     * listeners told.
     */
    @Override
    public void onAdDismissed() {
        rewardAd.setShowing(false);
        BaseRewardAd.RewardCallback callback = BaseRewardAd.getCurrentCallback(rewardAd);
        if (callback != null || (callback = BaseRewardAd.getCallback(rewardAd)) != null) {
            callback.onAdDismissed();
        }
        BaseRewardAd.setLoadedAd(rewardAd, null);
        rewardAd.loadAdIfAllowed();
        BaseRewardAd.setCurrentCallback(rewardAd, null);
        BaseRewardAd.dispatchListeners(rewardAd);
    }

    /**
     * Unlike dismissal, a failed show starts no reload, keeps currentCallback and does not notify
     * listeners.
     */
    @Override
    public void onAdFailedToShow(AdErrorInfo error) {
        rewardAd.setShowing(false);
        BaseRewardAd.setLoadedAd(rewardAd, null);
        BaseRewardAd.RewardCallback callback = BaseRewardAd.getCurrentCallback(rewardAd);
        if (callback == null) {
            callback = BaseRewardAd.getCallback(rewardAd);
            if (callback == null) {
                return;
            }
        }

        callback.onAdClosed();
    }
}
