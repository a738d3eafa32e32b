/*
 * Binds a layout whose ConstraintLayout root holds a slot_layout ConstraintLayout and three
 * StringScrollPicker views numbered 01 to 03. inflate creates the view tree and bind checks the
 * four children in order. It returns the filled binding or throws with the name of the first
 * missing id. Callers can then reach the pickers through the public final fields instead of
 * searching the tree again.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.ui.main.slotmachine.StringScrollPicker;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewSlotMachineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout slotLayout;

  @NonNull
  public final StringScrollPicker slotView01;

  @NonNull
  public final StringScrollPicker slotView02;

  @NonNull
  public final StringScrollPicker slotView03;

  public ViewSlotMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout slotLayout, @NonNull StringScrollPicker slotView01,
      @NonNull StringScrollPicker slotView02, @NonNull StringScrollPicker slotView03) {
    this.rootView = rootView;
    this.slotLayout = slotLayout;
    this.slotView01 = slotView01;
    this.slotView02 = slotView02;
    this.slotView03 = slotView03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlotMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the root gets no layout params from a parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlotMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_slot_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlotMachineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root, so the pickers are found whether they
      // sit directly under the root or deeper, such as inside slot_layout.
      id = R.id.slot_layout;
      ConstraintLayout slotLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotLayout == null) {
        break missingId;
      }

      id = R.id.slot_view_01;
      // The result is typed by the variable, so a slot_view_01 view of another class throws
      // ClassCastException here rather than the missing-id error.
      StringScrollPicker slotView01 = ViewBindings.findChildViewById(rootView, id);
      if (slotView01 == null) {
        break missingId;
      }

      id = R.id.slot_view_02;
      StringScrollPicker slotView02 = ViewBindings.findChildViewById(rootView, id);
      if (slotView02 == null) {
        break missingId;
      }

      // If only slot_view_03 is absent, the first three lookups succeed and the break leaves id
      // set to slot_view_03 for the message.
      id = R.id.slot_view_03;
      StringScrollPicker slotView03 = ViewBindings.findChildViewById(rootView, id);
      if (slotView03 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all four children were found.
      return new ViewSlotMachineBinding((ConstraintLayout) rootView, slotLayout, slotView01,
          slotView02, slotView03);
    }
    // The numeric id is turned into its resource name so the exception identifies the missing view
    // in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
