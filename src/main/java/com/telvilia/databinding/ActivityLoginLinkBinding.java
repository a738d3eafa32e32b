/*
 * Inflates the activity_login_link layout and holds its ConstraintLayout root, two images, a
 * Guideline and three text views as final fields. inflate builds the view tree and delegates to
 * bind, which resolves six child ids in order. A binding exists only when all six are found;
 * otherwise an exception reports the first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityLoginLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageSet;

  @NonNull
  public final Guideline lineH;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textSet;

  public ActivityLoginLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageClose, @NonNull ImageView imageSet, @NonNull Guideline lineH,
      @NonNull TextView text1, @NonNull TextView textLabel, @NonNull TextView textSet) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.imageSet = imageSet;
    this.lineH = lineH;
    this.text1 = text1;
    this.textLabel = textLabel;
    this.textSet = textSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than the parent. When
    // attachToParent is true it is added afterwards, so a null parent with true fails in addView.
    View root = inflater.inflate(R.layout.activity_login_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image_close, image_set, line_h, text_1, text_label, text_set. If, say, image_set
    // is absent, the break leaves id equal to R.id.image_set and the later ids are never searched.
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.image_set;
      ImageView imageSet = ViewBindings.findChildViewById(rootView, id);
      if (imageSet == null) {
        break missingId;
      }

      id = R.id.line_h;
      // The Guideline is looked up like any other child, so removing it from the layout makes bind
      // throw even though it draws nothing.
      Guideline lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_set;
      TextView textSet = ViewBindings.findChildViewById(rootView, id);
      if (textSet == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ActivityLoginLinkBinding((ConstraintLayout) rootView, imageClose, imageSet, lineH,
          text1, textLabel, textSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
