package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Binding for the game entry screen; each field's comment names its id.
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The reward video button (id game_ad); its label shows the ad state.
   */
  @NonNull
  public final TextView gameAd;

  /**
   * Opens the game (id game_button).
   */
  @NonNull
  public final Button gameButton;

  /**
   * The background picture decoded from assets/game.jpg (id image_game).
   */
  @NonNull
  public final ImageView imageGame;

  public ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gameAd,
      @NonNull Button gameButton, @NonNull ImageView imageGame) {
    this.rootView = rootView;
    this.gameAd = gameAd;
    this.gameButton = gameButton;
    this.imageGame = imageGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: an inflater asked to attach would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.game_ad;
      TextView gameAd = ViewBindings.findChildViewById(rootView, id);
      if (gameAd == null) {
        break missingId;
      }

      id = R.id.game_button;
      Button gameButton = ViewBindings.findChildViewById(rootView, id);
      if (gameButton == null) {
        break missingId;
      }

      id = R.id.image_game;
      ImageView imageGame = ViewBindings.findChildViewById(rootView, id);
      if (imageGame == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityGameBinding((ConstraintLayout) rootView, gameAd, gameButton, imageGame);
    }
    // Reached only through a break: id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
