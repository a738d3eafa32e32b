/*
 * Builds a new listener set on each zzb call. When both flags read true, the set holds one
 * ProxyListener built from the first provider's AdRequestInfo and the configured format. Otherwise
 * the set is empty.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EventListenerSetSupplier implements ss8 {
    public final it8 requestInfoProvider;
    public final it8 otherProvider;

    public EventListenerSetSupplier(it8 provider, it8 provider2) {
        this.requestInfoProvider = provider;
        this.otherProvider = provider2;
    }

    @Override
    public final Object zzb() {
        Set set;
        AdRequestInfo requestInfo = (AdRequestInfo) requestInfoProvider.zzb();
        AdFormatType adFormatType = AdConfigs.format;
        at8.b(adFormatType);
        // Both flag values are cast to Boolean. The second flag is read only when the first is
        // true.
        if ((Boolean) FlagClient.instance().get(FlagKeys.LISTENER_SET_ENABLED) && ((Boolean) FlagClient.instance().get(FlagKeys.SECONDARY_LISTENER_ENABLED))) {
            set = Collections.singleton(new ProxyListener(requestInfo, adFormatType));
        } else {
            set = Collections.emptySet();
        }
        at8.b(set);
        return set;
    }
}
