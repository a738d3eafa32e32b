/*
 * Binder proxy for a remote native ad view delegate, bound to the interface descriptor given to
 * the superclass. Each method writes its arguments into the parcel from m0, in the order the
 * remote side reads them. It then passes the parcel with a fixed code to H0, or to B0 when a
 * result comes back. The codes are: 1 setAsset, 2 getAsset, 3 setClickListener, 4 destroy, 5
 * updateVisibility, 6 untrackView, 7 trackView, 8 setAdListener, 9 recordClick.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends oc3 implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate");
    }

    @Override
    public final void setClickListener(w40 listener) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, listener);
        H0(3, next);
    }

    @Override
    public final void setAdListener(NativeAdEventListener listener) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, listener);
        H0(8, next);
    }

    @Override
    public final void untrackView(w40 objectWrapper) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, objectWrapper);
        H0(6, next);
    }

    @Override
    public final void updateVisibility(w40 objectWrapper, int visibility) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, objectWrapper);
        // The wrapper goes before the visibility int. Parcels are read in sequence, so swapping
        // these two writes would misalign the remote read.
        next.writeInt(visibility);
        H0(5, next);
    }

    @Override
    public final void trackView(w40 objectWrapper) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, objectWrapper);
        H0(7, next);
    }

    @Override
    public final void setAsset(String string, w40 wrapper) throws RemoteException {
        Parcel next = m0();
        next.writeString(string);
        ParcelUtil.writeWrapper(next, wrapper);
        H0(1, next);
    }

    @Override
    public final w40 getAsset(String string) throws RemoteException {
        Parcel next = m0();
        next.writeString(string);
        // The request parcel variable is reused for the reply. The strong binder is read and
        // converted before the reply is recycled, because a recycled parcel must not be read.
        next = B0(2, next);
        w40 asInterface = w40.a.B0(next.readStrongBinder());
        next.recycle();
        return asInterface;
    }

    @Override
    public final void recordClick(w40 objectWrapper) throws RemoteException {
        Parcel next = m0();
        ParcelUtil.writeWrapper(next, objectWrapper);
        H0(9, next);
    }

    @Override
    public final void destroy() throws RemoteException {
        H0(4, m0());
    }
}
