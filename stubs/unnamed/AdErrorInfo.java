// Ad SDK stand-in: AdError (named AdErrorInfo by the code).
package unnamed;

/**
 * Stand-in for the ad SDK's error (AdError): a code and a message.
 */
public class AdErrorInfo {
    /** No ad could be filled for the request (load). */
    public static final int NO_FILL = 3;
    /** The ad was shown already (show). */
    public static final int ALREADY_SHOWN = 1;
    /** The activity to show on is missing or finishing (show). */
    public static final int NOT_READY = 4;

    public final int code;
    public final String message;

    public AdErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
