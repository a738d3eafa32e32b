/*
 * Holds the views of the sign-in hours dialog layout: a RoundFrameLayout root with a close image,
 * a RecyclerView and a TextView. The inflate overloads create the tree and pass it to bind. bind
 * finds image_close, recycler and text_coins in that order and exposes them as public final
 * fields, throwing a NullPointerException with the first missing id if one is absent.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogSignInHoursBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView coinsText;

  public DialogSignInHoursBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView coinsText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
    this.coinsText = coinsText;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout parameters; the root is attached separately below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sign_in_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInHoursBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one failure exit: the first null result sets id and breaks out of the block.
    missingId: {
      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.image_close);
      if (closeImage == null) {
        id = R.id.image_close;
        break missingId;
      }

      // The RecyclerView is only located here; setting its adapter and layout manager is left to
      // the code holding the binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recyclerView == null) {
        id = R.id.recycler;
        break missingId;
      }

      TextView coinsText = ViewBindings.findChildViewById(rootView, R.id.text_coins);
      if (coinsText == null) {
        id = R.id.text_coins;
        break missingId;
      }

      // The cast requires a RoundFrameLayout root and throws ClassCastException for any other view
      // type.
      return new DialogSignInHoursBinding((RoundFrameLayout) rootView, closeImage, recyclerView,
          coinsText);
    }
    // The id is converted to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
