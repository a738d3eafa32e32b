// Firebase Auth stand-in: FirebaseAuth (phone sign-in).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Auth: signs in with a phone credential that
 * {@link PhoneAuthProvider} issued, if its code is the one "sent"; else the task fails with
 * invalid credentials.
 */
public final class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The language of the SMS; the stand-in sends none.
     */
    public void setLanguageCode(String languageCode) {
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String phone = PhoneAuthProvider.verifiedNumber(credential);
        if (phone != null) {
            source.setResult(new AuthResult(phone));
        } else {
            source.setException(new FirebaseAuthInvalidCredentialsException(
                    "The verification code used to create the phone auth credential is invalid."));
        }
        return source.getTask();
    }
}
