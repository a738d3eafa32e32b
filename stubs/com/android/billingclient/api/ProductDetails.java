// Play Billing stand-in: ProductDetails.
package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's product details (ProductDetails). The stand-in's instances are
 * {@link unnamed.SkuItem}s, the name the store screen uses.
 */
public class ProductDetails {
    private final String productId;

    public ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
