/*
 * Adapts a ValueHolder to Supplier: every get() reads the holder's current value afresh, with no
 * caching.
 */
package unnamed;

/**
 * 从 ValueHolder 获取值的提供者
 */
public final class DelegatingSupplier implements Supplier {
    public final ValueHolder source;

    public DelegatingSupplier(ValueHolder source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.getValue();
    }
}
