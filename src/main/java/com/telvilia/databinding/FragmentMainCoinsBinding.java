/*
 * Binds the views of R.layout.fragment_main_coins to typed final fields, so callers reach them
 * without doing their own id lookups. There are two ways in: one of the inflate methods builds the
 * layout and passes its root to bind, or bind is called directly on a root view that already
 * exists. bind looks up 18 children by id in a fixed order and wraps each of the nine included
 * item layouts in its own ViewMainCoinsItemBtnBinding. Only when every lookup succeeds does it
 * construct the instance. The first id it cannot find stops the walk with a NullPointerException
 * that names that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.ui.main.slotmachine.MySlotMachine;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Every field points into the one view tree under rootView, and the class keeps no other state, so
 * two instances bound to different roots never share views.
 */
public final class FragmentMainCoinsBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts its argument to LinearLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar barCoins;

  @NonNull
  public final View barView;

  /**
   * Each of the nine fields of this type holds the binding of an included item layout rather than
   * a bare View. The inner views of each item are reached through its own binding.
   */
  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsAircallApp;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsCallerId;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsCheckIn;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsGame;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsInviteFriend;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsRecharge;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsRewardVideo;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsSurprise;

  @NonNull
  public final ViewMainCoinsItemBtnBinding coinsTap;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final ImageView mineBtn;

  /**
   * Looked up under R.id.scroll, not a scroll_view id, so renaming this field does not change
   * which view bind finds.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Custom view class from the app's ui package. The generic lookup assigns whatever view has
   * R.id.slot_machine, so a view of another class under that id fails with ClassCastException at
   * the assignment in bind.
   */
  @NonNull
  public final MySlotMachine slotMachine;

  @NonNull
  public final TextView textCoins;

  @NonNull
  public final TextView textTimes;

  /**
   * Stores references and checks nothing itself. The non-null guarantee comes from bind, which
   * calls this constructor only after every view has been found.
   */
  public FragmentMainCoinsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar barCoins,
      @NonNull View barView, @NonNull ViewMainCoinsItemBtnBinding coinsAircallApp,
      @NonNull ViewMainCoinsItemBtnBinding coinsCallerId,
      @NonNull ViewMainCoinsItemBtnBinding coinsCheckIn,
      @NonNull ViewMainCoinsItemBtnBinding coinsGame,
      @NonNull ViewMainCoinsItemBtnBinding coinsInviteFriend,
      @NonNull ViewMainCoinsItemBtnBinding coinsRecharge,
      @NonNull ViewMainCoinsItemBtnBinding coinsRewardVideo,
      @NonNull ViewMainCoinsItemBtnBinding coinsSurprise,
      @NonNull ViewMainCoinsItemBtnBinding coinsTap, @NonNull ImageView imageInfo,
      @NonNull LinearLayout layoutCoins, @NonNull ImageView mineBtn, @NonNull ScrollView scrollView,
      @NonNull MySlotMachine slotMachine, @NonNull TextView textCoins,
      @NonNull TextView textTimes) {
    this.rootView = rootView;
    this.barCoins = barCoins;
    this.barView = barView;
    this.coinsAircallApp = coinsAircallApp;
    this.coinsCallerId = coinsCallerId;
    this.coinsCheckIn = coinsCheckIn;
    this.coinsGame = coinsGame;
    this.coinsInviteFriend = coinsInviteFriend;
    this.coinsRecharge = coinsRecharge;
    this.coinsRewardVideo = coinsRewardVideo;
    this.coinsSurprise = coinsSurprise;
    this.coinsTap = coinsTap;
    this.imageInfo = imageInfo;
    this.layoutCoins = layoutCoins;
    this.mineBtn = mineBtn;
    this.scrollView = scrollView;
    this.slotMachine = slotMachine;
    this.textCoins = textCoins;
    this.textTimes = textTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, typed more narrowly than the View the interface
    // asks for.
    return rootView;
  }

  @NonNull
  public static FragmentMainCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching. The result is
    // detached, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but is always told not to attach. This lets layout params
    // come from the parent while adding the root is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_main_coins, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and its lookups search only the new root's own subtree either
    // way.
    return bind(root);
  }

  @NonNull
  public static FragmentMainCoinsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the break leaves the failing id
    // here, and the code after the block builds the error message from it.
    int id;
    // The labeled block works as a forward jump: each missing view breaks out to the throw below,
    // while success returns from inside. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.bar_coins;
      ProgressBar barCoins = ViewBindings.findChildViewById(rootView, id);
      if (barCoins == null) {
        break missingId;
      }

      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.coins_aircall_app;
      View coinsAircallApp = ViewBindings.findChildViewById(rootView, id);
      if (coinsAircallApp == null) {
        break missingId;
      }
      // The view found under this id is the root of an included layout. Its binding is built right
      // away, before the next lookup, by that class's own bind.
      ViewMainCoinsItemBtnBinding binding_coinsAircallApp = ViewMainCoinsItemBtnBinding.bind(coinsAircallApp);

      id = R.id.coins_caller_id;
      View coinsCallerId = ViewBindings.findChildViewById(rootView, id);
      if (coinsCallerId == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsCallerId = ViewMainCoinsItemBtnBinding.bind(coinsCallerId);

      id = R.id.coins_check_in;
      View coinsCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (coinsCheckIn == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsCheckIn = ViewMainCoinsItemBtnBinding.bind(coinsCheckIn);

      id = R.id.coins_game;
      View coinsGame = ViewBindings.findChildViewById(rootView, id);
      if (coinsGame == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsGame = ViewMainCoinsItemBtnBinding.bind(coinsGame);

      id = R.id.coins_invite_friend;
      View coinsInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (coinsInviteFriend == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsInviteFriend = ViewMainCoinsItemBtnBinding.bind(coinsInviteFriend);

      id = R.id.coins_recharge;
      View coinsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (coinsRecharge == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsRecharge = ViewMainCoinsItemBtnBinding.bind(coinsRecharge);

      id = R.id.coins_reward_video;
      View coinsRewardVideo = ViewBindings.findChildViewById(rootView, id);
      if (coinsRewardVideo == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsRewardVideo = ViewMainCoinsItemBtnBinding.bind(coinsRewardVideo);

      id = R.id.coins_surprise;
      View coinsSurprise = ViewBindings.findChildViewById(rootView, id);
      if (coinsSurprise == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsSurprise = ViewMainCoinsItemBtnBinding.bind(coinsSurprise);

      id = R.id.coins_tap;
      View coinsTap = ViewBindings.findChildViewById(rootView, id);
      if (coinsTap == null) {
        break missingId;
      }
      ViewMainCoinsItemBtnBinding binding_coinsTap = ViewMainCoinsItemBtnBinding.bind(coinsTap);

      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.layout_coins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      ImageView mineBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.slot_machine;
      // A bare View cannot replace this custom class here. The layout must declare MySlotMachine
      // or a subclass of it.
      MySlotMachine slotMachine = ViewBindings.findChildViewById(rootView, id);
      if (slotMachine == null) {
        break missingId;
      }

      id = R.id.text_coins;
      TextView textCoins = ViewBindings.findChildViewById(rootView, id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.text_times;
      TextView textTimes = ViewBindings.findChildViewById(rootView, id);
      if (textTimes == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The cast still makes a root that is not a
      // LinearLayout fail here with ClassCastException, even when every child was found.
      return new FragmentMainCoinsBinding((LinearLayout) rootView, barCoins, barView,
          binding_coinsAircallApp, binding_coinsCallerId, binding_coinsCheckIn, binding_coinsGame,
          binding_coinsInviteFriend, binding_coinsRecharge, binding_coinsRewardVideo,
          binding_coinsSurprise, binding_coinsTap, imageInfo, layoutCoins, mineBtn, scrollView,
          slotMachine, textCoins, textTimes);
    }
    // The local String may share the label's name because Java keeps labels in a separate
    // namespace. getResourceName turns the numeric id into its full entry name, so with only
    // text_times absent the message ends in "id/text_times".
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException even though nothing was dereferenced, so callers
    // that catch a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
