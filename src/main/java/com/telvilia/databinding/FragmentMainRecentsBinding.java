/*
 * Binds R.layout.fragment_main_recents, a screen with a call list, a number entry field, a dial
 * pad, and a country selector, to 20 typed final fields plus the root. inflate builds the layout
 * and passes its root to bind, or bind is used on an existing root. bind looks up the children in
 * a fixed order and only then constructs the instance. The first id it cannot find ends the walk
 * with a NullPointerException whose message names that id.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.view.DialView;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Every field refers to a view inside the tree under rootView. Nothing is created or cached apart
 * from these references.
 */
public final class FragmentMainRecentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View barView;

  /**
   * Declared as a TextView although the id suggests a button, so the layout may use TextView or
   * any subclass under btn_all.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final LinearLayout btnPanel;

  @NonNull
  public final EditText callEdit;

  @NonNull
  public final TextView callNull;

  @NonNull
  public final RecyclerView callRecycler;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final ImageView dialCall;

  @NonNull
  public final TextView dialCount;

  @NonNull
  public final LinearLayout dialPanel;

  /**
   * Custom view class from the app's view package. The layout must declare DialView or a subclass
   * under R.id.dial_view, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DialView dialView;

  @NonNull
  public final ImageView imageAll;

  @NonNull
  public final ImageView imageCountry;

  @NonNull
  public final LinearLayout layoutAll;

  @NonNull
  public final ImageView mineBtn;

  @NonNull
  public final TextView textCountry;

  /**
   * A Button despite the text_ prefix on its id. The field type, not the name, decides what the
   * layout must contain.
   */
  @NonNull
  public final Button textTest;

  public FragmentMainRecentsBinding(@NonNull LinearLayout rootView, @NonNull View barView,
      @NonNull TextView btnAll, @NonNull Button btnCancel, @NonNull Button btnDel,
      @NonNull LinearLayout btnPanel, @NonNull EditText callEdit, @NonNull TextView callNull,
      @NonNull RecyclerView callRecycler, @NonNull TextView codeText,
      @NonNull LinearLayout countryLayout, @NonNull ImageView dialCall,
      @NonNull TextView dialCount, @NonNull LinearLayout dialPanel, @NonNull DialView dialView,
      @NonNull ImageView imageAll, @NonNull ImageView imageCountry,
      @NonNull LinearLayout layoutAll, @NonNull ImageView mineBtn,
      @NonNull TextView textCountry, @NonNull Button textTest) {
    this.rootView = rootView;
    this.barView = barView;
    this.btnAll = btnAll;
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnPanel = btnPanel;
    this.callEdit = callEdit;
    this.callNull = callNull;
    this.callRecycler = callRecycler;
    this.codeText = codeText;
    this.countryLayout = countryLayout;
    this.dialCall = dialCall;
    this.dialCount = dialCount;
    this.dialPanel = dialPanel;
    this.dialView = dialView;
    this.imageAll = imageAll;
    this.imageCountry = imageCountry;
    this.layoutAll = layoutAll;
    this.mineBtn = mineBtn;
    this.textCountry = textCountry;
    this.textTest = textTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller gets a detached root and must add it somewhere
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens separately below, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_recents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecentsBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the throw after the block. The id variable
    // already holds the missing view's id when that happens.
    missingId: {
      id = R.id.bar_view;
      View barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.btn_all;
      TextView btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_panel;
      LinearLayout btnPanel = ViewBindings.findChildViewById(rootView, id);
      if (btnPanel == null) {
        break missingId;
      }

      id = R.id.call_edit;
      // An EditText in this layout; bind requires it like every other view, so the layout cannot
      // omit the entry field.
      EditText callEdit = ViewBindings.findChildViewById(rootView, id);
      if (callEdit == null) {
        break missingId;
      }

      id = R.id.call_null;
      TextView callNull = ViewBindings.findChildViewById(rootView, id);
      if (callNull == null) {
        break missingId;
      }

      id = R.id.call_recycler;
      RecyclerView callRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callRecycler == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.dial_call;
      ImageView dialCall = ViewBindings.findChildViewById(rootView, id);
      if (dialCall == null) {
        break missingId;
      }

      id = R.id.dial_count;
      TextView dialCount = ViewBindings.findChildViewById(rootView, id);
      if (dialCount == null) {
        break missingId;
      }

      id = R.id.dial_panel;
      LinearLayout dialPanel = ViewBindings.findChildViewById(rootView, id);
      if (dialPanel == null) {
        break missingId;
      }

      id = R.id.dial_view;
      DialView dialView = ViewBindings.findChildViewById(rootView, id);
      if (dialView == null) {
        break missingId;
      }

      id = R.id.image_all;
      ImageView imageAll = ViewBindings.findChildViewById(rootView, id);
      if (imageAll == null) {
        break missingId;
      }

      id = R.id.image_country;
      ImageView imageCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageCountry == null) {
        break missingId;
      }

      id = R.id.layout_all;
      LinearLayout layoutAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutAll == null) {
        break missingId;
      }

      // The coins layout uses the same id name for its own view. Each bind searches only its own
      // root, so the two never collide.
      id = R.id.mine_btn;
      ImageView mineBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.text_test;
      Button textTest = ViewBindings.findChildViewById(rootView, id);
      if (textTest == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed. The argument order must match the constructor's
      // parameter order, because several neighbouring parameters share a type and a swap would
      // still compile.
      return new FragmentMainRecentsBinding((LinearLayout) rootView, barView, btnAll, btnCancel,
          btnDel, btnPanel, callEdit, callNull, callRecycler, codeText, countryLayout, dialCall,
          dialCount, dialPanel, dialView, imageAll, imageCountry, layoutAll, mineBtn, textCountry,
          textTest);
    }
    // Turns the failing numeric id into its resource entry name, so the message identifies which
    // view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
