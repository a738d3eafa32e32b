/*
 * Abstract dialog base that inflates the Firebase code-entry layout and registers itself as the
 * listener of its code box, so subclasses only need to implement onCodeComplete.
 */
package com.telvilia.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.telvilia.databinding.DialogFirebaseBinding;
import com.telvilia.ui.base.BindDialog;
import com.telvilia.view.VerificationCodeEdit;

public abstract class FirebaseDialog extends BindDialog<DialogFirebaseBinding> implements VerificationCodeEdit.OnCodeCompleteListener {

    public FirebaseDialog(Activity act) {
        super(act);
    }

    @Override
    public DialogFirebaseBinding inflateBinding(LayoutInflater inf, ViewGroup par, boolean attach) {
        return DialogFirebaseBinding.inflate(inf, par, attach);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFirebaseBinding binding = getBinding();
        if (binding != null) {
            VerificationCodeEdit codeEdit = binding.verificationCodeEdit;
            // Both the binding and the code view are null-checked, so without them the dialog
            // still opens, just with no listener set.
            if (codeEdit != null) codeEdit.setOnInputListener(this);
        }
    }

    @Override
    public boolean adjustLayoutParams(WindowManager.LayoutParams attributes) {
        // The window spans the full screen width while its height follows the content.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return true;
    }

}
