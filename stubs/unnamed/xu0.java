// Play Billing stand-in: PurchasesUpdatedListener (obfuscated name xu0).
package unnamed;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

import java.util.List;

/**
 * Stand-in for Play Billing's PurchasesUpdatedListener: the end of a purchase flow.
 */
public interface xu0 {

    /**
     * purchases is null unless the result is OK.
     */
    void b(a result, List<Purchase> purchases);
}
