// Ad SDK stand-in: AdRequest (obfuscated name s3).
package unnamed;

/**
 * Stand-in for the ad SDK's ad request (AdRequest). It carries nothing: the stand-in fills every
 * load with a non-empty ad unit id.
 */
public class s3 {

    /**
     * Stand-in for the request builder (AdRequest.Builder).
     */
    public static class a {

        /**
         * Builds the request.
         */
        public s3 g() {
            return new s3();
        }
    }
}
