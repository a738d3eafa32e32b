/*
 * Gives typed access to the two text children of the view_dial_cell layout, whose root is a
 * LinearLayout. inflate loads the layout and passes its root to bind. bind finds cell_letter and
 * then cell_number, and throws a NullPointerException naming the first one that is absent. The
 * dial pad holders in this package reuse this bind on the cells inside their own layouts.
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

public final class ViewDialCellBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cellLetter;

  @NonNull
  public final TextView cellNumber;

  public ViewDialCellBinding(@NonNull LinearLayout rootView, @NonNull TextView cellLetter,
      @NonNull TextView cellNumber) {
    this.rootView = rootView;
    this.cellLetter = cellLetter;
    this.cellNumber = cellNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the cell's own root is returned; the optional addView below attaches
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dial_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_letter;
      TextView cellLetter = ViewBindings.findChildViewById(rootView, id);
      if (cellLetter == null) {
        break missingId;
      }

      id = R.id.cell_number;
      TextView cellNumber = ViewBindings.findChildViewById(rootView, id);
      if (cellNumber == null) {
        break missingId;
      }

      // The cast requires the cell root to be a LinearLayout, so a cell whose root is another view
      // type fails here.
      return new ViewDialCellBinding((LinearLayout) rootView, cellLetter, cellNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
