/*
 * Gives typed access to the row views of view_invitation_item: the button btn_gain and four text
 * views under a ConstraintLayout root. The inflate overloads load the layout unattached,
 * optionally add it to a parent, and pass the root to bind. bind finds the five children by id in
 * order and fails with a NullPointerException naming the first one that is absent.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewInvitationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGain;

  @NonNull
  public final TextView textCoins;

  @NonNull
  public final TextView textGain;

  @NonNull
  public final TextView textTel;

  @NonNull
  public final TextView textWatch;

  public ViewInvitationItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGain,
      @NonNull TextView textCoins, @NonNull TextView textGain, @NonNull TextView textTel,
      @NonNull TextView textWatch) {
    this.rootView = rootView;
    this.btnGain = btnGain;
    this.textCoins = textCoins;
    this.textGain = textGain;
    this.textTel = textTel;
    this.textWatch = textWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvitationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root carries no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInvitationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_invitation_item, parent, false);
    if (attachToParent) {
      // Attaching by hand after an unattached inflate keeps root as the row itself; passing true
      // with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInvitationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_gain;
      // id is updated before each search, so the first lookup that fails decides which id is
      // reported.
      Button btnGain = ViewBindings.findChildViewById(rootView, id);
      if (btnGain == null) {
        break missingId;
      }

      id = R.id.text_coins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.text_gain;
      TextView textGain = ViewBindings.findChildViewById(rootView, id);
      if (textGain == null) {
        break missingId;
      }

      id = R.id.text_tel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      id = R.id.text_watch;
      TextView textWatch = ViewBindings.findChildViewById(rootView, id);
      if (textWatch == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after every child was found.
      return new ViewInvitationItemBinding((ConstraintLayout) rootView, btnGain, textCoins,
          textGain, textTel, textWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
