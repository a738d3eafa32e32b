/*
 * Runs the coins page: it shows the balance, a slot machine whose spins are gated by a tap ad, a
 * reward video button and several shortcut buttons, and keeps them current from broadcasts and ad
 * callbacks. onViewCreated wires the click listeners, creates the tap ad loader and the reward
 * video manager if they do not exist yet, and then fills the views from the base config. Broadcast
 * actions listed by getReceiverActions arrive in onReceiveAction, which sends each one to the
 * matching update method. The slot machine reports spin progress through the OnLuckDrawCallBack
 * methods, and a positive gain opens a reward dialog whose dismissal restarts the spin timer. The
 * button-drawing methods and the click handler share the fields spinCountText, pendingTapAdRetry
 * and pendingVideoAdRetry, and onDestroy tears down both ad objects.
 */
package com.telvilia.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvilia.TelviLiaApp;
import com.telvilia.ad.BaseAdController;
import com.telvilia.databinding.FragmentMainCoinsBinding;
import com.telvilia.databinding.ViewMainCoinsItemBtnBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.base.BaseFragment;
import com.telvilia.ui.base.BindFragment;
import com.telvilia.ui.game.GameActivity;
import com.telvilia.ui.invite.InvitationActivity;
import com.telvilia.ui.login.LoginLinkActivity;
import com.telvilia.ui.main.RewardAdManager;
import com.telvilia.ui.main.TelviLiaMainActivity;
import com.telvilia.ui.main.dialog.CoinsTapTipsDialog;
import com.telvilia.ui.main.dialog.RewardCoinsDialog;
import com.telvilia.ui.main.slotmachine.MySlotMachine;
import com.telvilia.ui.nice.NiceTelSetActivity;
import com.telvilia.ui.pay.ProductActivityK;
import com.common.net.bean.SpinInfoResult;
import com.common.net.bean.SpingainResult;

import freecall.phone.free.call.wifi.calling.R;

import java.util.Arrays;
import java.util.Locale;

import unnamed.AdConfig;
import unnamed.AdListenerAdapter;
import unnamed.AdManager;
import unnamed.AdPlacementProvider;
import unnamed.AppLauncher;
import unnamed.BaseRewardAd;
import unnamed.BaseRewardAd.ExtendedRewardCallback;
import unnamed.BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper;
import unnamed.BroadcastUtils;
import unnamed.DensityUtils;
import unnamed.EarnedReward;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoneyFormatter;
import unnamed.OnLuckDrawCallBack;
import unnamed.ProbabilityUtils;
import unnamed.RewardAdSession;
import unnamed.RewardUtils;
import unnamed.SpinReporterProvider;
import unnamed.StatusBarUtils;
import unnamed.UserAccountService;

/**
 * The class serves as both the reward ad callback and the slot machine listener, so every ad event
 * and spin event ends up in one of its methods, and each of those methods reads the binding fresh
 * and null-checks it before touching views.
 */
public final class CoinsFragment extends BindFragment<FragmentMainCoinsBinding> implements ExtendedRewardCallback, OnLuckDrawCallBack {

    /**
     * Holds the last session passed to onAdLoaded and stays null until the first load. getRewardAd
     * hands it to the shared helper defaults.
     */
    public RewardAdSession currentAd;
    /**
     * Reward video manager. It is created at most once in onViewCreated while it is null, and set
     * back to null in onDestroy, so every use checks it for null first.
     */
    public RewardAdManager rewardVideoAd;
    /**
     * Tap ad that gates each spin. Its listener, set in onViewCreated, starts the slot machine
     * when the ad finishes and redraws the tap button on every state change.
     */
    public AdPlacementProvider tapAd;
    /**
     * Created on the first click of the info icon that has an activity, then reused for later
     * clicks.
     */
    public CoinsTapTipsDialog tapTipsDialog;
    /**
     * Set by updateTapButton whenever the tap label shows the retry text. The next accepted tap
     * click reloads the ad once and clears the flag.
     */
    public boolean pendingTapAdRetry;
    /**
     * Set by updateRewardVideoButton when the video label shows the retry text. The next reward
     * video click reloads the ad after showing it and clears the flag.
     */
    public boolean pendingVideoAdRetry;
    /**
     * Holds the "remains/total" text built in updateSpinInfo, for example "3/10". updateTapButton
     * leaves the tap button unchanged while this is null or empty.
     */
    public String spinCountText;

    /**
     * Static bridge that the tap ad listener's anonymous class calls to redraw the tap button.
     */
    public static final void refreshTapButton(CoinsFragment coinsFragment) {
        coinsFragment.updateTapButton();
    }

    public CoinsFragment() {
        super();
    }

