/*
 * Binds the dialog_attention layout, whose root is a RoundFrameLayout, to fields for its close
 * button and its text view. Both inflate overloads route through bind. bind finds btn_close and
 * then text under the root and builds the binding only when both are present. Otherwise it throws
 * a NullPointerException naming the first id it failed to find.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogAttentionBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView text;

  public DialogAttentionBinding(@NonNull RoundFrameLayout rootView, @NonNull Button closeButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is attached nowhere, and no container exists from which
    // its own layout_ attributes could become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order and the block exits at the first miss. So if btn_close and text
      // are both absent, the exception names btn_close only.
      id = R.id.btn_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundFrameLayout; any other root type fails with a
      // ClassCastException.
      return new DialogAttentionBinding((RoundFrameLayout) rootView, closeButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
