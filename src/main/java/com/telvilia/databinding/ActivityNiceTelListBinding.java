/*
 * Binds the activity_nice_tel_list layout: a ConstraintLayout root holding a RecyclerView, a
 * SmartRefreshLayout and two text views. The inflate overloads create the tree and call bind,
 * which looks up recycler, refresh, text_null and text_set in that order. bind throws on the first
 * one not found, so every field of a returned binding is non-null.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivityNiceTelListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView textNull;

  @NonNull
  public final TextView textSet;

  public ActivityNiceTelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView textNull, @NonNull TextView textSet) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.textNull = textNull;
    this.textSet = textSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNiceTelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNiceTelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself; when attachToParent is true it is added to
    // parent afterwards, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_nice_tel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNiceTelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, so the recycler can sit inside the
      // refresh layout or elsewhere in the tree and still be found.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_null;
      TextView textNull = ViewBindings.findChildViewById(rootView, id);
      if (textNull == null) {
        break missingId;
      }

      id = R.id.text_set;
      TextView textSet = ViewBindings.findChildViewById(rootView, id);
      if (textSet == null) {
        break missingId;
      }

      return new ActivityNiceTelListBinding((ConstraintLayout) rootView, recycler, refresh,
          textNull, textSet);
    }
    // getResourceName renders the id from the failed step as a package:type/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
