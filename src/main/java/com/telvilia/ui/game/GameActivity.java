/*
 * Runs a game screen with three parts: a background image decoded from assets off the main thread,
 * a button that opens an H5 game URL taken from the value config, and a button that plays a shared
 * rewarded ad. Taps on both buttons arrive through onUnDoubleClick. When the game URL is missing,
 * openGame asks for a config refresh and opens loading dialog 1. The value_config_update broadcast
 * then closes that dialog and calls openGame again. updateButtonState draws the ad button from the
 * manager's state and sets needRetry, which the next showRewardAd call uses to reload the ad.
 */
package com.telvilia.ui.game;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.ActivityGameBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.base.BaseActivity;
import com.telvilia.ui.base.BindActivity;
import com.telvilia.ui.main.RewardAdManager;
import com.telvilia.ui.main.dialog.RewardCancelDialog;
import com.telvilia.ui.web.WebActivity;
import com.common.net.bean.ValueConfigResult;

import java.io.InputStream;

import freecall.phone.free.call.wifi.calling.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BaseRewardAd;
import unnamed.EarnedReward;
import unnamed.RewardAdSession;

public final class GameActivity extends BindActivity<ActivityGameBinding> {
	public static final Companion Companion = new Companion(null);
	/**
	 * Set by updateButtonState when the ad is neither ready, loading nor showing. showRewardAd
	 * then reloads the ad and clears the flag.
	 */
	public boolean needRetry;
	public RewardAdManager mainManager;

	@Override
	public boolean useViewBinding() {
		return true;
	}