    /**
     * Shows "0" and the caller-id button when no UserInfo exists. Otherwise it shows the formatted
     * balance and shows the caller-id button only while authtel is empty. It does nothing when the
     * view is not bound.
     */
    private void updateBalanceView() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            UserInfo mInstance = UserInfo.getInstance(fragmentMainCoinsBinding.scrollView.getContext());
            if (mInstance == null) {
                fragmentMainCoinsBinding.textCoins.setText("0");
                fragmentMainCoinsBinding.coinsCallerId.getRoot().setVisibility(View.VISIBLE);
                return;
            }
            fragmentMainCoinsBinding.textCoins.setText(MoneyFormatter.format(mInstance.balance));
            fragmentMainCoinsBinding.coinsCallerId.getRoot().setVisibility(TextUtils.isEmpty(mInstance.authtel) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns null until onAdLoaded has stored a session.
     */
    @Override
    public RewardAdSession getRewardAd() {
        return this.currentAd;
    }

    /**
     * Uses the helper's default watch path, so this fragment adds nothing of its own to it.
     */
    @Override
    public String getWatchPath() {
        return ExtendedRewardHelper.getWatchPathDefault(this);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
        ExtendedRewardHelper.onDismissDefault(this);
    }

    /**
     * Returns false. onViewCreated instead sets barView's height to the status bar height.
     */
    @Override
    public boolean shouldApplyPadding() {
        return false;
    }

    /**
     * These seven actions are the only ones routed to onReceiveAction. action:user_change and
     * action:cache_ad act on the ad objects, and the other five redraw views.
     */
    @Override
    public String[] getReceiverActions() {
        return new String[]{"action:user_info_update", "action:user_info_update_start", "action:user_info_update_end", "action:ad_unit_update", "action:value_config_update", "action:user_change", "action:cache_ad"};
    }

    @Override
    public void onReceiveAction(String action, Intent intent) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The base class sees each action first. The switch then adds this page's handling, and
        // any action not listed here does nothing further.
        super.onReceiveAction(action, intent);
        switch (action) {
            // Both the start and the end action just re-read
            // UserAccountService.isUpdatingUserInfo, so the progress bar follows the service's
            // state rather than which action arrived.
            case "action:user_info_update_start", "action:user_info_update_end" -> {
                updateBarVisibility();
            }

            case "action:user_info_update" -> {
                updateBalanceView();
            }

            case "action:ad_unit_update" -> {
                updateAdUnits();
            }

            case "action:value_config_update" -> {
                // A config change redraws the counter labels, the spin interval and the reward
                // video button, and then the promotion row.
                updateConfigViews();
                updatePromotionVisibility();
            }

            case "action:cache_ad" -> {
                // Asks each ad to load if its own rules allow it. Either ad can be null before
                // onViewCreated or after onDestroy, so each is checked separately.
                BaseRewardAd baseRewardAd = this.rewardVideoAd;
                if (baseRewardAd != null) {
                    baseRewardAd.loadAdIfAllowed();
                }
                AdPlacementProvider tapAdLoader = this.tapAd;
                if (tapAdLoader != null) {
                    tapAdLoader.loadAdIfAllowed();
                }
            }

            case "action:user_change" -> {
                // After a user change, the reward ad gets the new user id, and null is passed
                // through when there is no base data.
                BaseRewardAd baseRewardAd2 = this.rewardVideoAd;
                if (baseRewardAd2 != null) {
                    BaseDataTable baseData = getBaseData();
                    baseRewardAd2.setUserId(baseData != null ? baseData.userid : null);
                }
                FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
                if (fragmentMainCoinsBinding != null) {
                    MySlotMachine mySlotMachine = fragmentMainCoinsBinding.slotMachine;
                    BaseDataTable baseData2 = getBaseData();
                    String str = baseData2 != null ? baseData2.userid : null;
                    // The slot machine is never given null: a missing user id becomes the empty
                    // string.
                    if (str == null) {
                        str = "";
                    } else {
                        Intrinsics.checkNotNull(str);
                    }
                    mySlotMachine.setUserId(str);
                }
            }
        }
    }

