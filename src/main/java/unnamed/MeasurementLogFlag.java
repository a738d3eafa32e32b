/*
 * Defines one boolean flag with default true, once, in the static block. isCollectionLogEnabled
 * reads the flag's current value on every call.
 */
package unnamed;

public final class MeasurementLogFlag implements FlagSupplier {
    public static final FlagFlow collectionLogFlag;

    static {
        FlagFactory factory = new FlagFactory(ApplicationRegistry.getPackageContext("com.google.android.gms.measurement"));
        collectionLogFlag = factory.build().defineBooleanFlag("measurement.collection.log_event_and_bundle_v2", true);
    }

    @Override
    public final boolean isCollectionLogEnabled() {
        return ((Boolean) collectionLogFlag.get()).booleanValue();
    }
}
