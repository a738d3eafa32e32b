/*
 * Holds the views of the register-coins dialog layout: a ConstraintLayout root with two TextViews
 * and a Button. Both inflate overloads pass the new root to bind. bind checks coins_count,
 * coins_get and welcome in that order and stores them in public final fields, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class DialogRegisterCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsCountText;

  @NonNull
  public final Button coinsGetButton;

  @NonNull
  public final TextView welcomeText;

  public DialogRegisterCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinsCountText, @NonNull Button coinsGetButton,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.coinsCountText = coinsCountText;
    this.coinsGetButton = coinsGetButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_register_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null sets id and leaves this block, so the exception after it
    // reports just the first missing view.
    missingId: {
      // Looked up by the id coins_count, which the reward-coins binding also uses for its count
      // text.
      TextView coinsCountText = ViewBindings.findChildViewById(rootView, R.id.coins_count);
      if (coinsCountText == null) {
        id = R.id.coins_count;
        break missingId;
      }

      Button coinsGetButton = ViewBindings.findChildViewById(rootView, R.id.coins_get);
      if (coinsGetButton == null) {
        id = R.id.coins_get;
        break missingId;
      }

      TextView welcomeText = ViewBindings.findChildViewById(rootView, R.id.welcome);
      if (welcomeText == null) {
        id = R.id.welcome;
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind was given some other
      // root view.
      return new DialogRegisterCoinsBinding((ConstraintLayout) rootView, coinsCountText,
          coinsGetButton, welcomeText);
    }
    // The resource name of the id makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
