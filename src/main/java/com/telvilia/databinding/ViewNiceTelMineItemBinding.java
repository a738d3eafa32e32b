/*
 * Binds a row layout with a buy button and three text views (prise, tel and time) under a
 * ConstraintLayout root, using the same btn_buy, text_prise and text_tel ids as
 * ViewNiceTelItemBinding. Both inflate overloads end in bind. bind finds the four children in
 * field order and returns a complete binding, or throws naming the first one absent.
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

public final class ViewNiceTelMineItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView priseText;

  @NonNull
  public final TextView telText;

  @NonNull
  public final TextView timeText;

  public ViewNiceTelMineItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull TextView priseText, @NonNull TextView telText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.priseText = priseText;
    this.telText = telText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNiceTelMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNiceTelMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_nice_tel_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNiceTelMineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order btn_buy, text_prise, text_tel, text_time decides the reported id: if
      // text_tel and text_time are both missing, the break happens with id set to text_tel.
      id = R.id.btn_buy;
      // The lookup is typed by the variable, so a btn_buy view that is not a Button throws
      // ClassCastException here rather than the missing-id error.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.text_prise;
      TextView priseText = ViewBindings.findChildViewById(rootView, id);
      if (priseText == null) {
        break missingId;
      }

      id = R.id.text_tel;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; a different root type throws ClassCastException
      // after all the lookups succeed.
      return new ViewNiceTelMineItemBinding((ConstraintLayout) rootView, buyButton, priseText,
          telText, timeText);
    }
    // The name is looked up only after a failed search, so successful binds never touch the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
