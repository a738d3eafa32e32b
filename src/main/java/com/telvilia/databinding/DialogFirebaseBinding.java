/*
 * Holds the views of the firebase dialog layout: a ConstraintLayout root with three TextViews and
 * a VerificationCodeEdit. inflate builds the view tree and hands it to bind, which finds the four
 * children by id in a fixed order. If any is absent, bind fails at once with a
 * NullPointerException that names the first missing id. Otherwise the views are kept in public
 * final fields for the dialog code to fill and read.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.VerificationCodeEdit;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogFirebaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final VerificationCodeEdit verificationCodeEdit;

  public DialogFirebaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull TextView telText, @NonNull TextView tipsText,
      @NonNull VerificationCodeEdit verificationCodeEdit) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.telText = telText;
    this.tipsText = tipsText;
    this.verificationCodeEdit = verificationCodeEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirebaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a container; the
    // caller places it itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching happens in one place below and
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_firebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirebaseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order text_label, text_tel, text_tips, ver_code, and each one stops at
    // its first failure.
    missingId: {
      TextView labelText = ViewBindings.findChildViewById(rootView, R.id.text_label);
      if (labelText == null) {
        id = R.id.text_label;
        break missingId;
      }

      TextView telText = ViewBindings.findChildViewById(rootView, R.id.text_tel);
      if (telText == null) {
        id = R.id.text_tel;
        break missingId;
      }

      TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.text_tips);
      if (tipsText == null) {
        id = R.id.text_tips;
        break missingId;
      }

      VerificationCodeEdit verificationCodeEdit = ViewBindings.findChildViewById(rootView,
          R.id.ver_code);
      if (verificationCodeEdit == null) {
        id = R.id.ver_code;
        break missingId;
      }

      // The constructor does no checks, so going through bind is what guarantees that the @NonNull
      // fields hold real views.
      return new DialogFirebaseBinding((ConstraintLayout) rootView, labelText, telText, tipsText,
          verificationCodeEdit);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
