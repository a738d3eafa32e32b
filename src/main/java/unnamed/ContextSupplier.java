/*
 * Wraps the context from its source in a new ContextService each time get() is called; the source
 * must be a ContextHolder.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements Supplier {

    public final Provider2 contextSource;

    public ContextSupplier(Provider2 contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object get() {
        Object contextObj = ((ContextHolder) contextSource).getContext();
        return new ContextService((Context) contextObj);
    }
}
