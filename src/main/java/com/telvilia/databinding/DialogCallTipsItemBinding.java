/*
 * Binds the dialog_call_tips_item layout, a LinearLayout holding two text views, label and size.
 * inflate creates a fresh row from this layout. DialogCallTipsBinding instead calls bind on three
 * child views of the tips dialog. In that case bind runs against views from the parent layout, so
 * each such child must contain text_label and text_size and must be a LinearLayout.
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

import freecall.phone.free.call.wifi.calling.R;

public final class DialogCallTipsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView size;

  public DialogCallTipsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.label = label;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallTipsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallTipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_tips_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallTipsItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // A missing text_label is reported before text_size is checked. When called from
      // DialogCallTipsBinding, this exception names the inner id, not the child's call_ id.
      id = R.id.text_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout, including a child passed in from
      // DialogCallTipsBinding.
      return new DialogCallTipsItemBinding((LinearLayout) rootView, label, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
