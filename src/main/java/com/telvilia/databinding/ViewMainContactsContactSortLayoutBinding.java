/*
 * Wraps the inflated sort layout in one object that holds its root LinearLayout and the sort_text
 * TextView, so callers reach both without repeated lookups. Both inflate overloads end in bind,
 * which checks the single required child and throws if it is absent.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewMainContactsContactSortLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sortText;

  public ViewMainContactsContactSortLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainContactsContactSortLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainContactsContactSortLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent only to build the root's layout
    // params, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_main_contacts_contact_sort_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainContactsContactSortLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sort_text;
      // findChildViewById searches only the children of rootView, so the root itself never
      // matches; a root that is not a ViewGroup yields null and leads to the missing-id error.
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root type throws
      // ClassCastException even when sort_text was found.
      return new ViewMainContactsContactSortLayoutBinding((LinearLayout) rootView, sortText);
    }
    // getResourceName turns the numeric id into a name of the form package:id/sort_text, so the
    // message shows a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
