/*
 * Binds the drawer layout: seven rows, each wrapped in its own ViewMainDrawerLayoutItemBinding,
 * plus header views for the id layout, image, bind text and icon, id text and tel text. bind looks
 * up each id in a fixed order and hands every row's view to the item binding's bind before moving
 * on to the next id. It gives up at the first absent view. Both inflate overloads end in bind, so
 * every route returns a fully populated object or throws.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Every field is final and set once by the constructor; each row field exposes that row's own
 * image and text through the nested binding.
 */
public final class ViewMainDrawerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerAbout;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerCallRate;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerCode;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerFeedBack;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerInvite;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerRateUs;

  @NonNull
  public final ViewMainDrawerLayoutItemBinding drawerSetting;

  @NonNull
  public final ConstraintLayout idLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textBind;

  @NonNull
  public final ImageView textBindIcon;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textTel;

  public ViewMainDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewMainDrawerLayoutItemBinding drawerAbout,
      @NonNull ViewMainDrawerLayoutItemBinding drawerCallRate,
      @NonNull ViewMainDrawerLayoutItemBinding drawerCode,
      @NonNull ViewMainDrawerLayoutItemBinding drawerFeedBack,
      @NonNull ViewMainDrawerLayoutItemBinding drawerInvite,
      @NonNull ViewMainDrawerLayoutItemBinding drawerRateUs,
      @NonNull ViewMainDrawerLayoutItemBinding drawerSetting,
      @NonNull ConstraintLayout idLayout, @NonNull ImageView image, @NonNull TextView textBind,
      @NonNull ImageView textBindIcon, @NonNull TextView textId, @NonNull TextView textTel) {
    this.rootView = rootView;
    this.drawerAbout = drawerAbout;
    this.drawerCallRate = drawerCallRate;
    this.drawerCode = drawerCode;
    this.drawerFeedBack = drawerFeedBack;
    this.drawerInvite = drawerInvite;
    this.drawerRateUs = drawerRateUs;
    this.drawerSetting = drawerSetting;
    this.idLayout = idLayout;
    this.image = image;
    this.textBind = textBind;
    this.textBindIcon = textBindIcon;
    this.textId = textId;
    this.textTel = textTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attaching, so the root gets no layout
    // params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the add to the code below; with attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.view_main_drawer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDrawerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.drawer_about;
      // findChildViewById searches only below rootView, never the root itself, and returns null
      // for a root that is not a ViewGroup, which sends control to the error path.
      View drawerAbout = ViewBindings.findChildViewById(rootView, id);
      if (drawerAbout == null) {
        break missingId;
      }
      // Binding the row here means that a row missing its own image or text throws from the item
      // binding, naming that inner id, before any later drawer id is checked.
      ViewMainDrawerLayoutItemBinding binding_drawerAbout = ViewMainDrawerLayoutItemBinding.bind(drawerAbout);

      id = R.id.drawer_call_rate;
      View drawerCallRate = ViewBindings.findChildViewById(rootView, id);
      if (drawerCallRate == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerCallRate = ViewMainDrawerLayoutItemBinding.bind(drawerCallRate);

      id = R.id.drawer_code;
      View drawerCode = ViewBindings.findChildViewById(rootView, id);
      if (drawerCode == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerCode = ViewMainDrawerLayoutItemBinding.bind(drawerCode);

      id = R.id.drawer_feed_back;
      View drawerFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (drawerFeedBack == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerFeedBack = ViewMainDrawerLayoutItemBinding.bind(drawerFeedBack);

      id = R.id.drawer_invite;
      View drawerInvite = ViewBindings.findChildViewById(rootView, id);
      if (drawerInvite == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerInvite = ViewMainDrawerLayoutItemBinding.bind(drawerInvite);

      id = R.id.drawer_rate_us;
      View drawerRateUs = ViewBindings.findChildViewById(rootView, id);
      if (drawerRateUs == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerRateUs = ViewMainDrawerLayoutItemBinding.bind(drawerRateUs);

      id = R.id.drawer_setting;
      View drawerSetting = ViewBindings.findChildViewById(rootView, id);
      if (drawerSetting == null) {
        break missingId;
      }
      ViewMainDrawerLayoutItemBinding binding_drawerSetting = ViewMainDrawerLayoutItemBinding.bind(drawerSetting);

      id = R.id.id_layout;
      // The lookup is typed by the variable, so a view with this id that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-id error.
      ConstraintLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      // Each drawer row uses the same id for its image. If a row comes before the header image in
      // the tree, this lookup may return that row's image instead.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_bind;
      TextView textBind = ViewBindings.findChildViewById(rootView, id);
      if (textBind == null) {
        break missingId;
      }

      id = R.id.text_bind_i;
      ImageView textBindIcon = ViewBindings.findChildViewById(rootView, id);
      if (textBindIcon == null) {
        break missingId;
      }

      id = R.id.text_id;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = R.id.text_tel;
      TextView textTel = ViewBindings.findChildViewById(rootView, id);
      if (textTel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException even after every child was found.
      return new ViewMainDrawerLayoutBinding((LinearLayout) rootView, binding_drawerAbout,
          binding_drawerCallRate, binding_drawerCode, binding_drawerFeedBack,
          binding_drawerInvite, binding_drawerRateUs, binding_drawerSetting, idLayout, image,
          textBind, textBindIcon, textId, textTel);
    }
    // id still holds the last id assigned before the break. If drawer_invite is absent, for
    // example, the lookups for about, call_rate, code and feed_back succeed, id is drawer_invite,
    // and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
