/*
 * Binds a product card layout: three sets of layout, image and text fields suffixed 1, 2 and grey,
 * plus a SlantedTextView label and a prise text, all under a ConstraintLayout root. bind checks
 * all eleven children in declared order; the first absent one stops the search and its id is
 * reported. Every route through inflate ends in bind, so a returned binding never holds a null
 * field.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.SlantedTextView;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewProductItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coins1;

  @NonNull
  public final ConstraintLayout coins2;

  @NonNull
  public final ConstraintLayout coinsGrey;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView imageGrey;

  @NonNull
  public final SlantedTextView slLabel;

  @NonNull
  public final TextView textCoins1;

  @NonNull
  public final TextView textCoins2;

  @NonNull
  public final TextView textCoinsGrey;

  @NonNull
  public final TextView textPrise;

  /**
   * The arguments follow the field order, and bind passes them in that same order; swapping two
   * arguments of the same type would still compile but would wire the wrong views.
   */
  public ViewProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coins1, @NonNull ConstraintLayout coins2,
      @NonNull ConstraintLayout coinsGrey, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView imageGrey, @NonNull SlantedTextView slLabel,
      @NonNull TextView textCoins1, @NonNull TextView textCoins2,
      @NonNull TextView textCoinsGrey, @NonNull TextView textPrise) {
    this.rootView = rootView;
    this.coins1 = coins1;
    this.coins2 = coins2;
    this.coinsGrey = coinsGrey;
    this.image1 = image1;
    this.image2 = image2;
    this.imageGrey = imageGrey;
    this.slLabel = slLabel;
    this.textCoins1 = textCoins1;
    this.textCoins2 = textCoins2;
    this.textCoinsGrey = textCoinsGrey;
    this.textPrise = textPrise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order, so if image_2 and sl_label are both missing, the first
      // four succeed and the break happens with id set to image_2.
      id = R.id.coins_1;
      ConstraintLayout coins1 = ViewBindings.findChildViewById(rootView, id);
      if (coins1 == null) {
        break missingId;
      }

      id = R.id.coins_2;
      ConstraintLayout coins2 = ViewBindings.findChildViewById(rootView, id);
      if (coins2 == null) {
        break missingId;
      }

      id = R.id.coins_grey;
      ConstraintLayout coinsGrey = ViewBindings.findChildViewById(rootView, id);
      if (coinsGrey == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_grey;
      ImageView imageGrey = ViewBindings.findChildViewById(rootView, id);
      if (imageGrey == null) {
        break missingId;
      }

      id = R.id.sl_label;
      // The lookup is typed by the variable, so a view with the sl_label id of another class
      // throws ClassCastException here, not the missing-id message.
      SlantedTextView slLabel = ViewBindings.findChildViewById(rootView, id);
      if (slLabel == null) {
        break missingId;
      }

      id = R.id.text_coins_1;
      TextView textCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (textCoins1 == null) {
        break missingId;
      }

      id = R.id.text_coins_2;
      TextView textCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (textCoins2 == null) {
        break missingId;
      }

      id = R.id.text_coins_grey;
      TextView textCoinsGrey = ViewBindings.findChildViewById(rootView, id);
      if (textCoinsGrey == null) {
        break missingId;
      }

      id = R.id.text_prise;
      TextView textPrise = ViewBindings.findChildViewById(rootView, id);
      if (textPrise == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even after all eleven lookups succeed.
      return new ViewProductItemBinding((ConstraintLayout) rootView, coins1, coins2, coinsGrey,
          image1, image2, imageGrey, slLabel, textCoins1, textCoins2, textCoinsGrey, textPrise);
    }
    // id is the one set just before the failed check, so the message names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
