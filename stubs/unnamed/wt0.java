// Play Billing stand-in: ProductDetails (obfuscated name wt0).
package unnamed;

/**
 * Stand-in for Play Billing's product details (ProductDetails). The stand-in's instances are
 * {@link SkuItem}s, the name the store screen uses.
 */
public class wt0 {
    private final String productId;

    public wt0(String productId) {
        this.productId = productId;
    }

    /**
     * The product id (getProductId).
     */
    public String b() {
        return productId;
    }
}
