// Play Billing stand-in: BillingFlowParams (obfuscated name sb).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingFlowParams: the products of one purchase flow.
 */
public final class sb {
    public final List<b> products;

    private sb(List<b> products) {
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
         * setProductDetailsParamsList.
         */
        public Builder b(List<b> products) {
            this.products.clear();
            this.products.addAll(products);
            return this;
        }

        /**
         * build.
         */
        public sb a() {
            return new sb(new ArrayList<>(products));
        }
    }

    /**
     * Stand-in for BillingFlowParams.ProductDetailsParams: the details of one product to buy.
     */
    public static final class b {
        public final wt0 productDetails;

        private b(wt0 productDetails) {
            this.productDetails = productDetails;
        }

        /**
         * newBuilder.
         */
        public static Builder a() {
            return new Builder();
        }

        public static final class Builder {
            private wt0 productDetails;

            /**
             * setProductDetails.
             */
            public Builder b(wt0 productDetails) {
                this.productDetails = productDetails;
                return this;
            }

            /**
             * build.
             */
            public b a() {
                return new b(productDetails);
            }
        }
    }
}
