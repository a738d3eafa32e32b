// Play Billing stand-in: its immutable-list factory (obfuscated name og).
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the billing library's immutable-list factory (ImmutableList.of).
 */
public final class og {

    private og() {
    }

    /**
     * A one-element immutable list.
     */
    public static <E> List<E> e(E element) {
        return Collections.singletonList(element);
    }
}
