/*
 * Keeps one reward-ad manager per application by storing it in the TelviLiaApp object cache,
 * looked up by class. getInstance only reads the cache, while getOrCreate also builds and stores a
 * manager when none is there. The static getOrCreate forwards to the Companion.
 */
package com.telvilia.ui.main;

import android.app.Activity;

import com.telvilia.TelviLiaApp;

import unnamed.BaseRewardAd;

public final class RewardAdManager extends BaseRewardAd {
    public static final Companion Companion = new Companion();

    public RewardAdManager(Activity activity, BaseRewardAd.RewardCallback rewardCallback) {
        super(activity, rewardCallback);
    }

    public static final class Companion {
        public Companion() {
        }

        public final RewardAdManager getInstance(Activity activity) {
            Object obj = TelviLiaApp.getInstance(activity).getCachedObject(RewardAdManager.class);
            // Returns null when nothing is cached yet or the cached object is not a
            // RewardAdManager.
            return obj instanceof RewardAdManager ? (RewardAdManager)obj : null;
        }

        // Reuses the manager cached in the application or creates and caches a new one
        public final RewardAdManager getOrCreate(Activity activity, BaseRewardAd.RewardCallback rewardCallback) {
            TelviLiaApp telviLiaApp = TelviLiaApp.getInstance(activity);
            Object obj = telviLiaApp.getCachedObject(RewardAdManager.class);
            RewardAdManager manager;
            if (obj instanceof RewardAdManager) {
                manager = (RewardAdManager)obj;
            } else {
                // The activity and callback are only used when the manager is first built. Later
                // calls get the cached instance, which keeps its original activity and callback.
                manager = new RewardAdManager(activity, rewardCallback);
                telviLiaApp.cacheObject(manager);
            }
            return manager;
        }
    }

    public static final RewardAdManager getOrCreate(Activity activity, BaseRewardAd.RewardCallback rewardCallback) {
        return Companion.getOrCreate(activity, rewardCallback);
    }
}
