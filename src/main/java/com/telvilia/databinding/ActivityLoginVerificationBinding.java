/*
 * Inflates the activity_login_verification layout and exposes its ConstraintLayout root, three
 * text views and a VerificationCodeEdit. The static inflate methods produce the view tree and pass
 * its root to bind. bind finds the four children in a fixed order and throws for the first absent
 * one instead of returning a partial binding.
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

public final class ActivityLoginVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textTel;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final VerificationCodeEdit verCode;

  public ActivityLoginVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLabel, @NonNull TextView textTel, @NonNull TextView textTips,
      @NonNull VerificationCodeEdit verCode) {
    this.rootView = rootView;
    this.textLabel = textLabel;
    this.textTel = textTel;
    this.textTips = textTips;
    this.verCode = verCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs to cast. parent only supplies layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_login_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_tel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.ver_code;
      // findChildViewById is generic, so the VerificationCodeEdit type is inferred from the
      // variable. A view with this id of another class would fail with ClassCastException at this
      // assignment.
      VerificationCodeEdit verCode = ViewBindings.findChildViewById(rootView, id);
      if (verCode == null) {
        break missingId;
      }

      return new ActivityLoginVerificationBinding((ConstraintLayout) rootView, textLabel, textTel,
          textTips, verCode);
    }
    // The numeric id left over from the failed step is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
