// Play Billing stand-in: ConsumeParams (obfuscated name ak).
package unnamed;

/**
 * Stand-in for Play Billing's ConsumeParams: the token of the purchase to consume.
 */
public final class ak {
    public final String purchaseToken;

    private ak(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    /**
     * newBuilder.
     */
    public static Builder b() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        /**
         * setPurchaseToken.
         */
        public Builder b(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * build.
         */
        public ak a() {
            return new ak(purchaseToken);
        }
    }
}
