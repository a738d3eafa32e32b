/*
 * Holds the single Button of the reward-cancel dialog layout under its RoundFrameLayout root.
 * inflate creates the tree and bind looks up btn_close, either returning the binding or throwing a
 * NullPointerException naming that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogRewardCancelBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final Button closeButton;

  public DialogRewardCancelBinding(@NonNull RoundFrameLayout rootView,
      @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a non-null parent is required for the addView call that
    // follows.
    View root = inflater.inflate(R.layout.dialog_reward_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCancelBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit to the exception path.
    missingId: {
      Button closeButton = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (closeButton == null) {
        id = R.id.btn_close;
        break missingId;
      }

      // The root must be a RoundFrameLayout, or this cast throws ClassCastException.
      return new DialogRewardCancelBinding((RoundFrameLayout) rootView, closeButton);
    }
    // Only reached when btn_close was missing, since that is the only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
