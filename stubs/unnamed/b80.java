// Ad SDK stand-in: AdLoadCallback (obfuscated name b80).
package unnamed;

/**
 * Stand-in for the ad SDK's load callback (AdLoadCallback). Called on the main thread.
 */
public abstract class b80 {

    /**
     * The load failed (onAdFailedToLoad).
     */
    public void a(LoadError error) {
    }

    /**
     * The load filled; the argument is the loaded ad (onAdLoaded).
     */
    public void b(Object ad) {
    }
}
