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
 * Binding for the invite friends screen. The fields carry the one-letter names
 * InvitationActivity reads; each field's comment names its id.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Copies the user's invite code (id btn_copy).
   */
  @NonNull
  public final Button b;

  /**
   * Opens the enter-code screen (id btn_enter).
   */
  @NonNull
  public final Button c;

  /**
   * Shares the invite text (id btn_invite).
   */
  @NonNull
  public final Button d;

  /**
   * Copies the invite text with the link (id btn_link).
   */
  @NonNull
  public final Button e;

  /**
   * Opens the list of invited friends (id btn_list).
   */
  @NonNull
  public final Button f;

  /**
   * The promotion message from the server (id text_promo).
   */
  @NonNull
  public final TextView j;

  public ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull Button b,
      @NonNull Button c, @NonNull Button d, @NonNull Button e, @NonNull Button f,
      @NonNull TextView j) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.j = j;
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
      Button b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.btn_link;
      Button e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.btn_list;
      Button f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.text_promo;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityInvitationBinding((LinearLayout) rootView, b, c, d, e, f, j);
    }
    // Reached only through a break: id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
