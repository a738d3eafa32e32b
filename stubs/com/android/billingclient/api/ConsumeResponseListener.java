// Play Billing stand-in: ConsumeResponseListener.
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's ConsumeResponseListener: the end of a consumption.
 */
public interface ConsumeResponseListener {

    void onConsumeResponse(BillingResult result, String purchaseToken);
}
