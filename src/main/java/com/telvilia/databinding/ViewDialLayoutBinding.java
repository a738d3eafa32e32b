/*
 * Binds the dial pad of view_dial_layout, which is inflated directly into a parent view that then
 * acts as the root. Ten numbered cells are found by id and each is wrapped with
 * ViewDialCellBinding.bind, while cell_clear and cell_delete are taken as plain RelativeLayouts.
 * The lookup order is cell_0 through cell_9, then clear, then delete. The first missing view,
 * including a missing inner view of a cell, stops binding with a NullPointerException.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewDialLayoutBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or the view given to bind; the layout adds no root of its
   * own to this holder.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewDialCellBinding cell0;

  @NonNull
  public final ViewDialCellBinding cell1;

  @NonNull
  public final ViewDialCellBinding cell2;

  @NonNull
  public final ViewDialCellBinding cell3;

  @NonNull
  public final ViewDialCellBinding cell4;

  @NonNull
  public final ViewDialCellBinding cell5;

  @NonNull
  public final ViewDialCellBinding cell6;

  @NonNull
  public final ViewDialCellBinding cell7;

  @NonNull
  public final ViewDialCellBinding cell8;

  @NonNull
  public final ViewDialCellBinding cell9;

  /**
   * Unlike the numbered cells, these two are bound as single RelativeLayouts with no nested
   * holder, so only their own ids must exist.
   */
  @NonNull
  public final RelativeLayout cellClear;

  @NonNull
  public final RelativeLayout cellDelete;

  public ViewDialLayoutBinding(@NonNull View rootView, @NonNull ViewDialCellBinding cell0,
      @NonNull ViewDialCellBinding cell1, @NonNull ViewDialCellBinding cell2,
      @NonNull ViewDialCellBinding cell3, @NonNull ViewDialCellBinding cell4,
      @NonNull ViewDialCellBinding cell5, @NonNull ViewDialCellBinding cell6,
      @NonNull ViewDialCellBinding cell7, @NonNull ViewDialCellBinding cell8,
      @NonNull ViewDialCellBinding cell9, @NonNull RelativeLayout cellClear,
      @NonNull RelativeLayout cellDelete) {
    this.rootView = rootView;
    this.cell0 = cell0;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.cellClear = cellClear;
    this.cellDelete = cellDelete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the layout is always attached to it; the check turns a null
   * into an immediate NullPointerException with the message parent.
   */
  @NonNull
  public static ViewDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Returns parent when attaching, so the result is dropped and parent is bound instead.
    inflater.inflate(R.layout.view_dial_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDialLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_0;
      View cell0 = ViewBindings.findChildViewById(rootView, id);
      if (cell0 == null) {
        break missingId;
      }
      // Delegates to the cell holder, which needs cell_letter and cell_number inside this cell and
      // a LinearLayout as the cell's root.
      ViewDialCellBinding binding_cell0 = ViewDialCellBinding.bind(cell0);

      id = R.id.cell_1;
      View cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell1 = ViewDialCellBinding.bind(cell1);

      id = R.id.cell_2;
      View cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell2 = ViewDialCellBinding.bind(cell2);

      id = R.id.cell_3;
      View cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell3 = ViewDialCellBinding.bind(cell3);

      id = R.id.cell_4;
      View cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell4 = ViewDialCellBinding.bind(cell4);

      id = R.id.cell_5;
      View cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell5 = ViewDialCellBinding.bind(cell5);

      id = R.id.cell_6;
      View cell6 = ViewBindings.findChildViewById(rootView, id);
      if (cell6 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell6 = ViewDialCellBinding.bind(cell6);

      id = R.id.cell_7;
      View cell7 = ViewBindings.findChildViewById(rootView, id);
      if (cell7 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell7 = ViewDialCellBinding.bind(cell7);

      id = R.id.cell_8;
      View cell8 = ViewBindings.findChildViewById(rootView, id);
      if (cell8 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell8 = ViewDialCellBinding.bind(cell8);

      id = R.id.cell_9;
      View cell9 = ViewBindings.findChildViewById(rootView, id);
      if (cell9 == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cell9 = ViewDialCellBinding.bind(cell9);

      id = R.id.cell_clear;
      // findChildViewById hands back the view under the declared type, so a cell_clear that is not
      // a RelativeLayout fails with ClassCastException rather than with the missing-id error.
      RelativeLayout cellClear = ViewBindings.findChildViewById(rootView, id);
      if (cellClear == null) {
        break missingId;
      }

      id = R.id.cell_delete;
      RelativeLayout cellDelete = ViewBindings.findChildViewById(rootView, id);
      if (cellDelete == null) {
        break missingId;
      }

      return new ViewDialLayoutBinding(rootView, binding_cell0, binding_cell1, binding_cell2,
          binding_cell3, binding_cell4, binding_cell5, binding_cell6, binding_cell7, binding_cell8,
          binding_cell9, cellClear, cellDelete);
    }
    // Reached only through a break, with id naming the first view not found, for example
    // cell_delete when every other view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
