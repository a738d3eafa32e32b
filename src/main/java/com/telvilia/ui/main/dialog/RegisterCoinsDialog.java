/*
 * Full-width welcome dialog that announces the coins granted on registration, with one button that
 * closes it. The coin count is fixed in the constructor and written in onCreate, together with a
 * welcome line built from the app name.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.databinding.DialogRegisterCoinsBinding;
import com.telvilia.ui.base.BindDialog;

import freecall.phone.free.call.wifi.calling.R;

import java.util.Locale;

public final class RegisterCoinsDialog extends BindDialog<DialogRegisterCoinsBinding> implements DialogInterface.OnDismissListener {
    public final int coins;

    public RegisterCoinsDialog(Activity activity, int coins) {
        super(activity);
        this.coins = coins;
    }

    public static final void dismissOnClick(RegisterCoinsDialog registerCoinsDialog, View view) {
        registerCoinsDialog.dismiss();
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRegisterCoinsBinding dialogRegisterCoinsBinding = this.getBinding();
        if (dialogRegisterCoinsBinding != null) {
            // The app name is passed as the format argument of welcome_str.
            dialogRegisterCoinsBinding.welcomeText.setText(this.getActivity().getString(R.string.welcome_str, this.getActivity().getString(R.string.app_name)));
            // Uses the default locale's digits; for example, coins 50 shows "+50".
            dialogRegisterCoinsBinding.coinsCountText.setText(String.format(Locale.getDefault(), "+%d", this.coins));
            dialogRegisterCoinsBinding.coinsGetButton.setOnClickListener(view -> dismissOnClick(this, view));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
