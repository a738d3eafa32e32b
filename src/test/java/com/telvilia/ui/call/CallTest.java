/*
 * Places real calls from the app's SIP engine to a sipp process on loopback. namePeer registers
 * sipp's port with the backend before any app starts; each test then starts sipp with a scenario,
 * dials through the main screen's pad and the pre-call dialog, drives the CallActivity, and checks
 * the end screen, the backend's balance and request counts and the saved call record. Engine state
 * outlives the activity in statics, so stopPeerAndEngine kills sipp, destroys CallManager.current
 * and waits for the SIP executor after every test. The ring timeout and the dial cooldown are
 * stepped with Robolectric's looper clock.
 */
package com.telvilia.ui.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.ActivityTelviliaCallBinding;
import com.telvilia.databinding.FragmentMainRecentsBinding;
import com.telvilia.db.data.impl.CallRecordDataImpl;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.ui.main.TelviLiaMainActivity;
import com.telvilia.ui.main.fragment.HomeFragment;
import com.telvilia.view.DTMFDialView;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.CallManager;
import unnamed.SipCallManager;

/**
 * Calls from the pre-call check through the call screen to a real SIP peer (sipp) and the end
 * screen; a call refused right after a charged one and its cooldown; the peer's hang-up; an
 * unanswered call.
 */
public class CallTest extends AppTestBase {
    /**
     * Static because it is chosen once per class and given to the backend before the first app is
     * created.
     */
    private static int sipPort;
    private Process sipp;

