/*
 * Reads the boolean flag "measurement.service.click_identifier_control", which is registered once
 * at class load for the measurement package with a default of false; isEnabled unboxes its current
 * value.
 */
package unnamed;

public final class MeasurementFlags implements ClickIdentifierControl {

    public static final FlagFlow clickIdentifierFlag;

    static {
        clickIdentifierFlag = new FlagFactory(ApplicationRegistry.forPackage("com.google.android.gms.measurement")).prepare().booleanFlag("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isEnabled() {
        return ((Boolean) clickIdentifierFlag.get()).booleanValue();
    }
}
