// Ad SDK stand-in: LoadAdError (named LoadError by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's load error (LoadAdError).
 */
public class LoadError extends AdErrorInfo {

    public LoadError(int code, String message) {
        super(code, message);
    }
}
