/*
 * Full-width dialog with a single button that closes it. RewardCoinsDialog shows it when a watched
 * reward ad ends without a reward item.
 */
package com.telvilia.ui.main.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.databinding.DialogRewardCancelBinding;
import com.telvilia.ui.base.BindDialog;

public final class RewardCancelDialog extends BindDialog<DialogRewardCancelBinding> {
    public RewardCancelDialog(Activity activity) {
        super(activity);
    }

    public static final void dismissOnClick(RewardCancelDialog rewardCancelDialog, View view) {
        rewardCancelDialog.dismiss();
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams layoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogRewardCancelBinding dialogRewardCancelBinding = this.getBinding();
        if (dialogRewardCancelBinding != null) {
            // If getBinding returns null, the close button gets no listener.
            dialogRewardCancelBinding.closeButton.setOnClickListener(view -> dismissOnClick(this, view));
        }
    }
}
