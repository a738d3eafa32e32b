/*
 * Holds the views of the coins-tap tips dialog layout, whose root is a RoundFrameLayout containing
 * a LinearLayout and a TextView. Both inflate overloads end in bind, which looks up each child by
 * id once and stores it in a public final field, so callers read the fields instead of searching
 * the tree again.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogCoinsTapTipsBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tipsText;

  public DialogCoinsTapTipsBinding(@NonNull RoundFrameLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.layout = layout;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsTapTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsTapTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout parameters, and attaching is done
    // separately below; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(freecall.phone.free.call.wifi.calling.R.layout.dialog_coins_tap_tips,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsTapTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and leaves the labeled block, so only the first missing
    // view is reported, checking layout before text.
    missingId: {
      LinearLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      // The tipsText field is filled from the view with id text, not from an id named after the
      // field.
      TextView tipsText = ViewBindings.findChildViewById(rootView, R.id.text);
      if (tipsText == null) {
        id = R.id.text;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a RoundFrameLayout.
      return new DialogCoinsTapTipsBinding((RoundFrameLayout) rootView, layout, tipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
