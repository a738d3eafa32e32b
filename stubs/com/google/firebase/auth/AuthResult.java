// Firebase Auth stand-in: AuthResult.
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's result of a sign-in: the signed-in phone number.
 */
public final class AuthResult {
    public final String phoneNumber;

    AuthResult(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "AuthResult{phoneNumber=" + phoneNumber + "}";
    }
}
