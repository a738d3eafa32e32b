/*
 * Exposes one process-wide FlagSet supplier through INSTANCE, built once when the class loads.
 * isEnabled reads through that shared instance.
 */
package unnamed;

/**
 * Holds a lazily created, shared {@link FlagSet}.
 */
public final class FlagsHolder implements ValueSupplier {
    public static final FlagsHolder INSTANCE = new FlagsHolder();
    public final ValueSupplier delegate;

    /**
     * The DefaultFlagSet goes through two library calls, and the result becomes delegate.
     */
    public FlagsHolder() {
        final ValueSupplier supplier = com.google.android.gms.internal.measurement.c0.b(new DefaultFlagSet());
        this.delegate = com.google.android.gms.internal.measurement.c0.a(supplier);
    }

    @Override
    public final FlagSet get() {
        // Casts whatever the delegate returns; a value that is not a FlagSet would throw
        // ClassCastException.
        return (FlagSet) this.delegate.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
