// Play Billing stand-in: ProductDetails (named SkuItem by the store screen).
package unnamed;

import com.android.billingclient.api.ProductDetails;

/**
 * Stand-in for Play Billing's product details under the name the store screen uses; the same
 * details as {@link ProductDetails}, with the one-time offer and its formatted price.
 */
public class SkuItem extends ProductDetails {
    private final Offer offer;

    public SkuItem(String productId, String formattedPrice) {
        super(productId);
        this.offer = new Offer(formattedPrice);
    }

    /**
     * The one-time purchase offer (getOneTimePurchaseOfferDetails).
     */
    public Offer getOffer() {
        return offer;
    }

    /**
     * Stand-in for OneTimePurchaseOfferDetails.
     */
    public static final class Offer {
        private final String price;

        Offer(String price) {
            this.price = price;
        }

        /**
         * The formatted price (getFormattedPrice), e.g. "US$0.99".
         */
        public String getPrice() {
            return price;
        }
    }
}
