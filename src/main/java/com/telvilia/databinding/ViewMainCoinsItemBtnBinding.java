/*
 * Holds the views of view_main_coins_item_btn: a progress bar, two image views and three text
 * views inside a ConstraintLayout. Rows are created through inflate or bound from an existing root
 * through bind, and every path ends in bind. bind searches the children in the order bar, image,
 * image_icon, text_count, text_name, text_name_ex. It refuses to build the holder if any child is
 * missing, reporting the first absent id in a NullPointerException.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewMainCoinsItemBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNameEx;

  /**
   * The fields are final and set once here, so the holder refers to the same views for its whole
   * life.
   */
  public ViewMainCoinsItemBtnBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar bar,
      @NonNull ImageView image, @NonNull ImageView imageIcon, @NonNull TextView textCount,
      @NonNull TextView textName, @NonNull TextView textNameEx) {
    this.rootView = rootView;
    this.bar = bar;
    this.image = image;
    this.imageIcon = imageIcon;
    this.textCount = textCount;
    this.textName = textName;
    this.textNameEx = textNameEx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainCoinsItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainCoinsItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item's own root, which bind needs; the addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.view_main_coins_item_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainCoinsItemBtnBinding bind(@NonNull View rootView) {
    // Records the current id for the error path: if bar and image exist but image_icon does not,
    // the message names image_icon.
    int id;
    missingId: {
      id = R.id.bar;
      ProgressBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_ex;
      TextView textNameEx = ViewBindings.findChildViewById(rootView, id);
      if (textNameEx == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; binding a root of another type passes the lookups but
      // fails on this cast.
      return new ViewMainCoinsItemBtnBinding((ConstraintLayout) rootView, bar, image, imageIcon,
          textCount, textName, textNameEx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
