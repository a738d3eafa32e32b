/*
 * Builder for a measurement message that starts from c.z(). setName calls ensureMutable before
 * writing the name and returns this for chaining, and the marker argument is ignored.
 */
package unnamed;

public final class MeasurementEventBuilder extends MeasurementProtoBuilder implements MeasurementProtoView {

    public MeasurementEventBuilder(MeasurementProtoMarker marker) {
        super(com.google.android.gms.internal.measurement.c.z());
    }

    public final MeasurementEventBuilder setName(String str) {
        ensureMutable();
        com.google.android.gms.internal.measurement.c.F((com.google.android.gms.internal.measurement.c) message, str);
        return this;
    }
}
