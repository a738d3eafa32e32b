// Firebase Auth stand-in: PhoneAuthProvider.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Auth's phone provider. "Sending" a code to a well-formed number makes a
 * verification id and a 6-digit code, answered through onCodeSent on the main thread; the code
 * is not sent anywhere, a test or the start runner reads it back with {@link #lastSentCode()}.
 * A malformed number fails with invalid credentials.
 */
public final class PhoneAuthProvider {
    private static final SecureRandom random = new SecureRandom();
    /** Phone number and code of every verification id handed out. */
    private static final Map<String, String[]> sent = new HashMap<>();
    private static String lastCode;

    private PhoneAuthProvider() {
    }

    /**
     * Stand-in for the token that lets a code be sent again.
     */
    public static final class ForceResendingToken {
        ForceResendingToken() {
        }
    }

    /**
     * Stand-in for the verification callbacks; all run on the main thread.
     */
    public abstract static class OnVerificationStateChangedCallbacks {

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    /**
     * Test hook: the last code "sent", or null.
     */
    public static synchronized String lastSentCode() {
        return lastCode;
    }

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        String phone = options.phoneNumber;
        if (phone == null || !phone.matches("\\+[1-9][0-9]{6,14}")) {
            FirebaseException e = new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect.");
            post(() -> callbacks.onVerificationFailed(e));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        synchronized (PhoneAuthProvider.class) {
            lastCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            sent.put(verificationId, new String[]{phone, lastCode});
        }
        post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The phone number the credential verifies, or null when its verification id is unknown or
     * its code is wrong.
     */
    static synchronized String verifiedNumber(PhoneAuthCredential credential) {
        String[] phoneAndCode = sent.get(credential.verificationId);
        if (phoneAndCode == null || !phoneAndCode[1].equals(credential.getSmsCode())) {
            return null;
        }
        return phoneAndCode[0];
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
