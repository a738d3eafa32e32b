/*
 * Binds the dialog_call_rate layout, rooted in a RoundFrameLayout, to its progress bar, a
 * RecyclerView and a text view. inflate loads the layout and passes the root to bind. bind finds
 * progress_bar, rate_recycler and tv_not in that order and throws a NullPointerException naming
 * the first id it cannot find. The binding only holds references: it sets no adapter, data or
 * visibility on these views.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogCallRateBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rateRecycler;

  @NonNull
  public final TextView tvNot;

  public DialogCallRateBinding(@NonNull RoundFrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rateRecycler,
      @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rateRecycler = rateRecycler;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for the root; whether the root is
    // attached is decided separately by attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_call_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallRateBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Because bind stops at the first miss, a layout missing both rate_recycler and tv_not
      // reports only rate_recycler.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_recycler;
      RecyclerView rateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rateRecycler == null) {
        break missingId;
      }

      id = R.id.tv_not;
      TextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      // Requires the root to be a RoundFrameLayout; any other root type fails the cast with a
      // ClassCastException.
      return new DialogCallRateBinding((RoundFrameLayout) rootView, progressBar, rateRecycler,
          tvNot);
    }
    // The failing id is looked up by name only on this error path, so successful binds never touch
    // the resources table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
