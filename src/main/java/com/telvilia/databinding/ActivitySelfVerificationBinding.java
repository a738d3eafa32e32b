/*
 * Gives typed access to the activity_self_verification layout: a ConstraintLayout root and eight
 * text views. Both inflate overloads create the tree and pass its root to bind, which resolves the
 * eight ids in declaration order. bind constructs the binding only when each one is present;
 * otherwise it throws naming the first missing id.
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

import freecall.phone.free.call.wifi.calling.R;

public final class ActivitySelfVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView smsTips;

  @NonNull
  public final TextView smsTips2;

  @NonNull
  public final TextView stepA;

  @NonNull
  public final TextView stepB;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textFinish;

  @NonNull
  public final TextView textSms;

  @NonNull
  public final TextView textTips;

  public ActivitySelfVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView smsTips, @NonNull TextView smsTips2, @NonNull TextView stepA,
      @NonNull TextView stepB, @NonNull TextView textCode, @NonNull TextView textFinish,
      @NonNull TextView textSms, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.smsTips = smsTips;
    this.smsTips2 = smsTips2;
    this.stepA = stepA;
    this.stepB = stepB;
    this.textCode = textCode;
    this.textFinish = textFinish;
    this.textSms = textSms;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding it. addView below does that only on request and fails if parent
    // is null.
    View root = inflater.inflate(R.layout.activity_self_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run sms_tips, sms_tips_2, step_a, step_b, text_code, text_finish, text_sms,
    // text_tips. If step_b is missing, the break fires with id equal to R.id.step_b and the
    // remaining four are not searched.
    missingId: {
      id = R.id.sms_tips;
      // findChildViewById searches the descendants of rootView, so each view may be nested at any
      // depth, but rootView's own id is not matched.
      TextView smsTips = ViewBindings.findChildViewById(rootView, id);
      if (smsTips == null) {
        break missingId;
      }

      id = R.id.sms_tips_2;
      TextView smsTips2 = ViewBindings.findChildViewById(rootView, id);
      if (smsTips2 == null) {
        break missingId;
      }

      id = R.id.step_a;
      TextView stepA = ViewBindings.findChildViewById(rootView, id);
      if (stepA == null) {
        break missingId;
      }

      id = R.id.step_b;
      TextView stepB = ViewBindings.findChildViewById(rootView, id);
      if (stepB == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_finish;
      TextView textFinish = ViewBindings.findChildViewById(rootView, id);
      if (textFinish == null) {
        break missingId;
      }

      id = R.id.text_sms;
      TextView textSms = ViewBindings.findChildViewById(rootView, id);
      if (textSms == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new ActivitySelfVerificationBinding((ConstraintLayout) rootView, smsTips, smsTips2,
          stepA, stepB, textCode, textFinish, textSms, textTips);
    }
    // The id from the failed step is rendered as its resource name in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
