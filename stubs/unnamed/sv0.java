// Play Billing stand-in: QueryProductDetailsParams (obfuscated name sv0).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's QueryProductDetailsParams: the products to ask details for.
 */
public final class sv0 {
    public final List<b> products;

    private sv0(List<b> products) {
        this.products = products;
    }

    /**
     * newBuilder.
     */
    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private final List<b> products = new ArrayList<>();

        /**
         * setProductList.
         */
        public Builder b(List<b> products) {
            this.products.clear();
            this.products.addAll(products);
            return this;
        }

        /**
         * build.
         */
        public sv0 a() {
            return new sv0(new ArrayList<>(products));
        }
    }

    /**
     * Stand-in for QueryProductDetailsParams.Product: a product id and type.
     */
    public static final class b {
        public final String productId;
        public final String productType;

        private b(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        /**
         * newBuilder.
         */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;
            private String productType;

            /**
             * setProductId.
             */
            public Builder b(String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * setProductType.
             */
            public Builder c(String productType) {
                this.productType = productType;
                return this;
            }

            /**
             * build.
             */
            public b a() {
                return new b(productId, productType);
            }
        }
    }
}
