// Ad SDK stand-in: AdRequest (named LoadRequest by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's ad request under the name the rewarded-ad code uses; the same request
 * as {@link s3}.
 */
public class LoadRequest extends s3 {

    /**
     * Stand-in for the request builder; the same builder as {@link s3.a}.
     */
    public static class Builder extends s3.a {

        public LoadRequest build() {
            return new LoadRequest();
        }

        @Override
        public s3 g() {
            return build();
        }
    }
}
