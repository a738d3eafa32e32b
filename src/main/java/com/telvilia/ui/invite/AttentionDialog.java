/*
 * Shows the promo message from base data in a dialog that spans the full window width, with a
 * close button that dismisses it. show() opens the dialog only when a message exists, and fills in
 * the text after the dialog is shown.
 */
package com.telvilia.ui.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.telvilia.databinding.DialogAttentionBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.base.BindDialog;

public final class AttentionDialog extends BindDialog<DialogAttentionBinding> {

    public static final void dismissOnClick(AttentionDialog attentionDialog, View view) {
        attentionDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogAttentionBinding binding = getBinding();
        if (binding != null) {
            binding.closeButton.setOnClickListener(view -> dismissOnClick(this, view));
        }
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams windowParams) {
        // The dialog spans the full window width.
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        return true;
    }

    @Override
    public void show() {
        // A null or empty promomsg makes show() return without opening anything, so callers can
        // call it unconditionally.
        String promomsg = BaseDataTable.getInstance(getActivity()).promomsg;
        if (TextUtils.isEmpty(promomsg)) {
            return;
        }
        super.show();
        DialogAttentionBinding binding = getBinding();
        if (binding != null) {
            // The text is set after super.show(), and only when the binding is present.
            binding.text.setText(promomsg);
        }
    }

    protected AttentionDialog() {
        super(null);
    }
}
