/*
 * Runnable that tells the listener in the loader holder's callback holder that an ad failed to
 * load, passing code 1. A RemoteException from that call is logged and not rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AdFailedToLoadNotifier implements Runnable {

    public final AdLoaderHolder adLoaderHolder;

    public AdFailedToLoadNotifier(AdLoaderHolder adLoaderHolder) {
        this.adLoaderHolder = adLoaderHolder;
    }

    @Override
    public final void run() {
        // The listener is looked up twice. Nothing is sent when it is null.
        if (AdCallbackHolder.getListener(adLoaderHolder.callbackHolder) != null) {
            try {
                AdCallbackHolder.getListener(adLoaderHolder.callbackHolder).onAdFailedToLoad(1);
            } catch (RemoteException e) {
                Logger.error("Could not notify onAdFailedToLoad event.", e);
            }
        }
    }
}
