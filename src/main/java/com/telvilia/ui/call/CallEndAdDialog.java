/*
 * Dialog that shows one native ad at the bottom, full width, with a slide animation. showAd stores
 * the holder before show, because the first show runs onCreate, which prepares the ad view and
 * binds the stored holder. The close button dismisses the dialog, and every dismissal destroys the
 * holder through onDismiss.
 */
package com.telvilia.ui.call;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.telvilia.databinding.DialogCallEndAdBinding;
import com.telvilia.ui.base.BindDialog;

import org.jetbrains.annotations.NotNull;

import freecall.phone.free.call.wifi.calling.R;

import unnamed.NativeAdBinder;
import unnamed.NativeAdHolder;

public final class CallEndAdDialog extends BindDialog<DialogCallEndAdBinding>
		implements DialogInterface.OnDismissListener {

	public NativeAdHolder ad;

	public CallEndAdDialog(@NotNull Activity activity) {
		super(activity);
	}

	public final void showAd(@NotNull NativeAdHolder ad) {
		this.ad = ad;
		show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DialogCallEndAdBinding binding = getBinding();
		if (binding != null) {
			binding.close.setOnClickListener(this::onCloseClicked);
			NativeAdBinder.prepare(binding.adView);
			NativeAdBinder.bind(binding.adView, ad);
		}
		// Outside taps are ignored, so the ad stays until close or another dismiss path.
		setCanceledOnTouchOutside(false);
		setOnDismissListener(this);
	}

	@NotNull
	@Override
	public DialogCallEndAdBinding inflateBinding(@NotNull LayoutInflater inf, ViewGroup parent, boolean attach) {
		return DialogCallEndAdBinding.inflate(inf, parent, attach);
	}

	@Override
	public boolean adjustLayoutParams(@NotNull WindowManager.LayoutParams params) {
		// Returning true makes BaseDialog write these attributes back to the window.
		params.windowAnimations = R.style.anim_slide_begin_bottom;
		params.gravity = Gravity.BOTTOM;
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		return true;
	}

	private void onCloseClicked(View view) {
		dismiss();
	}

	@Override
	public void onDismiss(@NotNull DialogInterface dialogInterface) {
		releaseAd();
	}

	private void releaseAd() {
		if (ad != null) {
			ad.destroy();
		}
		// Cleared after destroy so a later dismissal does not destroy the same holder again.
		ad = null;
	}

}
