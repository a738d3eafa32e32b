// Play Billing stand-in: BillingClientStateListener.
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's BillingClientStateListener.
 */
public interface BillingClientStateListener {

    /**
     * The connection attempt ended.
     */
    void onBillingSetupFinished(BillingResult result);

    /**
     * The connection was lost.
     */
    void onBillingServiceDisconnected();
}
