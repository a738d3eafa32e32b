// Play Billing stand-in: Purchase.
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's purchase: one purchased product and its token. The billing stand-in
 * makes one only for a purchase a test recorded ({@link BillingClient#recordPurchase}).
 */
public final class Purchase {
    /**
     * Stand-in for Purchase.PurchaseState.
     */
    public @interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String purchaseToken;
    private final String productId;

    public Purchase(String purchaseToken, String productId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }

    /**
     * Always purchased.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /**
     * The purchased product ids.
     */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(productId);
        return skus;
    }
}
