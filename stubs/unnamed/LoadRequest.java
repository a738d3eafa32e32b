// Ad SDK stand-in: AdRequest (named LoadRequest by the code).
package unnamed;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad SDK's ad request under the name the rewarded-ad code uses; the same request
 * as {@link AdRequest}.
 */
public class LoadRequest extends AdRequest {

    /**
     * Stand-in for the request builder; the same builder as {@link AdRequest.Builder}.
     */
    public static class Builder extends AdRequest.Builder {

        @Override
        public LoadRequest build() {
            return new LoadRequest();
        }
    }
}