	@Override
	public ActivityGameBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
		return ActivityGameBinding.inflate(layoutInflater, viewGroup, attachToParent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.game_name);
		// Opening and decoding the asset is disk and CPU work, so it runs on a new worker thread.
		// The bitmap is handed back to the UI thread inside loadBackgroundImage.
		new Thread(() -> GameActivity.loadBackgroundImage(GameActivity.this)).start();
		ActivityGameBinding binding = getBinding();
		if (binding != null) {
			binding.gameButton.setOnClickListener(this);
			binding.gameAd.setOnClickListener(this);
		}
		mainManager = RewardAdManager.Companion.getInstance(this);
		// The shared rewarded ad shows on this screen while it is open.
		if (mainManager != null) {
			mainManager.setActivityRef(this);
		}
		updateButtonState();
	}

	@Override
	public void onDestroy() {
		if (mainManager != null) {
			// Clears the reference so the shared manager is not left pointing at this destroyed
			// activity.
			mainManager.setActivityRef(null);
		}
		super.onDestroy();
	}

	/**
	 * Runs on the worker thread. Any failure, including the IOException from open, is rethrown
	 * unchecked through sneakyThrow and leaves the thread uncaught.
	 */
	public static final void loadBackgroundImage(GameActivity activity) {
		try {
			InputStream inputStream = activity.getResources().getAssets().open("game.jpg");
			Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(inputStream);
			inputStream.close();
			// Views may only be touched on the UI thread, so the decoded bitmap is posted there
			// with runOnUiThread.
			activity.runOnUiThread(() -> applyBackgroundImage(activity, bitmap));
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	public static final void applyBackgroundImage(GameActivity activity, Bitmap bitmap) {
		ActivityGameBinding binding = activity.getBinding();
		if (binding != null) {
			binding.imageGame.setImageBitmap(bitmap);
		}
	}

	@Override
	public void onUnDoubleClick(View view) {
		switch (view.getId()) {
            case R.id.game_ad:
                showRewardAd();
				break;
			case R.id.game_button:
                openGame();
				break;
		}
	}



	@Override
	public String[] getBroadcastActions() {
		return new String[]{"action:value_config_update"};
	}

	@Override
	public void onBroadcastReceived(String action, Intent intent) {
		super.onBroadcastReceived(action, intent);
		if ("action:value_config_update".equals(action)) {
			// The retry happens only when loading dialog 1 is open, which openGame shows after
			// finding no URL. Other config updates leave the screen alone. If the URL is still
			// empty, openGame requests again and shows the dialog again.
			if (isLoadingDialogShowing(1)) {
				dismissLoading();
				openGame();
			}
		}
	}



	public final void showRewardAd() {
		// While storage reports a pending reward wait, the tap only shows a toast and returns
		// early, so the button is not redrawn.
		if (TelviLiaStorage.Companion.isRewardWaiting(this)) {
			TelviLiaApp.getInstance(this).showToastById(R.string.reward_wait_tips);
            return;
		}
		RewardAdManager rewardAdManager = mainManager;
		if (rewardAdManager != null) {
			// The anonymous callback keeps the session from onAdLoaded and settles it when the ad
			// is dismissed.
			rewardAdManager.showAdOrReward(11, null, false, new BaseRewardAd.ExtendedRewardCallback() {
                // Holds whatever onAdLoaded last stored. onAdDismissed reads it and then clears
                // it.
                public RewardAdSession pendingAd;

                @Override
                public RewardAdSession getRewardAd() {
                    return pendingAd;
                }

                @Override
                public void onAdLoaded(RewardAdSession adData) {
                    pendingAd = adData;
                }

                @Override
                public void onRewardEarned(EarnedReward event) {
                    BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.onRewardEarnedWatch(this, event);
                }

                // The ad is on screen: the watch is reported to getWatchPath.
                @Override
                public void onAdShowed(RewardAdSession adData) {
                    BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.recordWatch(this, adData);
                }

                @Override
                public void onAdDismissed() {
                    RewardAdSession reward = getRewardAd();
                    if (reward != null) {
						GameActivity gameActivity = GameActivity.this;
						if (reward.getRewardItem() != null) {
							// A reward item with a positive coin count shows the reward dialog. A
							// count of zero or less only marks the session closed. In both cases
							// the reward time is recorded and the activity is notified.
							if (reward.getCoins() > 0) {
								reward.showRewardDialog(reward.getPlace(), reward.getOwner().getFallbackAd());
							} else {
								reward.setClosed(true);
							}
							TelviLiaStorage.Companion.recordRewardTime(gameActivity);
							GameActivity.notifyAdWatched(gameActivity);
						} else {
							// A session without a reward item means no reward was earned, so the
							// cancel dialog is shown instead.
							new RewardCancelDialog(gameActivity).show();
						}
					}
					onAdLoaded(null);
				}

				@Override
				public String getWatchPath() {
					return "/ad/watch2";
				}

				// The ad could not be shown.
				@Override
				public void onAdClosed() {
					BaseRewardAd.ExtendedRewardCallback.ExtendedRewardHelper.onDismissDefault(this);
				}
			});
			// The reload comes after showAdOrReward, and only when the last redraw found the ad
			// idle. The flag is then reset so the next tap does not reload again.
			if (needRetry) {
				rewardAdManager.reloadAd();
				needRetry = false;
			}
		}
		updateButtonState();
	}

	public static final void notifyAdWatched(GameActivity activity) {
		activity.refreshAdState();
	}

	public final void refreshAdState() {
	}

	/**
	 * Draws the "watch ad" button from the shared ad's state; runs on create and after each tap.
	 */
	public void updateButtonState() {
		RewardAdManager rewardAdManager = mainManager;
		if (rewardAdManager == null) {
			return;
		}
		ActivityGameBinding binding = getBinding();
		if (binding != null) {
			// An empty watchvalue hides the button with INVISIBLE, which keeps its layout space.
			// Otherwise it is made VISIBLE.
			if (TextUtils.isEmpty(getBaseData().watchvalue)) {
				binding.gameAd.setVisibility(View.INVISIBLE);
				return;
			}
			binding.gameAd.setVisibility(View.VISIBLE);
			boolean adShowing = rewardAdManager.isShowing();
			boolean adReady = rewardAdManager.isAdReady();
			boolean adLoading = rewardAdManager.hasLoadedAd();
			// The button is enabled when an ad is ready, or when nothing is loading or showing, so
			// a retry can be tapped. For example, ready=false and loading=true gives false, and
			// the button is disabled while loading.
			binding.gameAd.setEnabled(adReady || !(adLoading || adShowing));
			String label = "";
			// Ready or showing gives the plain watchvalue label. Loading wraps watchvalue in
			// loading_str. Idle wraps it in retry_str and marks needRetry.
			if (!adReady && !adShowing) {
				Resources resources = binding.gameAd.getContext().getResources();
				if (adLoading) {
					Object[] formatArgs = new Object[1];
					String watchValue = getBaseData().watchvalue;
					if (watchValue != null) {
						label = watchValue;
					}
					formatArgs[0] = label;
					label = getString(R.string.loading_str, formatArgs);
				} else {
					needRetry = true;
					Object[] formatArgs = new Object[1];
					String watchValue = getBaseData().watchvalue;
					if (watchValue != null) {
						label = watchValue;
					}
					formatArgs[0] = label;
					label = resources.getString(R.string.retry_str, formatArgs);
				}
			} else {
				String watchValue = getBaseData().watchvalue;
				if (watchValue != null) {
					label = watchValue;
				}
			}
			binding.gameAd.setText(label);
		}
	}

	public final void openGame() {
		boolean isEmpty;
		ValueConfigResult valueConfigResult = getBaseData().mValueConfig;
		String url = valueConfigResult != null ? valueConfigResult.h5gameurl : null;
		// A missing config object, a null URL and an empty URL all count as no URL.
		if (url == null) {
			isEmpty = true;
		} else {
			isEmpty = TextUtils.isEmpty(url);
		}
		if (isEmpty) {
			// Asks for a fresh value config and opens loading dialog 1. The matching broadcast in
			// onBroadcastReceived uses that dialog to retry.
			BaseDataTable.updateValueConfig(this);
			showLoading(1);
			return;
		}
		WebActivity.navigator.launch(this, url);
	}

	// Rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
