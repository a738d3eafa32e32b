/*
 * Drives the Coins tab of the main screen under Robolectric and compares the app's cached balance,
 * read through UserInfo, with the server's after each reward. coins() builds the main screen with
 * a registered account and waits for the slot machine's spin info; spin, watch and preloadSharedAd
 * then tap, play or preload ads, polling with waitUntil while advancing the simulated clock. The
 * tests cover a spin and its digits, refusal when no spins are left, a reward video, the
 * more-coins and game rewards with their own request paths, and a zero-gain spin set up directly
 * on the slot machine. closeAds runs after every test.
 */
package com.telvilia.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.common.net.bean.SpingainResult;
import com.telvilia.AppTestBase;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.UserInfo;
import com.telvilia.ui.game.GameActivity;
import com.telvilia.ui.main.TelviLiaMainActivity;
import com.telvilia.ui.main.dialog.RewardCoinsDialog;
import com.telvilia.ui.main.slotmachine.MySlotMachine;
import com.telvilia.ui.web.WebActivity;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.BroadcastUtils;
import unnamed.FullScreenAd;

/**
 * The Coins tab: the slot machine, reward videos, "more coins" and the H5 game, against the backend
 * and ad stand-ins.
 */
public class CoinsTest extends AppTestBase {

    @After
    public void closeAds() {
        FullScreenAd.closeShownAd(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike the main screen tests' helper, this one takes milliseconds of simulated time.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void click(View v) {
        // Each tap comes a simulated second after the previous one, and the work it queues runs
        // before returning.
        pass(1000);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static double balance() {
        return UserInfo.getInstance(com.telvilia.TelviLiaApp.instance).balance;
    }

    /** The main screen on the Coins tab, once the slot machine has its spin info. */
    private static CoinsFragment coins() {
        // The account is registered before the main screen is built, so the screen starts with a
        // session.
        registered();
        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
        home.showCoins();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 of the home fragment's pages is taken as the Coins page once showCoins has run.
        CoinsFragment coins = (CoinsFragment) home.pageFragments[2];
        waitUntil("spin info", () -> coins.getBinding().slotMachine.getSpinInfo() != null);
        return coins;
    }

    /** Taps "tap to get coins" until a spin request goes out (a first tap may fetch the ad units). */
    private static MySlotMachine spin(CoinsFragment coins) {
        MySlotMachine slot = coins.getBinding().slotMachine;
        waitUntil("spin started", () -> {
            click(coins.getBinding().coinsTap.getRoot());
            return slot.isSpinBusy();
        });
        waitUntil("spin granted", () -> slot.gainResult != null);
        // Twenty simulated seconds let the spin's delayed work finish; an ad it showed is then
        // closed.
        pass(20000);
        if (FullScreenAd.shownAd() != null) {
            FullScreenAd.closeShownAd(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return slot;
    }

    /** Plays the shown rewarded ad to its end: the show is reported and paid while it plays. */
    private static void watch(double before) {
        waitUntil("ad shown", () -> FullScreenAd.shownAd() != null);
        // The balance rises while the ad is still open, so payment is awaited before the ad is
        // closed as watched.
        waitUntil("paid", () -> balance() > before);
        FullScreenAd.closeShownAd(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen's shared rewarded ad, preloaded as the app does on "action:cache_ad". */
    private static void preloadSharedAd(CoinsFragment coins) {
        TelviLiaMainActivity main = (TelviLiaMainActivity) coins.getActivity();
        // The broadcast is repeated every half second of simulated time until the sign-in ad
        // reports ready.
        waitUntil("shared ad loaded", () -> {
            BroadcastUtils.sendAction(main, "action:cache_ad");
            pass(500);
            return main.getSignInAd().isAdReady();
        });
    }

    private static RewardCoinsDialog rewardDialog() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof RewardCoinsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return (RewardCoinsDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aSpinShowsTheGrantedCoinsAndRaisesTheBalance() {
        CoinsFragment coins = coins();
        String userid = registered().userid;
        double before = balance();
        int asked = server.requests("/ad/spingain");
        MySlotMachine slot = spin(coins);
        int won = slot.gainResult.addcoins;
        assertEquals(asked + 1, server.requests("/ad/spingain"));
        // The three pickers show the gain's digits: positions 1, 2 and 5 stand for 125 coins, and
        // the dialog then reads "+125".
        assertEquals(won, slot.firstPicker.getSelectedPosition() * 100 + slot.secondPicker.getSelectedPosition() * 10
                + slot.thirdPicker.getSelectedPosition());
        assertEquals("+" + won, rewardDialog().getBinding().coinsCountText.getText().toString());
        assertEquals(before + won, balance(), 0.001);
        assertEquals(server.balance(userid), balance(), 0.001);
    }

    @Test
    public void aSpinWithNoneLeftIsRefused() {
        BaseDataTable table = registered();
        // Ten spins are taken directly through the API before the screen opens, which this test
        // expects to leave none.
        for (int i = 0; i < 10; i++) {
            post("/ad/spingain", "{}", table.userid, table.token);
        }
        CoinsFragment coins = coins();
        int asked = server.requests("/ad/spingain");
        click(coins.getBinding().coinsTap.getRoot());
        // The second tap must give the no-spins toast without any spin request, and the machine
        // must not be left busy.
        click(coins.getBinding().coinsTap.getRoot());
        assertEquals(coins.getString(R.string.turn_no_count), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.requests("/ad/spingain"));
        assertFalse(coins.getBinding().slotMachine.isSpinBusy());
    }

    @Test
    public void aRewardVideoPaysTheServersCoinsOnce() {
        CoinsFragment coins = coins();
        String userid = registered().userid;
        double before = balance();
        int asked = server.requests("/ad/watch");
        waitUntil("video shown", () -> {
            click(coins.getBinding().coinsRewardVideo.getRoot());
            return FullScreenAd.shownAd() != null;
        });
        watch(before);
        // The cast truncates; the video must pay between 10 and 30 coins inclusive, and the dialog
        // must show that amount.
        int paid = (int) (balance() - before);
        assertTrue(paid >= 10 && paid <= 30);
        RewardCoinsDialog dialog = rewardDialog();
        assertEquals("+" + paid, dialog.getBinding().coinsCountText.getText().toString());
        click(dialog.findViewById(R.id.coins_get));
        // Closes any ad the collect tap may have shown, then lets two seconds pass so a second
        // payment would have time to show.
        FullScreenAd.closeShownAd(false);
        pass(2000);
        assertEquals(asked + 1, server.requests("/ad/watch"));
        assertEquals(before + paid, balance(), 0.001);
        assertEquals(server.balance(userid), balance(), 0.001);
    }

    @Test
    public void moreCoinsPaysThroughWatch1() {
        CoinsFragment coins = coins();
        String userid = registered().userid;
        // The shared ad must be ready, or the dialog's more-coins option has nothing to play.
        preloadSharedAd(coins);
        spin(coins);
        RewardCoinsDialog dialog = rewardDialog();
        assertEquals(View.VISIBLE, dialog.getBinding().coinsMoreLayout.getVisibility());
        double before = balance();
        int asked = server.requests("/ad/watch1");
        click(dialog.getBinding().coinsMoreLayout);
        watch(before);
        assertEquals(asked + 1, server.requests("/ad/watch1"));
        assertEquals(server.balance(userid), balance(), 0.001);
    }

    @Test
    public void theGameOpensTheConfiguredPageAndItsJsCallPaysThroughWatch2() throws Exception {
        // coins() runs first, as the argument, so the account and main screen exist before the ad
        // is preloaded.
        preloadSharedAd(coins());
        String userid = registered().userid;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().visible().get();
        click(game.findViewById(R.id.game_button));
        waitUntil("web page", () -> shadowOf(game).peekNextStartedActivity() != null);
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // The game page URL is server.url() plus /game.html, passed in the base_extras_name extra.
        assertEquals(server.url() + "/game.html", page.getStringExtra("base_extras_name"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().visible().get();
        WebView view = web.getBinding().webView;
        // The page's bridge is looked up by its JavaScript name and its startFunction called by
        // reflection, as the page script would.
        Object bridge = shadowOf(view).getJavascriptInterface("Android");
        assertNotNull(bridge);
        double before = balance();
        int asked = server.requests("/ad/watch2");
        Method start = bridge.getClass().getMethod("startFunction");
        start.invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        watch(before);
        assertEquals(asked + 1, server.requests("/ad/watch2"));
        assertEquals(server.balance(userid), balance(), 0.001);
        // Once paid, the page is told by loading javascript:RewardAdsCallBack().
        waitUntil("page told", () -> "javascript:RewardAdsCallBack()".equals(shadowOf(view).getLastLoadedUrl()));
    }

    /** A spin that wins nothing shows no dialog, and the busy flag is released after the wait. */
    @Test
    public void aZeroGainReleasesTheSlotMachine() {
        CoinsFragment coins = coins();
        MySlotMachine slot = coins.getBinding().slotMachine;
        SpingainResult zero = new SpingainResult();
        zero.balance = balance();
        // The slot machine is put straight into the state a granted spin leaves: busy, a 3000 ms
        // spin duration and a result with no coins.
        slot.spinBusy = true;
        slot.spinDuration = 3000;
        slot.gainResult = zero;
        // All three pickers at 0 match the zero gain, so no reward dialog may open.
        slot.onSpinResult(0, 0, 0);
        assertFalse(ShadowDialog.getLatestDialog() instanceof RewardCoinsDialog);
        // The wait runs on the wall clock: the looper is turned until it has passed.
        waitUntil("slot machine released", () -> {
            pass(200);
            return !slot.isSpinBusy();
        });
    }
}
