/*
 * Client-side binder proxy for the ad-load callback. Each method writes its argument into a parcel
 * from obtainParcel and sends it as transaction 1 (loaded ad binder), 2 (int error code) or 3
 * (parcelable error).
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public final class InstreamAdLoadCallbackProxy extends BaseProxy implements IInstreamAdLoadCallback {
  public InstreamAdLoadCallbackProxy(IBinder iBinder) {
    // The interface descriptor must match the remote implementation for the transactions to be
    // accepted.
    super(iBinder, "com.google.android.gms.ads.internal.instream.client.IInstreamAdLoadCallback");
  }

  @Override
  public final void onInstreamAdLoaded(InstreamAdBinder instreamAd) {
    Parcel obtainAndWriteInterfaceToken = obtainParcel();
      ParcelUtil.writeStrongInterface(obtainAndWriteInterfaceToken, instreamAd);
      sendTransaction(1, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void onAdFailedToLoad(int errorCode) {
    Parcel obtainAndWriteInterfaceToken = obtainParcel();
      obtainAndWriteInterfaceToken.writeInt(errorCode);
      sendTransaction(2, obtainAndWriteInterfaceToken);
  }

  @Override
  public final void onAdFailed(zze adError) {
    Parcel obtainAndWriteInterfaceToken = obtainParcel();
      ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, adError);
      sendTransaction(3, obtainAndWriteInterfaceToken);
  }
}
