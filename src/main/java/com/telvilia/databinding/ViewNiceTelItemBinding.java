/*
 * Binds a row layout with a buy button and three text views (buy, prise and tel) under a
 * ConstraintLayout root. The inflate overloads create the view and pass it to bind. bind looks
 * each child up in field order and either returns a binding holding all four or throws, naming the
 * first absent id.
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

public final class ViewNiceTelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView priseText;

  @NonNull
  public final TextView telText;

  /**
   * The constructor stores the views as given without checks; only bind verifies that they exist.
   */
  public ViewNiceTelItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyButton,
      @NonNull TextView buyText, @NonNull TextView priseText, @NonNull TextView telText) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.buyText = buyText;
    this.priseText = priseText;
    this.telText = telText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNiceTelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNiceTelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_nice_tel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNiceTelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order btn_buy, text_buy, text_prise, text_tel decides which id the error
      // reports: with text_buy and text_tel both absent, id is text_buy at the break.
      id = R.id.btn_buy;
      // The result is typed by the variable, so a view with btn_buy that is not a Button throws
      // ClassCastException here rather than the missing-id error.
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.text_buy;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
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

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even though all four children were found.
      return new ViewNiceTelItemBinding((ConstraintLayout) rootView, buyButton, buyText, priseText,
          telText);
    }
    // The numeric id is turned into its full resource name so the message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
