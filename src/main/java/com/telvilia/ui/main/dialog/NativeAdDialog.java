/*
 * Shows a loaded native ad in a full-width dialog and releases it when the dialog is dismissed.
 * showAd stores the ad holder and shows the dialog. onCreate runs during that show, then finds and
 * prepares the NativeAdView, so showAd can afterwards bind the ad and register closeListener with
 * the AdManager. Clicking the ad closes the dialog and reports the click. onDismiss destroys the
 * holder and the view, removes the listener and then calls any listener set by callers.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.ui.base.BaseDialog;
import com.google.android.gms.ads.nativead.NativeAdView;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.NativeAdBinder;
import unnamed.NativeAdHolder;
import unnamed.UserAccountService;

public final class NativeAdDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    public NativeAdView adView;
    /**
     * Must be set before show(), because show() does nothing while this is null.
     */
    public NativeAdHolder adSession;
    public AdManager adSource;
    public DialogInterface.OnDismissListener dismissListener;
    public final AdEventListener closeListener = new AdEventListener() {

        @Override
        public void onAdClicked() {
            NativeAdDialog.this.dismiss();
            // The click is reported through UserAccountService after the dialog has been
            // dismissed.
            UserAccountService.reportAdOperate(NativeAdDialog.this.getContext(), 5, 2);
        }
    };

    public NativeAdDialog(Activity activity) {
        super(activity);
    }

    public static final void closeOnClick(NativeAdDialog nativeAdDialog, View view) {
        nativeAdDialog.dismiss();
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    public final void showAd(AdManager adLoader, NativeAdHolder adHolder) {
        this.adSession = adHolder;
        this.show();
        // adView is only set once onCreate has run. If show() returned early it stays null, and
        // the method stops before registering a listener or binding.
        if (this.adView == null) {
            return;
        }
        this.adSource = adLoader;
        adLoader.addAdListener(this.closeListener);
        NativeAdBinder.bind(this.adView, this.adSession);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_native_ad_layout);
        this.adView = (NativeAdView)this.findViewById(R.id.dialog_native_ad_view);
        NativeAdBinder.prepare(this.adView);
        // Registers this class itself through the base method. The override below only stores a
        // caller's listener, so callers cannot replace the cleanup in onDismiss.
        super.setOnDismissListener(this);
        // Outside taps do not dismiss; the dialog closes through the close image or an ad click.
        this.setCanceledOnTouchOutside(false);
        this.findViewById(R.id.image_close).setOnClickListener(view -> closeOnClick(this, view));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        NativeAdHolder adHolder = this.adSession;
        if (adHolder != null) {
            adHolder.destroy();
        }
        // Clearing the holder means a later show() without a new showAd displays nothing.
        this.adSession = null;
        NativeAdView nativeAdView = this.adView;
        if (nativeAdView != null) {
            nativeAdView.destroy();
        }
        AdManager adLoader = this.adSource;
        if (adLoader != null) {
            // Removing the listener stops the loader from calling closeListener on a dismissed
            // dialog.
            adLoader.removeAdListener(this.closeListener);
        }
        DialogInterface.OnDismissListener listener = this.dismissListener;
        if (listener != null) {
            listener.onDismiss(dialogInterface);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    // Nothing to show without a loaded ad
    @Override
    public void show() {
        if (this.adSession == null) {
            return;
        }
        super.show();
    }
}
