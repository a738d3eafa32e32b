// Play Billing stand-in: PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener: the end of a purchase flow.
 */
public interface PurchasesUpdatedListener {

    /**
     * purchases is null unless the result is OK.
     */
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
