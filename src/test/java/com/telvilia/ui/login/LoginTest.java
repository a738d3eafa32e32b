/*
 * Exercises binding the account to a phone number under Robolectric, with registered() from the
 * base class providing a session whose token and user info each test watches. requestCode types
 * TEL on the login screen, taps the text-code button and builds the verification screen from the
 * intent the login screen starts. The right code must replace the token and store the number; a
 * wrong one must show a toast and keep the token. The self-verification test confirms a dialog,
 * has the server record the screen's manual code as texted, then taps finish and waits for the
 * same session change.
 */
package com.telvilia.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.auth.PhoneAuthProvider;
import com.telvilia.AppTestBase;
import com.telvilia.db.data.table.BaseDataTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Binding the account to a phone: phone verification, and self verification by text.
 */
public class LoginTest extends AppTestBase {
    /**
     * The number typed on the login screen; after binding, the stored number is expected to be "1"
     * followed by it.
     */
    private static final String TEL = "2025550143";

    /**
     * Asks for a code for TEL and opens the code screen the verification starts.
     */
    private FireBaseVerificationActivity requestCode() {
        TelviLiaLoginActivity login = Robolectric.buildActivity(TelviLiaLoginActivity.class).setup().get();
        login.getBinding().loginTelEdit.setText(TEL);
        login.findViewById(R.id.login_sms).performClick();
        // The next screen starts asynchronously, so the test waits with peek, which leaves the
        // intent queued, then takes it with getNextStartedActivity.
        waitUntil("code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FireBaseVerificationActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent passes along whatever extras the login screen put on
        // it.
        return Robolectric.buildActivity(FireBaseVerificationActivity.class, next).setup().get();
    }

    @Test
    public void rightCodeBindsThePhone() {
        BaseDataTable table = registered();
        String oldToken = table.token;
        FireBaseVerificationActivity verify = requestCode();
        // Supplies the code last sent for the number, as if the user had typed it.
        verify.onCodeComplete(PhoneAuthProvider.lastSentCode());
        waitUntil("new session", () -> !oldToken.equals(table.token));
        waitUntil("bound phone", () -> ("1" + TEL).equals(table.mUserInfo.authtel));
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(success);
    }

    @Test
    public void wrongCodeShowsTheError() {
        BaseDataTable table = registered();
        String token = table.token;
        FireBaseVerificationActivity verify = requestCode();
        String right = PhoneAuthProvider.lastSentCode();
        // Picks a code that cannot match: if the right one is "000000" it sends "111111",
        // otherwise "000000".
        verify.onCodeComplete(right.equals("000000") ? "111111" : "000000");
        waitUntil("error", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(token, table.token);
    }

    @Test
    public void selfVerificationLogsInOnceTheServerSeesTheCode() {
        BaseDataTable table = registered();
        String oldToken = table.token;
        TelviLiaLoginActivity login = Robolectric.buildActivity(TelviLiaLoginActivity.class).setup().get();
        login.findViewById(R.id.login_self).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog is what starts the self-verification screen.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("self verification screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        SelfVerificationActivity self = Robolectric.buildActivity(SelfVerificationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // the user texts the code to the service number
        assertEquals(true, server.smsReceived("44" + "7700900123", self.codeResult.manualcode));
        // Advances the main looper's clock by 11 seconds so the screen's delayed work runs before
        // finish is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        self.binding.textFinish.performClick();
        waitUntil("new session", () -> !oldToken.equals(table.token));
        waitUntil("bound phone", () -> "447700900123".equals(table.mUserInfo.authtel));
        assertNotEquals(oldToken, table.token);
    }
}