    @Override
    public void onViewClick(View v) {
        // Most buttons first call isInvalidAccount(true) and stop when it returns true. The mine
        // button and the promotion button skip that check, and the tap button runs it only after
        // scrolling.
        Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case R.id.coins_aircall_app -> {
                Context context = getContext();
                if (context != null) {
                    // Opens another installed app by its package name through AppLauncher.
                    AppLauncher.openApp(context, "freecall.international.phone.free.call.wifi.calling");
                }
            }

            case R.id.coins_caller_id -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                // Opens LoginLinkActivity only when UserInfo exists and authtel is empty. If a
                // phone number is already set, the click does nothing.
                Context context = getContext();
                if (context != null) {
                    UserInfo mInstance = UserInfo.getInstance(context);
                    if (mInstance != null) {
                        Intrinsics.checkNotNull(mInstance);
                        if (TextUtils.isEmpty(mInstance.authtel)) {
                            startActivity(new Intent(context, LoginLinkActivity.class));
                        }
                    }
                }
            }
            case R.id.coins_check_in -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
                if (fragmentMainCoinsBinding != null) {
                    // When ensureSpinInfo returns true the click ends here. Otherwise a broadcast
                    // asks another listener to handle the sign-in.
                    if (fragmentMainCoinsBinding.slotMachine.ensureSpinInfo()) {
                        return;
                    }
                    BroadcastUtils.sendAction(fragmentMainCoinsBinding.slotMachine.getContext(), "action:click_sign_in");
                    return;
                }
                return;
            }
            case R.id.coins_game -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                startActivity(new Intent(getActivity(), GameActivity.class));
            }
            case R.id.coins_invite_friend -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    InvitationActivity.Companion.start(activity, true);
                }
            }
            case R.id.coins_recharge -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                startActivity(new Intent(getActivity(), ProductActivityK.class));
            }
            case R.id.coins_reward_video -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
                if (fragmentMainCoinsBinding != null) {
                    // A null spin info means the slot machine has not loaded its counts yet, so
                    // the click is ignored without any message.
                    SpinInfoResult spinInfo = fragmentMainCoinsBinding.slotMachine.getSpinInfo();
                    if (spinInfo == null) {
                        return;
                    }
                    // rewardadrm is the remaining count shown on the button as "(rm/max)". At
                    // "(0/5)" the click shows turn_no_count instead of an ad.
                    if (spinInfo.rewardadrm <= 0) {
                        TelviLiaApp.getInstance(getContext()).showToastById(R.string.turn_no_count);
                        return;
                    }
                    Context context = fragmentMainCoinsBinding.slotMachine.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // While the storage reports a reward wait, only a toast is shown. onAdShowed
                    // writes the reward time into the same storage.
                    if (TelviLiaStorage.Companion.isRewardWaiting(context)) {
                        TelviLiaApp.getInstance(fragmentMainCoinsBinding.slotMachine.getContext()).showToastById(R.string.reward_wait_tips);
                        return;
                    }
                    // Shows the reward video (placement 3) and, if a retry label was showing,
                    // reloads the ad once. After that the button is redrawn.
                    RewardAdManager rewardAdLoader = this.rewardVideoAd;
                    if (rewardAdLoader != null) {
                        rewardAdLoader.showAd(3);
                        if (this.pendingVideoAdRetry) {
                            rewardAdLoader.reloadAd();
                            this.pendingVideoAdRetry = false;
                        }
                    }
                    // Redraws the button right after showAd, so that its enabled state and label
                    // reflect the ad's new state.
                    updateRewardVideoButton();
                    return;
                }
                return;
            }
            case R.id.coins_surprise -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                Context context = getContext();
                if (context != null) {
                    UserInfo mInstance = UserInfo.getInstance(context);
                    if (mInstance != null) {
                        Intrinsics.checkNotNull(mInstance);
                        startActivity(new Intent(context, NiceTelSetActivity.class));
                    }
                }
            }
            case R.id.coins_tap -> {
                FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
                if (fragmentMainCoinsBinding != null) {
                    // Scrolls to the top before any other check, so the slot
                    // machine comes into view even when the account check or a later guard stops
                    // the tap.
                    fragmentMainCoinsBinding.scrollView.fullScroll(View.FOCUS_UP);
                    if (isInvalidAccount(true)) {
                        return;
                    }
                    // A tap during a running spin is ignored, and the button is already disabled
                    // in that state by updateTapButton.
                    if (fragmentMainCoinsBinding.slotMachine.isSpinBusy()) {
                        return;
                    }
                    Context context = fragmentMainCoinsBinding.scrollView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // The popup decision is made before the ad checks. When spinpopup is 0 it also
                    // requests a config refresh, even if the tap is then stopped.
                    boolean shouldShowSpinPopup = shouldShowSpinPopup(context);
                    // When tap ads are disabled, the ad config is refreshed so that a later tap
                    // can see new settings, and a tip explains why nothing happened.
                    if (!RewardUtils.isAdEnabled(this.tapAd)) {
                        AdConfig.getInstance(fragmentMainCoinsBinding.scrollView.getContext()).refresh();
                        RewardUtils.showAdDisabledTips(fragmentMainCoinsBinding.scrollView.getContext());
                        return;
                    }
                    AdPlacementProvider tapAdLoader = this.tapAd;
                    // checkClickLimit returning false stops the tap, and the redraw makes the
                    // button reflect the ad's current state. A null tap ad skips this check.
                    if (tapAdLoader != null && !tapAdLoader.checkClickLimit()) {
                        updateTapButton();
                        return;
                    }
                    // The ad is reloaded once only when the label was showing the retry text. The
                    // flag is cleared whether or not an ad object exists.
                    if (this.pendingTapAdRetry) {
                        BaseAdController tapAdBase = this.tapAd;
                        if (tapAdBase != null) {
                            tapAdBase.reloadAd();
                        }
                        this.pendingTapAdRetry = false;
                    }
                    // Hands the spin to the slot machine and passes the popup decision through.
                    // The tap ad listener's onAdFinished calls startSpin.
                    fragmentMainCoinsBinding.slotMachine.spin(shouldShowSpinPopup);
                    return;
                }
                return;
            }
            case R.id.image_info -> {
                if (isInvalidAccount(true)) {
                    return;
                }
                // A missing activity ends the click before a dialog is created, so tapTipsDialog
                // stays null for the next attempt.
                if (this.tapTipsDialog == null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    } else {
                        this.tapTipsDialog = new CoinsTapTipsDialog(activity);
                    }
                }
                FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
                if (fragmentMainCoinsBinding != null) {
                    CoinsTapTipsDialog coinsTapTipsDialog = this.tapTipsDialog;
                    Intrinsics.checkNotNull(coinsTapTipsDialog);
                    ImageView imageInfo = fragmentMainCoinsBinding.imageInfo;
                    Intrinsics.checkNotNullExpressionValue(imageInfo, "imageInfo");
                    // The tips dialog is anchored to the info icon.
                    coinsTapTipsDialog.showAt(imageInfo);
                }
            }
            case R.id.mine_btn -> {
                Context context = getContext();
                if (context != null) {
                    // The mine button only broadcasts action:click_mine and leaves the navigation
                    // to whoever receives it.
                    BroadcastUtils.sendAction(context, "action:click_mine");
                }
            }
        }
    }

    public final void updateBarVisibility() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            // INVISIBLE rather than GONE keeps the bar's layout space, so the coins row does not
            // shift while the user info is updating.
            fragmentMainCoinsBinding.barCoins.setVisibility(UserAccountService.isUpdatingUserInfo() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Draws the tap button from the tap ad state. During a busy spin the button is disabled and
     * its label left unchanged, and with no count text nothing changes. Otherwise the label shows
     * the plain count when the ad is ready or showing, a loading text while it loads, and a retry
     * text when there is none. Example: with "3/10", a loading ad and no ready ad, the button is
     * disabled and reads loading_str formatted with "3/10".
     */
    public final void updateTapButton() {
        AdPlacementProvider tapAdLoader = this.tapAd;
        if (tapAdLoader != null) {
            FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
            if (fragmentMainCoinsBinding != null) {
                if (fragmentMainCoinsBinding.slotMachine.isSpinBusy()) {
                    fragmentMainCoinsBinding.coinsTap.textCount.setEnabled(false);
                    fragmentMainCoinsBinding.coinsTap.getRoot().setEnabled(false);
                    return;
                }
                if (TextUtils.isEmpty(this.spinCountText)) {
                    return;
                }
                boolean adShowing = tapAdLoader.isShowing();
                boolean isReady = tapAdLoader.isReady();
                boolean isLoading = tapAdLoader.isLoading();
                // The button is enabled when the ad is ready, or when it is neither loading nor
                // showing, so the retry state stays clickable. Loading without ready, or showing
                // without ready, disables it.
                fragmentMainCoinsBinding.coinsTap.textCount.setEnabled(isReady || (!isLoading && !adShowing));
                // The root view copies the label's enabled state, so the whole row and its count
                // text always agree.
                fragmentMainCoinsBinding.coinsTap.getRoot().setEnabled(fragmentMainCoinsBinding.coinsTap.textCount.isEnabled());
                if (isReady || adShowing) {
                    fragmentMainCoinsBinding.coinsTap.textCount.setText(this.spinCountText);
                    return;
                }
                Resources resources = fragmentMainCoinsBinding.coinsTap.textCount.getContext().getResources();
                if (isLoading) {
                    String string = resources.getString(R.string.loading_str, this.spinCountText);
                    fragmentMainCoinsBinding.coinsTap.textCount.setText(string);
                } else {
                    // Only this branch arms the retry, which means only a click made while the
                    // retry text is showing reloads the tap ad.
                    this.pendingTapAdRetry = true;
                    String string2 = resources.getString(R.string.retry_str, this.spinCountText);
                    fragmentMainCoinsBinding.coinsTap.textCount.setText(string2);
                }
            }
        }
    }

    /**
     * Draws the reward video button and mirrors its label onto the game button. An empty
     * watchvalue hides both counts and the "(rm/max)" suffix and ends the method. Otherwise the
     * label is watchvalue when the ad is ready or showing. If hasLoadedAd is true it becomes
     * loading_str around watchvalue, and otherwise retry_str around watchvalue, which also arms
     * the video retry flag.
     */
    public final void updateRewardVideoButton() {
        RewardAdManager rewardAdLoader = this.rewardVideoAd;
        if (rewardAdLoader != null) {
            FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
            if (fragmentMainCoinsBinding != null) {
                BaseDataTable baseData = getBaseData();
                String watchValue = null;
                if (TextUtils.isEmpty(baseData != null ? baseData.watchvalue : null)) {
                    fragmentMainCoinsBinding.coinsRewardVideo.textCount.setVisibility(View.INVISIBLE);
                    fragmentMainCoinsBinding.coinsRewardVideo.textNameEx.setVisibility(View.GONE);
                    fragmentMainCoinsBinding.coinsGame.textCount.setVisibility(View.INVISIBLE);
                    return;
                }
                fragmentMainCoinsBinding.coinsRewardVideo.textCount.setVisibility(View.VISIBLE);
                fragmentMainCoinsBinding.coinsGame.textCount.setVisibility(View.VISIBLE);
                SpinInfoResult spinInfo = fragmentMainCoinsBinding.slotMachine.getSpinInfo();
                if (spinInfo == null) {
                    fragmentMainCoinsBinding.coinsRewardVideo.textNameEx.setVisibility(View.GONE);
                } else {
                    fragmentMainCoinsBinding.coinsRewardVideo.textNameEx.setVisibility(View.VISIBLE);
                    TextView textNameEx = fragmentMainCoinsBinding.coinsRewardVideo.textNameEx;
                    // With rewardadrm 2 and rewardadmax 5, the suffix reads "(2/5)". onAdShowed
                    // lowers rewardadrm locally, so the next redraw shows "(1/5)".
                    String str = String.format("(%d/%d)", Arrays.copyOf(new Object[]{Integer.valueOf(spinInfo.rewardadrm), Integer.valueOf(spinInfo.rewardadmax)}, 2));
                    Intrinsics.checkNotNullExpressionValue(str, "format(format, *args)");
                    textNameEx.setText(str);
                }
                boolean adShowing = rewardAdLoader.isShowing();
                boolean isAdReady = rewardAdLoader.isAdReady();
                boolean hasLoadedAd = rewardAdLoader.hasLoadedAd();
                // The button is enabled when the ad is ready, or when hasLoadedAd is false and no
                // ad is showing. hasLoadedAd without isAdReady therefore gives a disabled button
                // with the loading label.
                fragmentMainCoinsBinding.coinsRewardVideo.textCount.setEnabled(isAdReady || (!hasLoadedAd && !adShowing));
                fragmentMainCoinsBinding.coinsRewardVideo.getRoot().setEnabled(fragmentMainCoinsBinding.coinsRewardVideo.textCount.isEnabled());
                // When watchvalue is null at this point, the string resources are formatted with
                // an empty string.
                String remaincount = "";
                if (!isAdReady && !adShowing) {
                    Resources resources = fragmentMainCoinsBinding.coinsRewardVideo.textCount.getContext().getResources();
                    if (hasLoadedAd) {
                        BaseDataTable baseData2 = getBaseData();
                        if (baseData2 != null) {
                            watchValue = baseData2.watchvalue;
                        }
                        if (watchValue != null) {
                            Intrinsics.checkNotNull(watchValue);
                            remaincount = watchValue;
                        }
                        remaincount = resources.getString(R.string.loading_str, remaincount);
                    } else {
                        // Arms the retry that the next reward video click uses to reload the ad
                        // after showing it.
                        this.pendingVideoAdRetry = true;
                        BaseDataTable baseData2 = getBaseData();
                        if (baseData2 != null) {
                            watchValue = baseData2.watchvalue;
                        }
                        if (watchValue != null) {
                            Intrinsics.checkNotNull(watchValue);
                            remaincount = watchValue;
                        }
                        remaincount = resources.getString(R.string.retry_str, remaincount);
                    }
                } else {
                    BaseDataTable baseData2 = getBaseData();
                    if (baseData2 != null) {
                        watchValue = baseData2.watchvalue;
                    }
                    if (watchValue != null) {
                        Intrinsics.checkNotNull(watchValue);
                        remaincount = watchValue;
                    }
                }
                // The game button's count always carries the same text as the reward video button,
                // including the loading and retry labels.
                fragmentMainCoinsBinding.coinsRewardVideo.textCount.setText(remaincount);
                fragmentMainCoinsBinding.coinsGame.textCount.setText(remaincount);
            }
        }
    }

    /**
     * Refreshes the user info when the coins bar is tapped. A tap while the progress bar is
     * visible is ignored, so a second refresh does not start during the first. Without a binding
     * the bar check is skipped and only the account check applies.
     */
    public final void openCoinsPage() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            View barCoins = fragmentMainCoinsBinding.barCoins;
            Intrinsics.checkNotNullExpressionValue(barCoins, "barCoins");
            if (barCoins.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        if (isInvalidAccount(true)) {
            return;
        }
        // Both the activity and the base data it loads may be null here, and they are passed on
        // unchanged.
        UserAccountService.refreshUserInfo(getActivity(), BaseDataTable.getInstance(getActivity()));
    }

    @Override
    public void onAdLoaded(RewardAdSession adData) {
        // The stored session is what getRewardAd later returns to the helper defaults.
        this.currentAd = adData;
    }

    public final void bindPlainItemButton(ViewMainCoinsItemBtnBinding binding, int iconRes, int nameRes) {
        // A plain button has no ad badge, so its imageIcon keeps whatever the layout gives it.
        bindItemButton(binding, iconRes, nameRes, false);
    }

    public final void bindItemButton(ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBinding, int iconRes, int nameRes, boolean isAd) {
        // The fragment itself is the click listener. The buttons are told apart by their root view
        // id, as the cases in onViewClick show.
        viewMainCoinsItemBtnBinding.getRoot().setOnClickListener(this);
        viewMainCoinsItemBtnBinding.image.setImageResource(iconRes);
        viewMainCoinsItemBtnBinding.textName.setText(nameRes);
        // Only ad buttons get the imageIcon made visible and filled with a freshly drawn badge
        // bitmap. Each call draws a new bitmap.
        if (isAd) {
            viewMainCoinsItemBtnBinding.imageIcon.setVisibility(View.VISIBLE);
            ImageView mImageView = viewMainCoinsItemBtnBinding.imageIcon;
            Context context = mImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            mImageView.setImageBitmap(createAdBadge(context));
        }
    }

    // Draws a small "AD" label with a red rounded border on a white background.
    public final Bitmap createAdBadge(Context context) {
        // The bitmap is 15 by 8 dp. Using half the height as the corner radius makes both ends
        // fully round.
        int width = DensityUtils.dpToPx(context, 15.0f);
        int height = DensityUtils.dpToPx(context, 8.0f);
        float radius = height / 2.0f;
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setColor(Color.RED);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // The white fill is inset 2 pixels on every side, which leaves a 2-pixel red ring from the
        // first rounded rectangle.
        canvas.drawRoundRect(new RectF(2.0f, 2.0f, rectF.width() - 2.0f, rectF.height() - 2.0f), radius, radius, paint);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(3.0f);
        // The text size is 60 percent of the pixel height. For a 24 pixel tall badge that gives
        // 14.4.
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers the text vertically: the font metric top is negative and bottom positive
        // relative to the baseline. For a 24 pixel rect with top -14 and bottom 4, the baseline is
        // (24 + 0 - 4 + 14) / 2 = 17.
        canvas.drawText("AD", rectF.centerX(), (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint);
        return bitmapCreateBitmap;
    }

    // Draws a white "AD" label on a brown rounded background.
    public final Bitmap createSmallAdBadge(Context context) {
        // The bitmap is 25 by 20 dp, and its corner radius of 2 is in pixels, not dp.
        int width = DensityUtils.dpToPx(context, 25.0f);
        int height = DensityUtils.dpToPx(context, 20.0f);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        paint.setColor(Color.rgb(153, 102, 34));
        canvas.drawRoundRect(rectF, 2.0f, 2.0f, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DensityUtils.dpToPxFloat(context, 3.0f));
        paint.setTextSize(height * 0.6f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Uses the same vertical centering as createAdBadge, so the label sits in the middle of
        // the brown block.
        canvas.drawText("AD", rectF.centerX(), (rectF.bottom + rectF.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2, paint);
        return bitmapCreateBitmap;
    }

    public final void updatePromotionVisibility() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            View root = fragmentMainCoinsBinding.coinsAircallApp.getRoot();
            BaseDataTable baseData = getBaseData();
            // The row is shown only when base data exists and isPromotionOn returns true.
            // Otherwise it is GONE and takes no space.
            root.setVisibility(baseData != null && baseData.isPromotionOn() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each counter label shows its config string, or turns INVISIBLE when that string is empty or
     * the base data is missing. Invite, check-in and caller-id go through this pattern, and the
     * reward video and game labels are redrawn in between. The spin interval falls back to 0 when
     * there is no base data.
     */
    public final void updateConfigViews() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            BaseDataTable baseData = getBaseData();
            Integer num = null;
            if (TextUtils.isEmpty(baseData != null ? baseData.invitevalue : null)) {
                fragmentMainCoinsBinding.coinsInviteFriend.textCount.setVisibility(View.INVISIBLE);
            } else {
                TextView textView = fragmentMainCoinsBinding.coinsInviteFriend.textCount;
                BaseDataTable baseData2 = getBaseData();
                textView.setText(baseData2 != null ? baseData2.invitevalue : null);
                fragmentMainCoinsBinding.coinsInviteFriend.textCount.setVisibility(View.VISIBLE);
            }
            // The reward video and game labels depend on watchvalue, so they are redrawn with the
            // other config values.
            updateRewardVideoButton();
            BaseDataTable baseData3 = getBaseData();
            if (TextUtils.isEmpty(baseData3 != null ? baseData3.signvalue : null)) {
                fragmentMainCoinsBinding.coinsCheckIn.textCount.setVisibility(View.INVISIBLE);
            } else {
                TextView textView2 = fragmentMainCoinsBinding.coinsCheckIn.textCount;
                BaseDataTable baseData4 = getBaseData();
                textView2.setText(baseData4 != null ? baseData4.signvalue : null);
                fragmentMainCoinsBinding.coinsCheckIn.textCount.setVisibility(View.VISIBLE);
            }
            BaseDataTable baseData5 = getBaseData();
            if (TextUtils.isEmpty(baseData5 != null ? baseData5.clireward : null)) {
                fragmentMainCoinsBinding.coinsCallerId.textCount.setVisibility(View.INVISIBLE);
            } else {
                TextView textView3 = fragmentMainCoinsBinding.coinsCallerId.textCount;
                BaseDataTable baseData6 = getBaseData();
                textView3.setText(baseData6 != null ? baseData6.clireward : null);
                fragmentMainCoinsBinding.coinsCallerId.textCount.setVisibility(View.VISIBLE);
            }
            MySlotMachine mySlotMachine = fragmentMainCoinsBinding.slotMachine;
            BaseDataTable baseData7 = getBaseData();
            if (baseData7 != null) {
                num = Integer.valueOf(baseData7.spininterval);
            }
            // With no base data, the slot machine gets an interval of 0.
            mySlotMachine.setSpinInterval(num != null ? num.intValue() : 0);
        }
    }

    /**
     * A null info clears the times text and hides the tap count, but keeps the previous
     * spinCountText. With remains 3 and total 10, "3/10" becomes both the times text and the tap
     * label. Only non-null info is reported, and only while a context exists.
     */
    public final void updateSpinInfo(SpinInfoResult info) {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            if (info == null) {
                fragmentMainCoinsBinding.textTimes.setText("");
                fragmentMainCoinsBinding.coinsTap.textCount.setVisibility(View.INVISIBLE);
            } else {
                // This format uses the default locale, so the digits follow the device's number
                // format.
                String str = String.format(Locale.getDefault(), "%d/%d", Arrays.copyOf(new Object[]{Integer.valueOf(info.remains), Integer.valueOf(info.total)}, 2));
                Intrinsics.checkNotNullExpressionValue(str, "format(locale, format, *args)");
                this.spinCountText = str;
                fragmentMainCoinsBinding.textTimes.setText(str);
                fragmentMainCoinsBinding.coinsTap.textCount.setVisibility(View.VISIBLE);
                // The tap button is redrawn only after spinCountText is set, because
                // updateTapButton does nothing while that text is empty.
                updateTapButton();
            }
        }
        if (info != null) {
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkNotNull(context);
                // The report carries the tail of the sign value, computed by getSignValueTail.
                SpinReporterProvider.Companion.getInstance(context).report(info, getSignValueTail());
            }
        }
    }

    // Returns the part of the sign value after the first '~', or the whole value if there is none.
    public final String getSignValueTail() {
        BaseDataTable baseData = getBaseData();
        String str = baseData != null ? baseData.signvalue : null;
        // Returns null for a missing or empty sign value, and that null reaches the spin report as
        // it is.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        Intrinsics.checkNotNull(str);
        int index = str.indexOf("~");
        // With "10~50" the index is 2, so "50" is returned. With "~50" the index is 0, so the
        // whole string "~50" comes back unchanged.
        if (index > 0) {
            String strSubstring = str.substring(index + 1);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String).substring(startIndex)");
            return strSubstring;
        }
        return str;
    }

    /**
     * A spinpopup of exactly 0.0 requests a config refresh and always returns true. Any other
     * value goes to ProbabilityUtils.hit, for example hit(0.3). With no base data the equality
     * test sees null, fails, and the method calls hit(0.0).
     */
    public final boolean shouldShowSpinPopup(Context context) {
        BaseDataTable baseData = getBaseData();
        if (Intrinsics.areEqual(baseData != null ? Double.valueOf(baseData.spinpopup) : null, 0.0d)) {
            BaseDataTable.updateValueConfig(context);
            return true;
        }
        BaseDataTable baseData2 = getBaseData();
        return ProbabilityUtils.hit(baseData2 != null ? baseData2.spinpopup : 0.0d);
    }

    /**
     * Copies the current unit ids from AdConfig into both ads. It runs at view creation and on
     * action:ad_unit_update, and skips any ad that is null.
     */
    public final void updateAdUnits() {
        Context context = getContext();
        if (context != null) {
            AdConfig adConfig = AdConfig.getInstance(context);
            BaseAdController baseAdController = this.rewardVideoAd;
            if (baseAdController != null) {
                baseAdController.setAdUnitId(adConfig.getRewardVideoUnitId());
            }
            BaseAdController baseAdController2 = this.tapAd;
            if (baseAdController2 != null) {
                baseAdController2.setAdUnitId(adConfig.getTapUnitId());
            }
        }
    }

    @Override
    public void onAdDismissed() {
        // The dismissal is handled by the helper's default closing behavior.
        ExtendedRewardHelper.onAdClosedDefault(this);
    }

    @Override
    public void onRewardEarned(EarnedReward adEvent) {
        // A reward earned from the video is counted through the helper's watch path.
        ExtendedRewardHelper.onRewardEarnedWatch(this, adEvent);
    }

    @Override
    public void onDestroy() {
        // The callback is removed before destroy, so no event reaches this fragment from an ad
        // that is being torn down.
        BaseRewardAd baseRewardAd = this.rewardVideoAd;
        if (baseRewardAd != null) {
            baseRewardAd.removeCallback(this);
        }
        BaseRewardAd baseRewardAd2 = this.rewardVideoAd;
        if (baseRewardAd2 != null) {
            baseRewardAd2.destroy();
        }
        // Clearing the fields makes the null checks in later broadcasts and clicks skip the
        // destroyed ads.
        this.rewardVideoAd = null;
        AdPlacementProvider tapAdLoader = this.tapAd;
        if (tapAdLoader != null) {
            tapAdLoader.destroy();
        }
        this.tapAd = null;
        // The base class is destroyed last, after both ads are released.
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            // A hidden video count means the last redraw found no watchvalue, so a config refresh
            // is requested. Otherwise the button is just redrawn with the current ad state.
            if (fragmentMainCoinsBinding.coinsRewardVideo.textCount.getVisibility() != View.VISIBLE) {
                BaseDataTable.updateValueConfig(fragmentMainCoinsBinding.coinsRewardVideo.textCount.getContext());
            } else {
                updateRewardVideoButton();
            }
        }
        // Runs whether or not the view is bound, and updateBarVisibility checks the binding
        // itself.
        updateBarVisibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class sets up the binding first, because every step below reads getBinding.
        super.onViewCreated(view, savedInstanceState);
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            ViewGroup.LayoutParams layoutParams = fragmentMainCoinsBinding.barView.getLayoutParams();
            // Gives the spacer view the status bar's height, so the content starts below the
            // status bar.
            layoutParams.height = StatusBarUtils.getStatusBarHeight(view.getContext());
            fragmentMainCoinsBinding.barView.setLayoutParams(layoutParams);
            fragmentMainCoinsBinding.mineBtn.setOnClickListener(this);
            fragmentMainCoinsBinding.layoutCoins.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    onCoinsBarClick(CoinsFragment.this, view2);
                }
            });
            fragmentMainCoinsBinding.slotMachine.setOnLuckDrawCallBack(this);
            fragmentMainCoinsBinding.imageInfo.setOnClickListener(this);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsTap = fragmentMainCoinsBinding.coinsTap;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsTap, "coinsTap");
            // Tap, game, reward video and check-in are ad buttons and get the badge. Recharge,
            // invite, caller-id and surprise are plain buttons.
            bindItemButton(viewMainCoinsItemBtnBindingCoinsTap, R.drawable.coin_getcoins, R.string.coins_tap_to_get_coins, true);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsGame = fragmentMainCoinsBinding.coinsGame;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsGame, "coinsGame");
            bindItemButton(viewMainCoinsItemBtnBindingCoinsGame, R.drawable.coin_getcoins, R.string.game_label, true);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsRewardVideo = fragmentMainCoinsBinding.coinsRewardVideo;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsRewardVideo, "coinsRewardVideo");
            bindItemButton(viewMainCoinsItemBtnBindingCoinsRewardVideo, R.drawable.coin_video, R.string.coins_see_video, true);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsCheckIn = fragmentMainCoinsBinding.coinsCheckIn;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsCheckIn, "coinsCheckIn");
            bindItemButton(viewMainCoinsItemBtnBindingCoinsCheckIn, R.drawable.coin_signin, R.string.sign_in, true);
            // The check-in button is shown only when the app is both in dev mode and debuggable,
            // and is GONE in every other case.
            fragmentMainCoinsBinding.coinsCheckIn.getRoot().setVisibility(TelviLiaApp.isDevMode() && TelviLiaApp.isDebuggable() ? View.VISIBLE : View.GONE);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsRecharge = fragmentMainCoinsBinding.coinsRecharge;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsRecharge, "coinsRecharge");
            bindPlainItemButton(viewMainCoinsItemBtnBindingCoinsRecharge, R.drawable.coin_purchase, R.string.recharge);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsInviteFriend = fragmentMainCoinsBinding.coinsInviteFriend;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsInviteFriend, "coinsInviteFriend");
            bindPlainItemButton(viewMainCoinsItemBtnBindingCoinsInviteFriend, R.drawable.coin_invite, R.string.invite_friend);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsCallerId = fragmentMainCoinsBinding.coinsCallerId;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsCallerId, "coinsCallerId");
            bindPlainItemButton(viewMainCoinsItemBtnBindingCoinsCallerId, R.drawable.coin_call, R.string.caller_id_set);
            ViewMainCoinsItemBtnBinding viewMainCoinsItemBtnBindingCoinsSurprise = fragmentMainCoinsBinding.coinsSurprise;
            Intrinsics.checkNotNullExpressionValue(viewMainCoinsItemBtnBindingCoinsSurprise, "coinsSurprise");
            bindPlainItemButton(viewMainCoinsItemBtnBindingCoinsSurprise, R.drawable.coin_call, R.string.surprise_friends);
            // The surprise button follows the same dev and debuggable rule as check-in.
            fragmentMainCoinsBinding.coinsSurprise.getRoot().setVisibility(TelviLiaApp.isDevMode() && TelviLiaApp.isDebuggable() ? View.VISIBLE : View.GONE);
            fragmentMainCoinsBinding.coinsAircallApp.textName.setText("AirCall\uff1aFREE Calling App");
            ImageView imageView = fragmentMainCoinsBinding.coinsAircallApp.image;
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The promotion row uses the brown badge as its main image and blue text. Its
            // visibility comes from updatePromotionVisibility.
            imageView.setImageBitmap(createSmallAdBadge(context));
            fragmentMainCoinsBinding.coinsAircallApp.textName.setTextColor(Color.rgb(0, 0, 255));
            fragmentMainCoinsBinding.coinsAircallApp.getRoot().setOnClickListener(this);
            updatePromotionVisibility();
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Both ad objects are created only when their field is null, so recreating the view
            // reuses the existing ones until onDestroy clears them.
            if (this.tapAd == null) {
                AdPlacementProvider tapAdLoader = new AdPlacementProvider(activity);
                tapAdLoader.setAdListener(new AdListenerAdapter() {
                    @Override
                    public void onAdFinished() {
                        super.onAdFinished();
                        FragmentMainCoinsBinding mBinding = CoinsFragment.this.getBinding();
                        // When the tap ad finishes, the slot machine starts spinning unless it is
                        // already busy. A finish that arrives after the view is gone does nothing.
                        if (mBinding != null && !mBinding.slotMachine.isSpinBusy()) {
                            mBinding.slotMachine.startSpin();
                        }
                    }

                    @Override
                    public void onAdStateChanged() {
                        CoinsFragment.refreshTapButton(CoinsFragment.this);
                    }
                });
                this.tapAd = tapAdLoader;
            }
            if (this.rewardVideoAd == null) {
                // The reward manager receives this fragment twice, once in its constructor and
                // once through addCallback. It gets a native ad and a fallback ad, and
                // onSpinInfoChanged can later replace or clear that fallback.
                RewardAdManager rewardAd = new RewardAdManager(activity, this);
                rewardAd.setShowWaitTips(false);
                rewardAd.addCallback(this);
                rewardAd.attachNativeAd(AdManager.Companion.getInstance(activity));
                rewardAd.setFallbackAd(AdPlacementProvider.Companion.getInstance(activity));
                this.rewardVideoAd = rewardAd;
            }
        }
        BaseRewardAd baseRewardAd = this.rewardVideoAd;
        if (baseRewardAd != null) {
            BaseDataTable baseData = getBaseData();
            // The user id is set on every view creation, including when the ad object was reused,
            // and null is passed when there is no base data.
            baseRewardAd.setUserId(baseData != null ? baseData.userid : null);
        }
        // The final fills run in this order: ad units, balance, a cleared spin count until the
        // slot machine loads, then the config labels.
        updateAdUnits();
        updateBalanceView();
        updateSpinInfo(null);
        updateConfigViews();
    }

    /**
     * Static bridge called by the coins bar's anonymous click listener.
     */
    public static final void onCoinsBarClick(CoinsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.openCoinsPage();
    }

    /**
     * Dismissing the reward dialog restarts the slot machine timer for the next spin.
     */
    public static final void onRewardDialogDismiss(FragmentMainCoinsBinding fragmentMainCoinsBinding, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(fragmentMainCoinsBinding, "$this_run");
        fragmentMainCoinsBinding.slotMachine.restartTimer();
    }

    @Override
    public void onSpinRequestStart() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        // The progress bar shows on the coin button for the length of a spin, and onSpinRequestEnd
        // hides it.
        if (fragmentMainCoinsBinding != null) {
            fragmentMainCoinsBinding.coinsTap.bar.setVisibility(View.VISIBLE);
            // Redrawing at the start of a spin disables the tap button, because isSpinBusy is
            // checked first in updateTapButton.
            updateTapButton();
        }
    }

    @Override
    public void onReady() {
        // Ready events redraw the video button.
        updateRewardVideoButton();
    }

    /**
     * The reward video ad loaded, failed or closed (addCallback), so its button is redrawn.
     */
    @Override
    public void onAdStateChanged() {
        updateRewardVideoButton();
    }

    /**
     * Zero or a positive value replaces the tap label with the countdown, for example 5 shows "5".
     * A negative value ends the countdown and restores the normal label through updateTapButton.
     */
    @Override
    public void onCountdownChanged(int seconds) {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            if (seconds >= 0) {
                fragmentMainCoinsBinding.coinsTap.textCount.setText(String.valueOf(seconds));
            } else {
                updateTapButton();
            }
        }
    }

    @Override
    public void onSpinRequestEnd() {
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            // Hides only the progress bar. The tap button's label and enabled state come from the
            // next redraw.
            fragmentMainCoinsBinding.coinsTap.bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSpinInfoChanged(SpinInfoResult spinInfo) {
        // A null spin info changes nothing. closerwdinst 0 gives the reward manager the shared
        // fallback ad, and any other value removes it.
        if (spinInfo != null) {
            Context context = getContext();
            if (context != null) {
                if (spinInfo.closerwdinst == 0) {
                    BaseRewardAd baseRewardAd3 = this.rewardVideoAd;
                    if (baseRewardAd3 != null) {
                        Intrinsics.checkNotNull(context);
                        baseRewardAd3.setFallbackAd(AdPlacementProvider.Companion.getInstance(context));
                    }
                } else {
                    BaseRewardAd baseRewardAd4 = this.rewardVideoAd;
                    if (baseRewardAd4 != null) {
                        baseRewardAd4.setFallbackAd(null);
                    }
                }
            }
            FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
            if (fragmentMainCoinsBinding != null) {
                // closespin 0 shows the slot machine and the tap button. A nonzero value leaves
                // their visibility as it was, because they are never hidden here.
                if (spinInfo.closespin == 0) {
                    fragmentMainCoinsBinding.slotMachine.setVisibility(View.VISIBLE);
                    fragmentMainCoinsBinding.coinsTap.getRoot().setVisibility(View.VISIBLE);
                }
                updateRewardVideoButton();
            }
        }
    }

    @Override
    public void onSpinInfoLoaded(SpinInfoResult spinInfo) {
        // Loaded spin info goes through updateSpinInfo, which both redraws the count and reports
        // it.
        updateSpinInfo(spinInfo);
    }

    @Override
    public void onLuckDrawResult(SpingainResult spingainResult, String errorMessage, boolean isRetryWithNativeAd) {
        // A null result shows the error message and returns without restarting the timer. Every
        // later early exit restarts the timer through restartSpinTimer.
        if (spingainResult == null) {
            showPrompt(errorMessage);
            return;
        }
        final Activity activity = getActivity();
        if (activity == null) {
            restartSpinTimer();
            return;
        }
        UserInfo mInstance = UserInfo.getInstance(activity);
        if (mInstance == null) {
            restartSpinTimer();
            return;
        }
        Intrinsics.checkNotNull(mInstance);
        // The local balance is set from the spin result before the broadcast, so listeners that
        // read UserInfo see the new value.
        mInstance.balance = spingainResult.balance;
        BroadcastUtils.notifyUserInfoChanged(activity);
        // The reward dialog appears only for a positive gain. It is also skipped if the view is
        // gone or the activity is finishing; then the wait for the next spin starts here.
        if (spingainResult.addcoins <= 0) {
            restartSpinTimer();
            return;
        }
        FragmentMainCoinsBinding mBinding = getBinding();
        if (mBinding == null || activity.isFinishing()) {
            restartSpinTimer();
            return;
        }
        AdPlacementProvider tapAdLoader = this.tapAd;
        BaseRewardAd rewardAd = null;
        // A second reward ad is offered only when storage allows it, the host is the main
        // activity, and that activity's sign-in ad passes its click limit. In every other case
        // rewardAd stays null.
        if (TelviLiaStorage.Companion.isMoreAllowed(activity)) {
            FragmentActivity currentActivity = getActivity();
            TelviLiaMainActivity mainActivity = currentActivity instanceof TelviLiaMainActivity ? (TelviLiaMainActivity) currentActivity : null;
            if (mainActivity != null) {
                BaseRewardAd mainRewardAd = mainActivity.getSignInAd();
                if (mainRewardAd != null && mainRewardAd.checkClickLimit()) {
                    rewardAd = mainRewardAd;
                }
            }
        }
        // Stores true when no second ad was chosen, and false when the sign-in ad will be offered.
        TelviLiaStorage.Companion.setMoreFlag(activity, rewardAd == null);
        // The dialog gets mode 2, the tap ad and the optional sign-in ad.
        final RewardCoinsDialog rewardCoinsDialog = new RewardCoinsDialog(activity, 2, tapAdLoader, rewardAd);
        rewardCoinsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                onRewardDialogDismiss(mBinding, dialogInterface);
            }
        });
        // The gained coins, for example 20, are shown without a claim step.
        rewardCoinsDialog.showWithoutClaim(spingainResult.addcoins);
        // A dialog that could not show is never dismissed, so the wait starts now.
        if (!rewardCoinsDialog.isShowing()) {
            mBinding.slotMachine.restartTimer();
        }
    }

    /**
     * Starts the wait for the next spin, which releases the slot machine's busy flag, when a spin
     * ends without the reward dialog (whose dismissal starts it otherwise).
     */
    private void restartSpinTimer() {
        // Without a binding nothing restarts.
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            fragmentMainCoinsBinding.slotMachine.restartTimer();
        }
    }

    @Override
    public void onAdShowed(RewardAdSession adData) {
        // Showing an ad records a watch, lowers the remaining reward-ad count locally, and stores
        // the reward time used by the wait check.
        Intrinsics.checkNotNullParameter(adData, "ad");
        ExtendedRewardHelper.recordWatch(this, adData);
        FragmentMainCoinsBinding fragmentMainCoinsBinding = getBinding();
        if (fragmentMainCoinsBinding != null) {
            MySlotMachine mySlotMachine = fragmentMainCoinsBinding.slotMachine;
            if (mySlotMachine != null) {
                SpinInfoResult spinInfo = mySlotMachine.getSpinInfo();
                if (spinInfo != null) {
                    // The count is lowered only in the cached spin info, for example from 3 to 2,
                    // until the slot machine loads fresh info.
                    spinInfo.rewardadrm--;
                }
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Stored only while an activity exists. The reward video click reads the same storage
            // through isRewardWaiting.
            TelviLiaStorage.Companion.recordRewardTime(activity);
        }
    }
}