    /**
     * Binds a UDP socket to a port the system picks, closes it and returns the number; the port is
     * known to be free only at that moment.
     */
    private static int freePort() throws Exception {
        try (DatagramSocket s = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** The app reads the SIP config at start, so the peer is named before the first app. */
    @BeforeClass
    public static void namePeer() throws Exception {
        sipPort = freePort();
        server.setSipPeer("127.0.0.1", sipPort, "udp");
    }

    @After
    public void stopPeerAndEngine() throws Exception {
        // Forcible kill, then wait for the exit, so the next test can bind a new sipp to the
        // class's port.
        if (sipp != null) {
            sipp.destroyForcibly().waitFor();
        }
        if (CallManager.current != null) {
            CallManager.current.destroy();
            // An empty task, waited on for up to 10 s, gives the engine's shutdown work on its
            // executor time to run before the next test.
            SipCallManager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void startSipp(String scenario, int pauseMs) throws Exception {
        // Options: -sf the scenario file, -i and -p the SIP address and port the backend names,
        // -mp a fresh media port, -m 1 to stop after one call, -d the pause in ms; output is
        // discarded and the exit value is the result.
        sipp = new ProcessBuilder("sipp", "-sf", scenario, "-i", "127.0.0.1", "-p", "" + sipPort,
                "-mp", "" + freePort(), "-m", "1", "-d", "" + pauseMs, "-nostdin")
                .redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD)
                .start();
    }

    /** sipp's own answer-then-wait-for-BYE, ringing for -d ms first, its SDP naming our media port. */
    private static String uasScenario(int mediaPort) throws Exception {
        Process dump = new ProcessBuilder("sipp", "-sd", "uas").redirectErrorStream(true).start();
        String xml = new String(dump.getInputStream().readAllBytes());
        dump.waitFor();
        // The port placeholder is filled so the SDP points at the test's socket, and only the
        // first send with retrans 500 gets a pause before it. The temp file is removed when the
        // JVM exits.
        xml = xml.replace("[media_port]", "" + mediaPort).replaceFirst("<send retrans=\"500\">",
                "<pause/><send retrans=\"500\">");
        File file = File.createTempFile("uas", ".xml");
        file.deleteOnExit();
        Files.writeString(file.toPath(), xml);
        return file.getPath();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Dials a US number on the main screen's dial pad; the pre-call check it opens. */
    private static CallTipsDialog tips(TelviLiaMainActivity main, String tel) {
        FragmentMainRecentsBinding pad = recents(main);
        pad.callEdit.setText(tel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pad.dialCall.performClick();
        // The pre-call check is reached as the latest dialog, since the dial button opens it.
        return (CallTipsDialog) ShadowDialog.getLatestDialog();
    }

    private static FragmentMainRecentsBinding recents(TelviLiaMainActivity main) {
        return ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame)).recentFragment.getBinding();
    }

    private static CallActivity dial(String tel) {
        return dialing(tel).get();
    }

    /** The pre-call check quotes the normal US line, and its Call button opens the call screen. */
    private static ActivityController<CallActivity> dialing(String tel) {
        // Microphone permission is granted on the app before the dial.
        shadowOf(TelviLiaApp.instance).grantPermissions(Manifest.permission.RECORD_AUDIO);
        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        CallTipsDialog tips = tips(main, tel);
        waitUntil("quote", () -> tips.getBinding().rateLayout.getVisibility() == View.VISIBLE);
        // 6 coins a minute for this US number, and 100, the same balance the unanswered-call test
        // still finds untouched at its end.
        assertEquals("6/min", text(tips.getBinding().callRate.size));
        assertEquals("100", text(tips.getBinding().callCoins.size));
        tips.getBinding().callBtn.performClick();
        Intent next;
        // Skips intents for other activities until the call screen's; if none was started, next is
        // null and the assert fails.
        while ((next = shadowOf(main).getNextStartedActivity()) != null
                && !CallActivity.class.getName().equals(next.getComponent().getClassName())) {
            // other screens the main screen opened
        }
        assertTrue("call screen started", next != null);
        return Robolectric.buildActivity(CallActivity.class, next).setup().visible();
    }

    private static CallEndActivity endScreen(CallActivity call) {
        // The call screen's next started activity must be the end screen, which is then built from
        // that intent.
        Intent next = shadowOf(call).getNextStartedActivity();
        assertEquals(CallEndActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CallEndActivity.class, next).setup().get();
    }

    @Test
    public void anAllowedCallRingsConnectsActsAndEndsChargedWithBye() throws Exception {
        BaseDataTable table = registered();
        CallActivity call;
        // Receives the RTP the app sends to the port named in the SDP; the 5 s timeout makes a
        // missing packet fail the test.
        try (DatagramSocket media = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            media.setSoTimeout(5000);
            startSipp(uasScenario(media.getLocalPort()), 1500);
            call = dial("2025550143");
            ActivityTelviliaCallBinding b = call.binding;
            waitUntil("ringing", () -> text(b.textState).equals(call.getString(R.string.call_in_ringing)));
            waitUntil("connected", () -> call.connected && b.speaker.isEnabled() && b.micro.isEnabled());
            assertEquals(call.getString(R.string.call_in_calling), text(b.textState));
            // The timer restarts at 00:00 once connected, then ticks to 00:01.
            waitUntil("timer restarted", () -> text(b.textTimer).equals("00:00"));
            waitUntil("timer running", () -> text(b.textTimer).equals("00:01"));

            b.micro.performClick();
            waitUntil("muted", b.micro::isSelected);
            b.speaker.performClick();
            waitUntil("speaker on", b.speaker::isSelected);
            assertTrue(((AudioManager) call.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());
            b.dialPad.performClick();
            assertEquals(View.VISIBLE, b.layoutDial.getVisibility());
            b.dialView.layoutBinding.cell5.getRoot().performClick();
            DatagramPacket event = new DatagramPacket(new byte[64], 64);
            media.receive(event);
            // Byte 12 is the first payload byte after a 12-byte RTP header, which in an RFC 4733
            // telephone-event carries the event code, 5 for the key 5.
            assertEquals("telephone-event of digit 5 at the peer", 5, event.getData()[12]);

            b.terminateCall.performClick();
            assertTrue(call.isFinishing());
            // The hang-up sends BYE; sipp ends its single call and exits with 0.
            assertTrue("peer got BYE", sipp.waitFor(10, TimeUnit.SECONDS));
            assertEquals(0, sipp.exitValue());
        }
        CallEndActivity end = endScreen(call);
        // A few connected seconds show as 1 min at 6 a minute, so 6 coins are charged: 100 − 6 =
        // 94 on the server, then in the app's balance.
        assertEquals("6", text(end.getBinding().layoutDetails.textCoins));
        assertEquals("1 min", text(end.getBinding().layoutDetails.textTime));
        waitUntil("charged", () -> server.balance(table.userid) == 94);
        waitUntil("balance refreshed", () -> table.mUserInfo.balance == 94);
        waitUntil("record saved", () -> new CallRecordDataImpl(TelviLiaApp.instance).find().size() == 1);
        CallRecordData record = new CallRecordDataImpl(TelviLiaApp.instance).find().get(0);
        assertEquals("2025550143", record.tel);
        assertEquals(1, record.tel_time_min);
        assertEquals(6, record.tel_coins);
    }

    /**
     * A call right after a charged one: the server refuses it, and the dial button counts the
     * cooldown down, then comes back.
     */
    @Test
    public void aCallRightAfterAChargedOneIsRefusedAndTheDialButtonCountsDown() throws Exception {
        BaseDataTable table = registered();
        // A scenario in which the peer hangs up, ringing 500 ms first; the test waits for the
        // remote hang-up dialog, and the charge makes the next dial fall within the cooldown.
        startSipp("src/test/resources/sipp/uas_bye.xml", 500);
        CallActivity call = dial("2025550143");
        waitUntil("remote hang-up shown", () -> call.tipsDialog != null && call.tipsDialog.isShowing());
        call.tipsDialog.dismiss();
        waitUntil("charged", () -> server.balance(table.userid) == 94);

        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        CallTipsDialog tips = tips(main, "2025550143");
        // The refusal closes the pre-call dialog and opens an alert with the server's message.
        waitUntil("refusal", () -> !tips.isShowing());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("You are calling too often, please wait a moment and try again",
                text(alert.findViewById(android.R.id.message)));
        alert.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentMainRecentsBinding pad = recents(main);
        assertFalse(pad.dialCall.isEnabled());
        // The cooldown starts at 30 and reads 20 after 10 s of looper time.
        assertEquals("30", text(pad.dialCount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("20", text(pad.dialCount));
        TelviLiaMainActivity next = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        // A second main screen built during the cooldown also has its dial button disabled.
        assertFalse("a new screen waits too", recents(next).dialCall.isEnabled());
        // 21 more seconds, 31 in all, pass the 30 s; the button comes back and the count is
        // hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(pad.dialCall.isEnabled());
        assertEquals(View.INVISIBLE, pad.dialCount.getVisibility());
        Intent started;
        // No intent for the call screen was started by the refused dial.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(CallActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void thePeerHangingUpEndsTheCallOnTheScreen() throws Exception {
        registered();
        // The peer answers after 1.5 s and hangs up itself.
        startSipp("src/test/resources/sipp/uas_bye.xml", 1500);
        CallActivity call = dial("2025550143");
        waitUntil("connected", () -> call.connected);
        waitUntil("remote hang-up shown", () -> call.tipsDialog != null && call.tipsDialog.isShowing());
        assertTrue(sipp.waitFor(10, TimeUnit.SECONDS));
        assertEquals("peer's BYE answered", 0, sipp.exitValue());
        call.tipsDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        // Even a call the peer ends shows 1 min on the end screen.
        assertEquals("1 min", text(endScreen(call).getBinding().layoutDetails.textTime));
    }

    /**
     * Closing the engine while a call rings frees the ringback tone and the call first; closing the
     * call screen frees its key tones.
     */
    @Test
    public void closingTheScreenAndTheEngineDuringRingingFreesTonesAndTheCall() throws Exception {
        registered();
        // A two-minute pause keeps the call ringing for the whole test.
        startSipp("src/test/resources/sipp/uas_bye.xml", 120000);
        ActivityController<CallActivity> screen = dialing("2025550143");
        DTMFDialView pad = screen.get().binding.dialView;
        assertNotNull(pad.toneGenerator);
        // The ringback tone exists only while ringing, so the test waits for it before destroying
        // the engine.
        waitUntil("ringback", () -> CallManager.current.ringbackTone != null);
        SipCallManager engine = CallManager.current;
        engine.destroy();
        // After the executor has run the shutdown, the tone and the call are both cleared.
        SipCallManager.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        assertNull(engine.ringbackTone);
        assertNull(engine.currentCall);
        // Taking the call screen through pause, stop and destroy frees its dial pad's tone
        // generator.
        screen.pause().stop().destroy();
        assertNull(pad.toneGenerator);
    }

    /** No answer within 60 s: the call is cancelled, told as not connected, and not charged. */
    @Test
    public void anUnansweredCallTimesOutUncharged() throws Exception {
        BaseDataTable table = registered();
        // Baseline count of /call/end requests, so the check at the end counts only this call.
        int ends = server.requests("/call/end");
        startSipp("src/test/resources/sipp/uas_bye.xml", 120000);
        CallActivity call = dial("2025550143");
        waitUntil("ringing", () -> text(call.binding.textState).equals(call.getString(R.string.call_in_ringing)));
        // 61 s of looper time passes the 60 s ring limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitUntil("not connected shown", () -> call.tipsDialog != null);
        assertEquals(call.getString(R.string.call_not_connected),
                text(call.tipsDialog.findViewById(android.R.id.message)));
        call.tipsDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.isFinishing());
        assertEquals("0", text(endScreen(call).getBinding().layoutDetails.textCoins));
        // The condition already holds, so this only idles the main looper once and lets queued
        // work run before the server is checked.
        waitUntil("settled", () -> true);
        // No /call/end request was sent and the balance is still 100, so the unanswered call cost
        // nothing.
        assertEquals(ends, server.requests("/call/end"));
        assertEquals(100, server.balance(table.userid), 0.001);
    }
}
