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
 * Binding for the invite friends screen; each field's comment names its id.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Copies the user's invite code (id btn_copy).
   */
  @NonNull
  public final Button btnCopy;

  /**
   * Opens the enter-code screen (id btn_enter).
   */
  @NonNull
  public final Button btnEnter;

  /**
   * Shares the invite text (id btn_invite).
   */
  @NonNull
  public final Button btnInvite;

  /**
   * Copies the invite text with the link (id btn_link).
   */
  @NonNull
  public final Button btnLink;

  /**
   * Opens the list of invited friends (id btn_list).
   */
  @NonNull
  public final Button btnList;

  /**
   * The promotion message from the server (id text_promo).
   */
  @NonNull
  public final TextView textPromo;

  public ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull Button btnEnter, @NonNull Button btnInvite, @NonNull Button btnLink,
      @NonNull Button btnList, @NonNull TextView textPromo) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnEnter = btnEnter;
    this.btnInvite = btnInvite;
    this.btnLink = btnLink;
    this.btnList = btnList;
    this.textPromo = textPromo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: an inflater asked to attach would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView textPromo = ViewBindings.findChildViewById(rootView, id);
      if (textPromo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInvitationBinding((LinearLayout) rootView, btnCopy, btnEnter, btnInvite,
          btnLink, btnList, textPromo);
    }
    // Reached only through a break: id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
