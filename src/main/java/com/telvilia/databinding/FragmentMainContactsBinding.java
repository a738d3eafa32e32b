/*
 * Binds the five required children of R.layout.fragment_main_contacts to typed final fields.
 * inflate builds the layout and hands its root to bind, or bind can be called directly on an
 * existing root. bind looks each id up in turn, wraps the sort bar in its own nested binding, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class FragmentMainContactsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View barView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noText;

  /**
   * Holds the binding of an included layout, so its inner views come from
   * ViewMainContactsContactSortLayoutBinding rather than from this class.
   */
  @NonNull
  public final ViewMainContactsContactSortLayoutBinding sortLayout;

  @NonNull
  public final TextView textTitle;

  public FragmentMainContactsBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull ListView listView, @NonNull TextView noText,
      @NonNull ViewMainContactsContactSortLayoutBinding sortLayout,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barView = barView;
    this.listView = listView;
    this.noText = noText;
    this.sortLayout = sortLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflate time and done below only on request, so the parent
    // supplies layout params without the root being added twice.
    View root = inflater.inflate(R.layout.fragment_main_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the missing view. Success returns from inside
    // the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_text;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      View sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found view before textTitle is looked up. A view
      // missing inside the sort layout therefore surfaces from that class before any later id here
      // is checked.
      ViewMainContactsContactSortLayoutBinding binding_sortLayout = ViewMainContactsContactSortLayoutBinding.bind(sortLayout);

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Otherwise this throws
      // ClassCastException after all lookups have passed.
      return new FragmentMainContactsBinding((LinearLayout) rootView, barView, listView, noText,
          binding_sortLayout, textTitle);
    }
    // Converts the numeric id to its resource entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
