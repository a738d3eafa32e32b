/*
 * Drives the ad layer through real activities and checks each ad's visible effect and the
 * backend's records. Each test builds the main screen (or the launcher), waits for registration
 * and the ad unit ids, loads an ad, steps the main looper, then inspects FullScreenAd.shownAd(),
 * the latest dialog and the server's counters. Ad state sits in statics and singletons such as
 * FullScreenAd and AdConfig.forceSplashAd, so closeAds resets them after every test. Timed steps
 * like the splash delay, the break notice's countdown and the day boundary are passed by advancing
 * Robolectric's clocks.
 */
package com.telvilia.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.launch.TelviLiaLauncherActivity;
import com.telvilia.ui.main.RewardAdManager;
import com.telvilia.ui.main.TelviLiaMainActivity;
import com.telvilia.ui.main.dialog.NativeAdDialog;
import com.telvilia.ui.main.dialog.RewardCoinsDialog;
import com.telvilia.ui.main.fragment.CoinsFragment;
import com.telvilia.ui.main.fragment.HomeFragment;

import freecall.phone.free.call.wifi.calling.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AdPlacementProvider;
import unnamed.FullScreenAd;
import unnamed.RewardAdSession;

/**
 * The ad layer against the ad SDK stand-in and the backend stand-in: the splash ad, the coins
 * tab's rewarded video, the interstitial after its break notice, the native ad dialog, click caps.
 */
public class AdsTest extends AppTestBase {

