/*
 * Reads a set from its source, which must be a SetProvider, on each get() and wraps it in a new
 * hl5.
 */
package unnamed;

import java.util.Set;

public final class SetSupplier implements Supplier {
    public final Provider2 source;

    public SetSupplier(Provider2 provider) {
        this.source = provider;
    }

    @Override
    public final Object get() {
        Set<?> values = ((SetProvider) this.source).get();
        return new hl5(values);
    }
}
