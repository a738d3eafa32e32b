// Play Billing stand-in: ProductDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetailsResponseListener: the details of the asked products.
 */
public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(BillingResult result, List<ProductDetails> details);
}
