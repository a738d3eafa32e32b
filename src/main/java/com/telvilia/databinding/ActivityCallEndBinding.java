package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Binding for the call end screen: the number called, what the call cost, and the feedback and
 * rate-us buttons. An instance exists only when every view below was found.
 */
public final class ActivityCallEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final Button btnScore;

  /**
   * The coins and minutes of the call, an included view_call_cost_coins.
   */
  @NonNull
  public final ViewCallCostCoinsBinding layoutDetails;

  @NonNull
  public final TextView tvPhone;

  public ActivityCallEndBinding(@NonNull LinearLayout rootView, @NonNull Button btnFeedback,
      @NonNull Button btnScore, @NonNull ViewCallCostCoinsBinding layoutDetails,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnScore = btnScore;
    this.layoutDetails = layoutDetails;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: an inflater asked to attach would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_feedback;
      Button btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_score;
      Button btnScore = ViewBindings.findChildViewById(rootView, id);
      if (btnScore == null) {
        break missingId;
      }

      id = R.id.layout_details;
      View layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      ViewCallCostCoinsBinding binding_layoutDetails = ViewCallCostCoinsBinding.bind(layoutDetails);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCallEndBinding((LinearLayout) rootView, btnFeedback, btnScore,
          binding_layoutDetails, tvPhone);
    }
    // Reached only through a break: id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
