// Play Billing stand-in: PurchasesResponseListener (obfuscated name wu0).
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesResponseListener: the owned purchases.
 */
public interface wu0 {

    void a(a result, List<Purchase> purchases);
}
