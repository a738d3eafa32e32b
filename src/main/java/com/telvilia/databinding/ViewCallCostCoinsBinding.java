/*
 * Binds R.layout.view_call_cost_coins, a ConstraintLayout with three text views, a divider view,
 * and a guideline, to typed final fields. inflate builds the layout and passes its root to bind,
 * or bind runs on an existing root. Each id is looked up in order, and the first missing one
 * raises a NullPointerException that names it.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewCallCostCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass and is looked up like any other child. The layout must declare
   * one under R.id.m_line or bind fails.
   */
  @NonNull
  public final Guideline mLine;

  /**
   * The coins layout also has an id text_coins. Lookups here search only this root, so only this
   * layout's view is bound.
   */
  @NonNull
  public final TextView textCoins;

  @NonNull
  public final TextView textCoinsLabel;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewLine;

  public ViewCallCostCoinsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline mLine,
      @NonNull TextView textCoins, @NonNull TextView textCoinsLabel, @NonNull TextView textTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.mLine = mLine;
    this.textCoins = textCoins;
    this.textCoinsLabel = textCoinsLabel;
    this.textTime = textTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallCostCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallCostCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching. It is added below only when
    // asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_call_cost_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallCostCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Failed lookups break out here with id holding the missing view. A full success returns from
    // inside the block instead.
    missingId: {
      id = R.id.m_line;
      Guideline mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.text_coins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.text_coins_label;
      TextView textCoinsLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCoinsLabel == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root
      // throws ClassCastException even after all five lookups pass.
      return new ViewCallCostCoinsBinding((ConstraintLayout) rootView, mLine, textCoins,
          textCoinsLabel, textTime, viewLine);
    }
    // The numeric id becomes its resource entry name for the message, so a missing divider would
    // be reported by its view_line name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
