// Play Billing stand-in: BillingClientStateListener (obfuscated name rb).
package unnamed;

import com.android.billingclient.api.a;

/**
 * Stand-in for Play Billing's BillingClientStateListener.
 */
public interface rb {

    /**
     * The connection attempt ended (onBillingSetupFinished).
     */
    void c(a result);

    /**
     * The connection was lost (onBillingServiceDisconnected).
     */
    void d();
}
