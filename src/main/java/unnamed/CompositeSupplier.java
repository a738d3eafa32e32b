/*
 * Supplies a CompositeValue that pairs the global ad format type from AdConfigs with a value taken
 * from the accessor provider. Each get call builds a new CompositeValue.
 */
package unnamed;

public final class CompositeSupplier implements InstanceFactory {
    public final InstanceProvider provider;
    public final InstanceProvider accessor;

    public CompositeSupplier(final InstanceProvider provider, final InstanceProvider accessor) {
        this.provider = provider;
        this.accessor = accessor;
    }

    @Override
    public final Object get() {
        // Read on every call, so a change to AdConfigs.adFormatType shows up in the next value.
        final FormatType format = AdConfigs.adFormatType;
        NullChecks.checkNotNull(format);
        // accessor must really be an AccessorProvider, or this cast throws ClassCastException.
        final AccessorValue value = ((AccessorProvider) accessor).provide();
        return new CompositeValue(format, value);
    }
}
