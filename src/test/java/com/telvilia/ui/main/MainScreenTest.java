/*
 * Drives the launcher, the main screen and the screens its drawer opens under Robolectric, mostly
 * against the main looper's simulated clock: pass, click, settle and cell advance that clock, tap
 * views, run queued work and read started intents or dialogs. startMain goes from the splash to a
 * visible main screen with a registered account; the tests then check drawer navigation, the
 * hourly sign-in, feedback, the stored settings choice, the notification tap, the one-time server
 * message and back-press handling. Only the back-press test uses the wall clock, through sleep,
 * and the sign-in test first sets the simulated clock to the real time. closeAds runs after every
 * test so no full-screen ad stays open into the next.
 */
package com.telvilia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.call.CallRateActivity;
import com.telvilia.ui.invite.InvitationActivity;
import com.telvilia.ui.launch.TelviLiaLauncherActivity;
import com.telvilia.ui.login.TelviLiaLoginActivity;
import com.telvilia.ui.main.dialog.RateUsDialog;
import com.telvilia.ui.main.dialog.SignInHoursDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.FullScreenAd;
import unnamed.NotifyHelper;

/**
 * The start and the main screen: splash to main, the drawer, the hourly sign-in, feedback, settings,
 * the check-in notification, and the rules they rest on.
 */
public class MainScreenTest extends AppTestBase {

