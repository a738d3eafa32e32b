/*
 * Holds the views of the interstitial ad break dialog layout: a ConstraintLayout root with a
 * button, a close image, a progress bar and two TextViews. The inflate overloads create the tree
 * and pass its root to bind. bind resolves the five children by id in declaration order and, on
 * the first one missing, throws a NullPointerException naming that id. The returned object exposes
 * the views as public final fields.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogInterstitialAdBreakBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button knowButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final TextView adText;

  @NonNull
  public final TextView timeText;

  public DialogInterstitialAdBreakBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button knowButton, @NonNull ImageView closeImage, @NonNull ProgressBar loadProgress,
      @NonNull TextView adText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.closeImage = closeImage;
    this.loadProgress = loadProgress;
    this.adText = adText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialAdBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialAdBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_interstitial_ad_break, parent, false);
    if (attachToParent) {
      // Added only after inflation so that bind below still gets the inflated root, not the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialAdBreakBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: a missing view sets id and
    // breaks out to the exception below.
    missingId: {
      Button knowButton = ViewBindings.findChildViewById(rootView, R.id.btn_know);
      if (knowButton == null) {
        id = R.id.btn_know;
        break missingId;
      }

      ImageView closeImage = ViewBindings.findChildViewById(rootView, R.id.image_close);
      if (closeImage == null) {
        id = R.id.image_close;
        break missingId;
      }

      // The progress bar field is bound from the id load.
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, R.id.load);
      if (loadProgress == null) {
        id = R.id.load;
        break missingId;
      }

      TextView adText = ViewBindings.findChildViewById(rootView, R.id.text_ad);
      if (adText == null) {
        id = R.id.text_ad;
        break missingId;
      }

      TextView timeText = ViewBindings.findChildViewById(rootView, R.id.text_time);
      if (timeText == null) {
        id = R.id.text_time;
        break missingId;
      }

      // The root is cast to ConstraintLayout; a view of any other type gives a ClassCastException
      // before the binding is created.
      return new DialogInterstitialAdBreakBinding((ConstraintLayout) rootView, knowButton,
          closeImage, loadProgress, adText, timeText);
    }
    // Only reached after a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
