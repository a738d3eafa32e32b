/*
 * Holds the views of the reward-coins dialog layout: a ConstraintLayout root with two TextViews, a
 * Button and a LinearLayout. inflate produces the view tree and bind searches it for coins_count,
 * coins_get, coins_more and game_count in that order. The first id not found ends bind with a
 * NullPointerException naming it; otherwise the four views become public final fields. The first
 * two ids match those used by the register-coins binding.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogRewardCoinsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView coinsCountText;

  @NonNull
  public final Button coinsGetButton;

  @NonNull
  public final LinearLayout coinsMoreLayout;

  @NonNull
  public final TextView gameCountText;

  public DialogRewardCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinsCountText, @NonNull Button coinsGetButton,
      @NonNull LinearLayout coinsMoreLayout, @NonNull TextView gameCountText) {
    this.rootView = rootView;
    this.coinsCountText = coinsCountText;
    this.coinsGetButton = coinsGetButton;
    this.coinsMoreLayout = coinsMoreLayout;
    this.gameCountText = gameCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is left free for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_reward_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that finds nothing records its id and jumps past the return to the exception.
    missingId: {
      TextView coinsCountText = ViewBindings.findChildViewById(rootView, R.id.coins_count);
      if (coinsCountText == null) {
        id = R.id.coins_count;
        break missingId;
      }

      Button coinsGetButton = ViewBindings.findChildViewById(rootView, R.id.coins_get);
      if (coinsGetButton == null) {
        id = R.id.coins_get;
        break missingId;
      }

      // coinsMoreLayout is the only container child bound here; the other three are leaf widgets.
      LinearLayout coinsMoreLayout = ViewBindings.findChildViewById(rootView, R.id.coins_more);
      if (coinsMoreLayout == null) {
        id = R.id.coins_more;
        break missingId;
      }

      TextView gameCountText = ViewBindings.findChildViewById(rootView, R.id.game_count);
      if (gameCountText == null) {
        id = R.id.game_count;
        break missingId;
      }

      // The constructor is reached only when all four views were found, which keeps the @NonNull
      // fields non-null; a root that is not a ConstraintLayout makes the cast throw.
      return new DialogRewardCoinsBinding((ConstraintLayout) rootView, coinsCountText,
          coinsGetButton, coinsMoreLayout, gameCountText);
    }
    // Converts the first missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
