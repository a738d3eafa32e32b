/*
 * Abstract source of an Android Context and a flag ValueSupplier.
 */
package unnamed;

import android.content.Context;

public abstract class AppContextProvider {
    public abstract Context getContext();
    public abstract ValueSupplier getFlagSupplier();
}