    /**
     * Runs after each test, because later tests' apps share the class statics: a forced splash
     * flag or an ad still on screen would otherwise carry into the next test. The idle lets the
     * close callbacks run before that test starts.
     */
    @After
    public void closeAds() {
        AdConfig.forceSplashAd = false;
        FullScreenAd.closeShownAd(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for two asynchronous results before returning: the account's registration and the ad
     * config's rewarded-video unit id. The tests call this first so that their ad loads start only
     * once the unit ids are known.
     */
    private static TelviLiaMainActivity mainScreen() {
        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        registered();
        AdConfig config = AdConfig.getInstance(main);
        waitUntil("ad units", () -> config.getRewardVideoUnitId() != null);
        return main;
    }

    /**
     * Tests reach the dialog the app just opened through this, since the app hands out no
     * reference to it.
     */
    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theSplashShowsAnAppOpenAdAndItsCloseOpensTheMainScreen() {
        registered();
        AdConfig config = AdConfig.getInstance(TelviLiaApp.instance);
        waitUntil("ad units", () -> config.getSplashAdUnitId() != null);
        // Set before the launcher is built, so the launcher sees it from its start; closeAds
        // clears it again.
        AdConfig.forceSplashAd = true;
        TelviLiaLauncherActivity launcher = Robolectric.buildActivity(TelviLiaLauncherActivity.class).setup().get();
        waitUntil("splash ad loaded", () -> launcher.splashAd != null);
        // Five seconds of looper time pass the splash delay; the loaded ad is now on screen and
        // the launcher has started nothing yet, as the two asserts check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertSame(launcher.splashAd, FullScreenAd.shownAd());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        // Only the ad's close moves the launcher on: it finishes itself and starts the main
        // activity.
        FullScreenAd.closeShownAd(false);
        waitUntil("main screen", launcher::isFinishing);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TelviLiaMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWatchedRewardedVideoReportsTheWatchAndTheServersCoinsReachTheRewardDialog() {
        TelviLiaMainActivity main = mainScreen();
        BaseDataTable table = registered();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        home.showCoins();
        // The coins page is index 2 of home's pageFragments; it exists and has a view only some
        // time after showCoins.
        waitUntil("coins tab", () -> home.pageFragments[2] != null && home.pageFragments[2].getView() != null);
        CoinsFragment coins = (CoinsFragment) home.pageFragments[2];
        waitUntil("spin info", () -> coins.getBinding().slotMachine.getSpinInfo() != null);
        // Baselines taken from the server, so the checks below count only this test's watch and
        // coins whatever earlier tests did.
        double before = server.balance(table.userid);
        int watches = server.requests("/ad/watch");
        View button = coins.getView().findViewById(R.id.coins_reward_video);
        // A tap with no video held starts its load (the first run's account arrives after the tab).
        if (!coins.rewardVideoAd.hasLoadedAd()) {
            button.performClick();
        }
        waitUntil("video loaded", coins.rewardVideoAd::isAdReady);
        assertNull(FullScreenAd.shownAd());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("video shown", FullScreenAd.shownAd());
        // The watch is reported while the video is still on screen, before any close: the
        // session's coins come from the server's reply, and the server's balance already includes
        // them.
        waitUntil("watch reported", () -> coins.getRewardAd() != null && coins.getRewardAd().getCoins() > 0);
        assertEquals(watches + 1, server.requests("/ad/watch"));
        RewardAdSession session = coins.getRewardAd();
        int granted = session.getCoins();
        assertEquals(before + granted, server.balance(table.userid), 0.001);

        // Closing with true grants the reward item and opens the reward dialog with the server's
        // coins; for example, 20 granted coins give dialog.coins 20 and the text "+20".
        FullScreenAd.closeShownAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("reward granted", session.getRewardItem());
        RewardCoinsDialog dialog = (RewardCoinsDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(granted, dialog.coins);
        assertEquals("+" + granted, dialog.getBinding().coinsCountText.getText().toString());
        // The app's own balance follows the server's asynchronously, so it is waited for rather
        // than asserted.
        waitUntil("balance shown", () -> table.mUserInfo.balance == server.balance(table.userid));
        assertTrue("next video loading", coins.rewardVideoAd.hasLoadedAd());
    }

    @Test
    public void theInterstitialShowsAfterItsBreakNoticeCountsDown() {
        TelviLiaMainActivity main = mainScreen();
        AdPlacementProvider interstitial = AdPlacementProvider.Companion.getInstance(main);
        interstitial.loadAdIfAllowed();
        waitUntil("interstitial loaded", interstitial::isReady);
        // The reward dialog with the interstitial as its follow-up ad (RewardAdSession.showRewardDialog).
        RewardCoinsDialog coins = new RewardCoinsDialog(main, 3, interstitial, null);
        // Tapping the dialog's get button opens the break notice before the interstitial, which is
        // the ad passed to the dialog's constructor.
        coins.showClaimable(20);
        coins.getBinding().coinsGetButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAdBreakDialog notice = (InterstitialAdBreakDialog) latestDialog();
        // The notice shows 3, 2, then 1, one per second of looper time, and no ad is on screen
        // while it counts; after the third second it has closed and the interstitial is showing.
        for (String second : new String[] {"3", "2", "1"}) {
            assertTrue(notice.isShowing());
            assertEquals(second, notice.getBinding().timeText.getText().toString());
            assertNull("no ad during the notice", FullScreenAd.shownAd());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(notice.isShowing());
        assertNotNull("interstitial shown", FullScreenAd.shownAd());
        assertTrue(interstitial.isShowing());
        FullScreenAd.closeShownAd(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitial.isShowing());
    }

    /** A video released while its break notice is up is not shown when the notice closes. */
    @Test
    public void aVideoReleasedDuringItsBreakNoticeIsNotShown() {
        TelviLiaMainActivity main = mainScreen();
        RewardAdManager video = RewardAdManager.Companion.getInstance(main);
        if (!video.hasLoadedAd()) {
            video.showAdOrReward(4, 0, false, null);
        }
        waitUntil("video loaded", video::isAdReady);
        // With the break notice pending, the next showAdOrReward opens the notice first instead of
        // the video.
        video.setBreakNoticePending(true);
        video.showAdOrReward(4, 0, false, null);
        shadowOf(Looper.getMainLooper()).idle();
        InterstitialAdBreakDialog notice = (InterstitialAdBreakDialog) latestDialog();
        // The video is released while the notice is up; the notice's button then closes the notice
        // and nothing is shown.
        video.destroy();
        notice.getBinding().knowButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertNull(FullScreenAd.shownAd());
    }

    @Test
    public void theNativeAdDialogShowsWithARewardedVideoAndItsClickIsReported() {
        TelviLiaMainActivity main = mainScreen();
        BaseDataTable table = registered();
        RewardAdManager signAd = RewardAdManager.Companion.getInstance(main);
        AdManager nativeAd = AdManager.getInstance(main);
        // What "action:cache_ad" does; a tap with no video held starts its load.
        nativeAd.loadAdIfAllowed();
        if (!signAd.hasLoadedAd()) {
            signAd.showAdOrReward(4, 0, true, null);
        }
        waitUntil("ads loaded", () -> signAd.isAdReady() && nativeAd.loadedAd != null);

        // As the sign-in dialog does for an hour.
        signAd.showAdOrReward(4, 0, true, null);
        shadowOf(Looper.getMainLooper()).idle();
        NativeAdDialog dialog = (NativeAdDialog) latestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull("video shown", FullScreenAd.shownAd());
        // One click on the dialog's native ad is reported to the server as one record for this
        // user, closes the dialog and counts one click for the native unit.
        dialog.adSession.getNativeAd().performClick();
        waitUntil("click reported", () -> server.adOperations(table.userid, 5, 2) == 1);
        assertFalse(dialog.isShowing());
        assertEquals(1, AdCountUtils.getInstance(main).getClickCount(nativeAd));
    }

    @Test
    public void aUnitAtItsDailyClickCapLoadsNothingUntilTheNextDay() {
        // The app stores real times; DateUtils.isToday reads Robolectric's clock, which starts near 0.
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        TelviLiaMainActivity main = mainScreen();
        AdManager nativeAd = AdManager.getInstance(main);
        // admaxclick: the clicks a day allowed across all units (CountIdAd's count).
        int cap = registered().mUserInfo.admaxclick;
        assertTrue(cap > 0);
        nativeAd.loadAdIfAllowed();
        waitUntil("native ad loaded", () -> nativeAd.loadedAd != null);
        // Clicking cap times reaches the day's total; with a cap of 3, three clicks make
        // getTotalClickCount 3.
        for (int i = 0; i < cap; i++) {
            nativeAd.loadedAd.getNativeAd().performClick();
        }
        assertEquals(cap, AdCountUtils.getInstance(main).getTotalClickCount());
        // The held ad can still be taken, but at the cap no new load starts.
        assertNotNull(nativeAd.takeNativeAd());
        assertFalse("no load at the cap", nativeAd.loading);

        // A day later on the app's clock the count no longer applies and a load is allowed again.
        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertTrue("a new day loads again", nativeAd.loadAdIfAllowed());
    }
}
