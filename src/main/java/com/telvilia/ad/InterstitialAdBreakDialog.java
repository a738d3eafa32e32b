/*
 * Non-cancelable dialog that counts down from 3 once shown and then closes itself, or closes
 * earlier when the know button is tapped. show() refuses to open unless a dismiss callback is set.
 * The countdown is this Runnable posted on the time text view, and it re-posts itself each second
 * while the dialog is showing. Dismissing runs the callback once and then clears it, so a later
 * show() on the same dialog does nothing.
 */
package com.telvilia.ad;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.WindowManager;

import com.telvilia.databinding.DialogInterstitialAdBreakBinding;
import com.telvilia.ui.base.BindDialog;

public final class InterstitialAdBreakDialog extends BindDialog<DialogInterstitialAdBreakBinding> implements Runnable, DialogInterface.OnDismissListener {
    
    public Runnable onDismissCallback;
    
    public int remainingSeconds;
    
    public InterstitialAdBreakDialog(Activity activity, Runnable runnable) {
        super(activity);
        onDismissCallback = runnable;
    }
    
    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        // The dialog spans the full window width.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(this);
        DialogInterstitialAdBreakBinding binding = getBinding();
        if (binding != null) {
            binding.knowButton.setOnClickListener(view -> InterstitialAdBreakDialog.this.dismiss());
        }
    }
    
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (onDismissCallback != null) {
            onDismissCallback.run();
        }
        onDismissCallback = null;
    }
    
    @Override
    public void run() {
        DialogInterstitialAdBreakBinding binding = getBinding();
        if (binding != null) {
            binding.timeText.setText(String.valueOf(remainingSeconds));
            // The number is displayed before this check, so a show() runs 3, 2, 1, 0 at one-second
            // steps and closes on the 0 tick, about three seconds in.
            if (remainingSeconds <= 0) {
                dismiss();
                return;
            }
            // After an early dismiss through the button, the pending tick still runs once and the
            // loop ends here instead of re-posting.
            if (isShowing()) {
                remainingSeconds--;
                binding.timeText.postDelayed(this, 1000L);
            }
        }
    }
    
    @Override
    public void show() {
        if (onDismissCallback == null) {
            return;
        }
        super.show();
        remainingSeconds = 3;
        DialogInterstitialAdBreakBinding binding = getBinding();
        if (binding != null) {
            // Starts the 3-2-1 countdown; run() closes the dialog when it reaches 0.
            binding.timeText.post(this);
        }
    }
}
