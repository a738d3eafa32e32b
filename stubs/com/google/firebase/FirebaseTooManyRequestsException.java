// Firebase stand-in: FirebaseTooManyRequestsException.
package com.google.firebase;

/**
 * Stand-in for Firebase's exception for a request refused as too frequent. The stand-in refuses
 * none.
 */
public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
