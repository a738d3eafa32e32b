/*
 * Builder that starts from c0.M(). setStringValue calls ensureMutable before writing through c0.O
 * and returns this for chaining, and the marker argument is ignored.
 */
package unnamed;

public final class ProtoStringBuilder extends AdsProtoBuilder implements AdsProtoView {
    public ProtoStringBuilder(AdsProtoMarker marker) {
        super(com.google.android.gms.internal.ads.c0.M());
    }

    public final ProtoStringBuilder setStringValue(String str) {
        ensureMutable();
        com.google.android.gms.internal.ads.c0.O((com.google.android.gms.internal.ads.c0) this.message, str);
        return this;
    }
}
