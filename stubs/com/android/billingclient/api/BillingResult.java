// Play Billing stand-in: BillingResult.
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's result of a call (BillingResult): a response code
 * ({@link BillingClient.BillingResponseCode}, 0 = OK) and a debug message.
 */
public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public String toString() {
        return "BillingResult{code=" + responseCode + ", message=" + debugMessage + "}";
    }
}
