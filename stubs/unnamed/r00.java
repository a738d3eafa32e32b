// Ad SDK stand-in: FullScreenContentCallback (obfuscated name r00).
package unnamed;

/**
 * Stand-in for the ad SDK's full-screen content callback (FullScreenContentCallback). Called on
 * the main thread.
 */
public abstract class r00 {

    /** The ad was clicked. */
    public void a() {
    }

    /** The ad was closed (dismissed). */
    public void b() {
    }

    /** The ad could not be shown. */
    public void c(AdErrorInfo error) {
    }

    /** The ad recorded an impression. */
    public void d() {
    }

    /** The ad is showing. */
    public void e() {
    }
}