    @After
    public void closeAds() {
        FullScreenAd.closeShownAd(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances only Robolectric's simulated main-looper time by whole seconds and runs whatever
     * becomes due; no real time passes.
     */
    private static void pass(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The launcher's splash passes (an app-open ad that shows is closed), then the main screen opens. */
    private static TelviLiaMainActivity startMain() {
        Activity launcher = Robolectric.buildActivity(TelviLiaLauncherActivity.class).setup().get();
        // Six simulated seconds let the splash's delayed work run before an app-open ad, if one
        // showed, is closed.
        pass(6);
        if (FullScreenAd.shownAd() != null) {
            FullScreenAd.closeShownAd(false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The launcher must have started the main screen and finished itself; building main from
        // that intent keeps its extras.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(TelviLiaMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class, next).setup().visible().get();
        registered();
        return main;
    }

    /** Runs the drawer's slide: Robolectric draws nothing by itself, and the slide moves on each frame's draw. */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Sixty frames of 16 ms each advance the clock by 960 ms, drawing the window into the same
        // bitmap after each step so the slide progresses.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interruption is rethrown unchecked so the test fails rather than going on after a
            // shorter wait.
            throw new IllegalStateException(e);
        }
    }

    private static Intent click(Activity activity, int id) {
        // Each tap comes one simulated second after the previous work, and the work it queues runs
        // before the next started intent is taken; the result is null when the tap started no
        // activity.
        pass(1);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A loading dialog is closed by its own id or by 0; another screen part's id leaves it. */
    @Test
    public void aLoadingDialogIsClosedByItsOwnId() {
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        screen.showLoading(18);
        Dialog loading = ShadowDialog.getLatestDialog();
        // 1 is not the id the dialog was shown with, so it stays; 18 matches and closes it.
        screen.dismissLoading(1);
        assertTrue(loading.isShowing());
        screen.dismissLoading(18);
        assertFalse(loading.isShowing());
    }

    @Test
    public void theStartReachesTheMainScreenWithARegisteredAccount() {
        TelviLiaMainActivity main = startMain();
        BaseDataTable table = registered();
        // The id appears only once the account data reaches the screen, so the text is polled
        // rather than read once.
        waitUntil("account id shown", () -> ((TextView) main.findViewById(R.id.text_id)).getText().toString().contains(table.userid));
        assertEquals(View.VISIBLE, main.findViewById(R.id.text_id).getVisibility());
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        TelviLiaMainActivity main = startMain();
        // ids and screens are paired by index, so both arrays must keep the same length and order;
        // text_bind is expected to open the login screen.
        int[] ids = {R.id.drawer_setting, R.id.drawer_invite, R.id.drawer_call_rate, R.id.drawer_feed_back,
                R.id.drawer_about, R.id.text_bind};
        Class<?>[] screens = {SettingActivity.class, InvitationActivity.class, CallRateActivity.class,
                FeedBackActivity.class, AboutActivity.class, TelviLiaLoginActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Intent started = click(main, ids[i]);
            // The resource entry name is the failure message, so a missing intent names the item
            // that started nothing.
            assertNotNull(main.getResources().getResourceEntryName(ids[i]), started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        click(main, R.id.drawer_rate_us);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateUsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.text_version)).getText().length() > 0);
    }

    @Test
    public void theSignInDialogClaimsAnHourOnce() {
        // the app's clock at the real time, as the server's hours and the stored sign-in day use it
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis()));
        // no ad of an earlier test may stand for the sign-in ad
        while (FullScreenAd.closeShownAd(false)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        TelviLiaMainActivity main = startMain();
        BaseDataTable table = registered();
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action:click_sign_in"));
        shadowOf(Looper.getMainLooper()).idle();
        SignInHoursDialog dialog = (SignInHoursDialog) ShadowDialog.getLatestDialog();
        // The dialog's list is indexed by hour, so the current hour is also the adapter position
        // cell() looks up.
        int hour = dialog.currentHour;
        double before = server.balance(table.userid);
        // the sign-in ad's unit comes from the server; a tap before it has loaded only starts the load
        waitUntil("ad tapped", () -> {
            pass(1);
            cell(dialog, hour).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return FullScreenAd.shownAd() != null;
        });
        // The hour counts as signed only once the user info marks it; the server balance must have
        // risen by then.
        waitUntil("signed", () -> table.mUserInfo.isHourSigned(hour));
        assertTrue(server.balance(table.userid) > before);
        FullScreenAd.closeShownAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        // This sign-in request count must not change on the second tap, which must give the
        // already-checked toast and show no ad.
        int signs = server.requests("/ad/sign");
        pass(1);
        cell(dialog, hour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.sign_in_checked), ShadowToast.getTextOfLatestToast());
        assertEquals(signs, server.requests("/ad/sign"));
        assertEquals(null, FullScreenAd.shownAd());
    }

    /** The hour's cell as laid out now (a refreshed cell gets a new view). */
    private static View cell(SignInHoursDialog dialog, int hour) {
        RecyclerView list = dialog.findViewById(R.id.recycler);
        // Measures and lays out at a fixed size on each call, since
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(hour).itemView.findViewById(R.id.image_back);
    }

    @Test
    public void feedbackIsSentAndStoredByTheServer() {
        BaseDataTable table = registered();
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        screen.getBinding().content.setText("The call dropped");
        // The first submit, with no email entered, must be refused with the tips_complete toast
        // and send nothing.
        click(screen, R.id.btn_submit);
        assertEquals(screen.getString(R.string.tips_complete), ShadowToast.getTextOfLatestToast());
        screen.getBinding().emailEdit.setText(" me@example.com ");
        click(screen, R.id.btn_submit);
        waitUntil("thank-you alert", () -> alert() != null);
        // Only the second submit reached the server, and the email is stored without its
        // surrounding spaces.
        assertEquals(1, server.feedback().size());
        assertEquals(table.userid, server.feedback().get(0).get("userid"));
        assertEquals("me@example.com", server.feedback().get(0).get("fbemail"));
        assertEquals(screen.getString(R.string.thank_feed_back), alert());
        // Dismissing the thank-you alert is what finishes the feedback screen.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSettingsChoiceSurvivesARestart() {
        BaseDataTable table = registered();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(3, ((RecyclerView) settings.findViewById(R.id.recycler)).getAdapter().getItemCount());
        settings.findViewById(R.id.caller_dialing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a new process: an empty session in memory, then the stored rows are read again
        String userid = table.userid;
        // Waits until a fresh read of the stored row shows 2 for show_caller_id, so the clearing
        // below cannot race the write.
        waitUntil("stored choice", () -> new com.telvilia.db.data.impl.UserInfoImpl(TelviLiaApp.instance)
                .queryByUserId(userid).show_caller_id == 2);
        table.userid = null;
        table.token = null;
        table.mUserInfo = null;
        // initTable must rebuild the session from storage alone, since the fields it would fill
        // were just cleared.
        BaseDataTable.initTable(TelviLiaApp.instance);
        waitUntil("restored user", () -> table.mUserInfo != null);
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.caller_dialing)).isChecked());
    }

    @Test
    public void theNotificationTapBringsTheAppForward() {
        TelviLiaMainActivity main = startMain();
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AtomicInteger clicks = new AtomicInteger();
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                clicks.incrementAndGet();
            }
        }, new IntentFilter("action:click_notify"));
        NotifyHelper.getInstance(main).showIfEnabled();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first notification shown is the check-in one; its content intent is unwrapped to the
        // saved Intent.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(com.telvilia.notify.NotifyTransfer.class.getName(), tap.getComponent().getClassName());
        // The tap is delivered by calling the receiver directly with that intent, then idling so
        // its work runs.
        new com.telvilia.notify.NotifyTransfer().onReceive(main.getApplicationContext(), tap);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one click broadcast is sent and the notification is removed.
        assertEquals(1, clicks.get());
        assertEquals(0, shadowOf(manager).size());
        // the screens above the main one close, so the main screen is in front
        assertTrue(settings.isFinishing());
        assertFalse(main.isFinishing());
    }

    /** The message of the alert on screen (the app's alerts are AppCompat ones), or null. */
    private static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog shows or its message view is missing or empty, so waitUntil can poll
        // it.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null || message.getText().length() == 0 ? null : message.getText().toString();
    }

    // ---- the rules the main screen rests on ----

    @Test
    public void theServerMessageIsShownOnce() {
        // The request count before starting; after a user-change broadcast, exactly one message
        // request in all must have been made.
        int requests = server.requests("/extra/msgget");
        TelviLiaMainActivity main = startMain();
        waitUntil("message", () -> alert() != null);
        assertTrue(alert().startsWith("Welcome!\n"));
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action:user_change"));
        pass(1);
        waitUntil("settled", () -> true);
        assertEquals(requests + 1, server.requests("/extra/msgget"));
    }

    @Test
    public void backClosesTheDrawerThenExitsOnASecondPressWithinTwoSeconds() {
        TelviLiaMainActivity main = startMain();
        androidx.drawerlayout.widget.DrawerLayout drawer = main.getBinding().drawerLayout;
        // This broadcast opens the drawer, and settle lets the slide finish before its state is
        // checked.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("action:click_mine"));
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.getOnBackPressedDispatcher().onBackPressed();
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // The second press, with the drawer closed, only shows the exit toast.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(main.getString(R.string.press_exit), ShadowToast.getTextOfLatestToast());
        // the app times the presses by the wall clock
        sleep(2100);
        // After more than two seconds the third press counts as a first press again, and only the
        // fourth, right after it, finishes the screen.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}

