/*
 * Gives typed access to the children of the view_dial_call_record_item layout, whose root is a
 * ConstraintLayout. Both inflate overloads load the layout and then hand its root to bind, while
 * code that already holds an inflated row can call bind directly. bind looks up each child by id
 * in a fixed order and builds the holder only when all nine are found. The first missing child
 * stops the search and raises a NullPointerException naming that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewDialCallRecordItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final RelativeLayout icon;

  @NonNull
  public final ImageView iconOut;

  @NonNull
  public final ImageView imageCountry;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTel;

  /**
   * Stores the references as given, with no null checks; bind is the path that guarantees each one
   * was actually found.
   */
  public ViewDialCallRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout countryLayout,
      @NonNull RelativeLayout icon, @NonNull ImageView iconOut, @NonNull ImageView imageCountry,
      @NonNull ImageView select, @NonNull TextView textCountry, @NonNull TextView textDate,
      @NonNull TextView textTel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.countryLayout = countryLayout;
    this.icon = icon;
    this.iconOut = iconOut;
    this.imageCountry = imageCountry;
    this.select = select;
    this.textCountry = textCountry;
    this.textDate = textDate;
    this.textTel = textTel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialCallRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialCallRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so it returns the row's own root
    // instead of parent. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_dial_call_record_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialCallRecordItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message below names exactly the
    // view that was missing.
    int id;
    // Every break jumps past the return to the code after this block, so the holder is returned
    // only when all lookups succeed.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      RelativeLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_out;
      ImageView iconOut = ViewBindings.findChildViewById(rootView, id);
      if (iconOut == null) {
        break missingId;
      }

      id = R.id.image_country;
      ImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_tel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ViewDialCallRecordItemBinding((ConstraintLayout) rootView, arrow, countryLayout,
          icon, iconOut, imageCountry, select, textCountry, textDate, textTel);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
