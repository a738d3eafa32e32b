// Play Billing stand-in: BillingResult (obfuscated name a).
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's result of a call (BillingResult): a response code (0 = OK) and a
 * debug message.
 */
public final class a {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int ITEM_NOT_OWNED = 8;

    private final int responseCode;
    private final String debugMessage;

    public a(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * The debug message (getDebugMessage).
     */
    public String a() {
        return debugMessage;
    }

    /**
     * The response code (getResponseCode).
     */
    public int b() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + responseCode + ", message=" + debugMessage + "}";
    }
}
