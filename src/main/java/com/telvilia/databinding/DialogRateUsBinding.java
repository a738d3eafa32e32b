/*
 * Holds the views of the rate-us dialog layout, whose RoundFrameLayout root contains a
 * LinearLayout, a ConstraintLayout and seven TextViews. inflate produces the tree and bind fills
 * the binding by searching the root for each child id in a fixed order. Any absent child ends bind
 * with a NullPointerException that names only the first missing id; the others are not reported.
 * Callers use the public final fields to update texts and attach listeners.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.RoundFrameLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  public final RoundFrameLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final TextView hateText;

  @NonNull
  public final TextView loveText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView callTipsText;

  @NonNull
  public final TextView coinsTipsText;

  @NonNull
  public final TextView otherTipsText;

  @NonNull
  public final TextView rewardTipsText;

  /**
   * The constructor stores whatever it is given without checks; bind is the path that ensures
   * every argument was actually found in the layout.
   */
  public DialogRateUsBinding(@NonNull RoundFrameLayout rootView, @NonNull LinearLayout backLayout,
      @NonNull ConstraintLayout rateLayout, @NonNull TextView hateText, @NonNull TextView loveText,
      @NonNull TextView titleText, @NonNull TextView callTipsText,
      @NonNull TextView coinsTipsText, @NonNull TextView otherTipsText,
      @NonNull TextView rewardTipsText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.rateLayout = rateLayout;
    this.hateText = hateText;
    this.loveText = loveText;
    this.titleText = titleText;
    this.callTipsText = callTipsText;
    this.coinsTipsText = coinsTipsText;
    this.otherTipsText = otherTipsText;
    this.rewardTipsText = rewardTipsText;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in field order, starting with layout_back and ending with tips_reward,
    // and the first one that fails ends the search.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and returns null when no
      // view has the id.
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, R.id.layout_back);
      if (backLayout == null) {
        id = R.id.layout_back;
        break missingId;
      }

      ConstraintLayout rateLayout = ViewBindings.findChildViewById(rootView, R.id.layout_rate);
      if (rateLayout == null) {
        id = R.id.layout_rate;
        break missingId;
      }

      TextView hateText = ViewBindings.findChildViewById(rootView, R.id.text_hate);
      if (hateText == null) {
        id = R.id.text_hate;
        break missingId;
      }

      TextView loveText = ViewBindings.findChildViewById(rootView, R.id.text_love);
      if (loveText == null) {
        id = R.id.text_love;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.text_title);
      if (titleText == null) {
        id = R.id.text_title;
        break missingId;
      }

      // The four tips fields come from ids of the form tips_call, tips_coins, tips_other and
      // tips_reward, with the words reversed from the field names.
      TextView callTipsText = ViewBindings.findChildViewById(rootView, R.id.tips_call);
      if (callTipsText == null) {
        id = R.id.tips_call;
        break missingId;
      }

      TextView coinsTipsText = ViewBindings.findChildViewById(rootView, R.id.tips_coins);
      if (coinsTipsText == null) {
        id = R.id.tips_coins;
        break missingId;
      }

      TextView otherTipsText = ViewBindings.findChildViewById(rootView, R.id.tips_other);
      if (otherTipsText == null) {
        id = R.id.tips_other;
        break missingId;
      }

      TextView rewardTipsText = ViewBindings.findChildViewById(rootView, R.id.tips_reward);
      if (rewardTipsText == null) {
        id = R.id.tips_reward;
        break missingId;
      }

      // Creating the binding requires the root to be a RoundFrameLayout; otherwise the cast throws
      // ClassCastException.
      return new DialogRateUsBinding((RoundFrameLayout) rootView, backLayout, rateLayout, hateText,
          loveText, titleText, callTipsText, coinsTipsText, otherTipsText, rewardTipsText);
    }
    // The integer id is turned into its resource name so that the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
