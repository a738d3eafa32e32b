/*
 * Builder that starts from u0.M(); it ignores its marker argument and adds no setters.
 */
package unnamed;

public final class ProtoPlaceholderBuilder extends AdsProtoBuilder implements AdsProtoView {
    public ProtoPlaceholderBuilder(AdsProtoMarker marker) {
        super(com.google.android.gms.internal.ads.u0.M());
    }
}
