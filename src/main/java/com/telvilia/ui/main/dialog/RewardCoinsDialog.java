/*
 * Shows the coins just earned and, when a reward-ad manager is given, offers to watch another ad
 * for more. The claim row calls requestReward, which clears rewardAd, asks the manager to show an
 * ad or reward, and dismisses this dialog. The anonymous callback keeps the loaded session; once
 * the ad is dismissed, it either raises the session's coins, shows a plain coins dialog, or shows
 * RewardCancelDialog. onDismiss may start a follow-up ad through rewardAd and then calls any
 * listener set by callers.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.ad.BaseAdController;
import com.telvilia.databinding.DialogRewardCoinsBinding;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.base.BindDialog;

import java.util.Locale;

import unnamed.BaseRewardAd;
import unnamed.EarnedReward;
import unnamed.RewardAdSession;

public final class RewardCoinsDialog extends BindDialog<DialogRewardCoinsBinding> implements DialogInterface.OnDismissListener {
    /**
     * The current amount. setCoins sets it, and it is added to the session's coins after a second
     * reward.
     */
    public int coins;
    public DialogInterface.OnDismissListener dismissListener;
    public final int placement;
    public BaseAdController rewardAd;
    public final BaseRewardAd adManager;

    public RewardCoinsDialog(Activity activity, int placement, BaseAdController rewardAd, BaseRewardAd adManager) {
        super(activity);
        this.placement = placement;
        this.rewardAd = rewardAd;
        this.adManager = adManager;
    }

    public static final void dismissOnClick(RewardCoinsDialog rewardCoinsDialog, View view) {
        rewardCoinsDialog.dismiss();
    }

    public static final void claimOnClick(RewardCoinsDialog rewardCoinsDialog, View view) {
        rewardCoinsDialog.requestReward();
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    public final void requestReward() {
        // Cleared before dismiss() below, so onDismiss does not start its follow-up ad while the
        // claimed ad runs.
        this.rewardAd = null;
        BaseRewardAd manager = this.adManager;
        if (manager != null) {
            // The claimed ad uses placement -1 with the current coins, unlike the follow-up ad in
            // onDismiss, which uses this.placement.
            manager.showAdOrReward(-1, this.coins, false, new BaseRewardAd.ExtendedRewardCallback() {
                // Holds the session from onAdLoaded until onAdDismissed has handled it.
                public RewardAdSession loadedAd;

                @Override
                public RewardAdSession getRewardAd() {
                    return this.loadedAd;
                }

                @Override
                public void onAdClosed() {
                    BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.onDismissDefault(this);
                }

                @Override
                public void onRewardEarned(EarnedReward adReward) {
                    BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.onRewardEarnedWatch(this, adReward);
                }

                @Override
                public void onAdLoaded(RewardAdSession session) {
                    this.loadedAd = session;
                }

                @Override
                public void onAdDismissed() {
                    RewardAdSession session = this.getRewardAd();
                    if (session != null) {
                        RewardCoinsDialog rewardCoinsDialog = RewardCoinsDialog.this;
                        BaseAdController baseAdController = null;
                        // A null reward item means the ad ended without a reward: the cancel
                        // dialog is shown and the stored count is incremented.
                        if (session.getRewardItem() != null) {
                            if (session.getCoins() > 0) {
                                // Example: session coins 30 and this.coins 20 set the session to
                                // 50. The session then shows its reward dialog with this dialog's
                                // placement and a null controller, so no follow-up ad is started.
                                session.setCoins(session.getCoins() + rewardCoinsDialog.coins);
                                session.showRewardDialog(rewardCoinsDialog.placement, baseAdController);
                            } else {
                                // When the session holds no coins, it is marked closed and a new
                                // dialog shows only this dialog's coins.
                                session.setClosed(true);
                                // No manager, so the new dialog has no button for more coins.
                                new RewardCoinsDialog(rewardCoinsDialog.getActivity(), rewardCoinsDialog.placement, baseAdController, null)
                                        .showWithoutClaim(rewardCoinsDialog.coins);
                            }
                        } else {
                            new RewardCancelDialog(rewardCoinsDialog.getActivity()).show();
                            TelviLiaStorage.Companion.incrementMoreCount(rewardCoinsDialog.getActivity());
                        }
                    }
                    // Drops the handled session
                    onAdLoaded(null);
                }

                @Override
                public String getWatchPath() {
                    return "/ad/watch1";
                }

                @Override
                public void onAdShowed(RewardAdSession session) {
                    BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.recordWatch(this, session);
                }
            });
        }
        // Runs whether or not a manager exists; without one, the click only closes the dialog.
        this.dismiss();
    }

    public final void setCoins(int coins) {
        this.coins = coins;
        DialogRewardCoinsBinding dialogRewardCoinsBinding = this.getBinding();
        if (dialogRewardCoinsBinding != null) {
            // Zero hides the count; any other value shows it signed, for example 15 becomes "+15".
            if (coins == 0) {
                dialogRewardCoinsBinding.coinsCountText.setVisibility(View.GONE);
            } else {
                dialogRewardCoinsBinding.coinsCountText.setVisibility(View.VISIBLE);
                dialogRewardCoinsBinding.coinsCountText.setText(String.format(Locale.getDefault(), "+%d", coins));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRewardCoinsBinding dialogRewardCoinsBinding = this.getBinding();
        if (dialogRewardCoinsBinding != null) {
            dialogRewardCoinsBinding.coinsGetButton.setOnClickListener(view -> dismissOnClick(this, view));
            dialogRewardCoinsBinding.coinsMoreLayout.setOnClickListener(view -> claimOnClick(this, view));
        }
        // Registers this class through the base method. The override below only stores a caller's
        // listener, so the follow-up logic in onDismiss always runs.
        super.setOnDismissListener(this);
        // A setCoins call made before onCreate may find no binding. Calling it again here puts the
        // stored count into the views.
        this.setCoins(this.coins);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        BaseAdController controller = this.rewardAd;
        // A follow-up ad starts only when a controller remains and checkClickLimit allows it. The
        // break-notice flag is set before the ad is requested.
        if (controller != null && controller.checkClickLimit()) {
            controller.setBreakNoticePending(true);
            // BaseRewardAd controllers go through showAdOrReward with a no-op callback; other
            // controllers use showAd with the same placement.
            if (controller instanceof BaseRewardAd) {
                ((BaseRewardAd)controller).showAdOrReward(this.placement, null, false, BaseRewardAd.NoOpRewardCallback.INSTANCE);
            } else {
                controller.showAd(this.placement);
            }
        }
        DialogInterface.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
    }

    public final void showClaimable(int coins) {
        this.setCoins(coins);
        // show() comes before the view changes, because it runs onCreate on the first showing.
        // Then gameCountText is revealed, and the claim row appears only when a manager exists.
        this.show();
        DialogRewardCoinsBinding dialogRewardCoinsBinding = this.getBinding();
        if (dialogRewardCoinsBinding != null) {
            dialogRewardCoinsBinding.gameCountText.setVisibility(View.VISIBLE);
            dialogRewardCoinsBinding.coinsMoreLayout.setVisibility(this.adManager == null ? View.GONE : View.VISIBLE);
        }
    }

    public final void showWithoutClaim(int coins) {
        this.setCoins(coins);
        this.show();
        DialogRewardCoinsBinding dialogRewardCoinsBinding = this.getBinding();
        if (dialogRewardCoinsBinding != null) {
            // Unlike showClaimable, this leaves gameCountText as the layout sets it. The claim row
            // still depends on the manager being non-null.
            dialogRewardCoinsBinding.coinsMoreLayout.setVisibility(this.adManager == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }
}
