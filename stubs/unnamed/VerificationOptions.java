// Ad SDK stand-in: ServerSideVerificationOptions (named VerificationOptions by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's server-side verification options (ServerSideVerificationOptions):
 * the user id and custom data a rewarded ad would send to the verification server. The stand-in
 * only keeps them.
 */
public final class VerificationOptions {
    public final String userId;
    public final String customData;

    VerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public static final class Builder {
        private String userId;
        private String customData;

        public Builder setId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setData(String customData) {
            this.customData = customData;
            return this;
        }

        public VerificationOptions build() {
            return new VerificationOptions(userId, customData);
        }
    }
}
