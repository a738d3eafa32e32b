/*
 * Binds a dial pad whose layout, view_dial_layout_1, is inflated straight into a caller-supplied
 * parent, so the parent itself serves as the root. Each of the twelve cells is found by id and
 * wrapped by ViewDialCellBinding.bind, so every cell must itself contain the letter and number
 * text views. Lookups run from cell_0 to cell_9, then cell_jin and cell_mi. The first cell that is
 * missing, or whose inner views are missing, ends binding with a NullPointerException.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ViewDialLayout1Binding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or to whatever view was given to bind, not to a view
   * created from the layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Each cell field is a nested holder, so its text views are reached through it, for example
   * cell5.cellNumber.
   */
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

  @NonNull
  public final ViewDialCellBinding cellJin;

  @NonNull
  public final ViewDialCellBinding cellMi;

  public ViewDialLayout1Binding(@NonNull View rootView, @NonNull ViewDialCellBinding cell0,
      @NonNull ViewDialCellBinding cell1, @NonNull ViewDialCellBinding cell2,
      @NonNull ViewDialCellBinding cell3, @NonNull ViewDialCellBinding cell4,
      @NonNull ViewDialCellBinding cell5, @NonNull ViewDialCellBinding cell6,
      @NonNull ViewDialCellBinding cell7, @NonNull ViewDialCellBinding cell8,
      @NonNull ViewDialCellBinding cell9, @NonNull ViewDialCellBinding cellJin,
      @NonNull ViewDialCellBinding cellMi) {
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
    this.cellJin = cellJin;
    this.cellMi = cellMi;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag because the layout's views are always added to parent; a null parent is
   * rejected up front.
   */
  @NonNull
  public static ViewDialLayout1Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent rather than a new root, so
    // its result is not needed.
    inflater.inflate(R.layout.view_dial_layout_1, parent);
    // Lookups then search all of parent's descendants, including any views it held before this
    // inflation.
    return bind(parent);
  }

  @NonNull
  public static ViewDialLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_0;
      // Looked up as a plain View because the cell is only a container here; its typed children
      // come from the nested bind below.
      View cell0 = ViewBindings.findChildViewById(rootView, id);
      if (cell0 == null) {
        break missingId;
      }
      // A missing letter or number view inside the cell throws from ViewDialCellBinding.bind,
      // naming that inner id rather than cell_0.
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

      id = R.id.cell_jin;
      View cellJin = ViewBindings.findChildViewById(rootView, id);
      if (cellJin == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cellJin = ViewDialCellBinding.bind(cellJin);

      id = R.id.cell_mi;
      View cellMi = ViewBindings.findChildViewById(rootView, id);
      if (cellMi == null) {
        break missingId;
      }
      ViewDialCellBinding binding_cellMi = ViewDialCellBinding.bind(cellMi);

      // No cast is needed because rootView is kept as a plain View, so any view type can serve as
      // the root.
      return new ViewDialLayout1Binding(rootView, binding_cell0, binding_cell1, binding_cell2,
          binding_cell3, binding_cell4, binding_cell5, binding_cell6, binding_cell7, binding_cell8,
          binding_cell9, binding_cellJin, binding_cellMi);
    }
    // id still holds the outer cell id that failed, for example R.id.cell_jin when the first
    // eleven cells were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
