// Play Billing stand-in: QueryPurchasesParams (obfuscated name tv0).
package unnamed;

/**
 * Stand-in for Play Billing's QueryPurchasesParams: the product type to list purchases of.
 */
public final class tv0 {
    public final String productType;

    private tv0(String productType) {
        this.productType = productType;
    }

    /**
     * newBuilder.
     */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        /**
         * setProductType.
         */
        public Builder b(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * build.
         */
        public tv0 a() {
            return new tv0(productType);
        }
    }
}
