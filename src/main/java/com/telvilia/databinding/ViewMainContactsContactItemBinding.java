/*
 * Binds a contact row from view_main_contacts_contact_item: a name text view plus an included
 * section with its own holder, ViewMainContactsContactSortLayoutBinding. bind finds
 * contacts_item_name, then the contacts_sort_layout view, and hands that view to the nested
 * holder's bind. Only after that does it build this holder under a LinearLayout root. The first
 * missing id ends binding with a NullPointerException naming it.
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

public final class ViewMainContactsContactItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactsItemName;

  /**
   * A nested holder rather than a plain view, so the section's children are reached through its
   * own fields.
   */
  @NonNull
  public final ViewMainContactsContactSortLayoutBinding contactsSortLayout;

  public ViewMainContactsContactItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactsItemName,
      @NonNull ViewMainContactsContactSortLayoutBinding contactsSortLayout) {
    this.rootView = rootView;
    this.contactsItemName = contactsItemName;
    this.contactsSortLayout = contactsSortLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainContactsContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainContactsContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row itself; passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_main_contacts_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainContactsContactItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contacts_item_name;
      TextView contactsItemName = ViewBindings.findChildViewById(rootView, id);
      if (contactsItemName == null) {
        break missingId;
      }

      id = R.id.contacts_sort_layout;
      // Fetched as a plain View because its typed children come from the nested bind below; any
      // exception that bind throws is not caught here.
      View contactsSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsSortLayout == null) {
        break missingId;
      }
      ViewMainContactsContactSortLayoutBinding binding_contactsSortLayout = ViewMainContactsContactSortLayoutBinding.bind(contactsSortLayout);

      // The cast requires the row root to be a LinearLayout.
      return new ViewMainContactsContactItemBinding((LinearLayout) rootView, contactsItemName,
          binding_contactsSortLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
