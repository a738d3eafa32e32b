/*
 * Holds the views of the home fragment layout: a ConstraintLayout root containing a ViewPager, a
 * TabLayout, a plain View and a TextView. inflate creates the tree, passing a parent only for
 * layout parameters, and bind looks up main_pager, main_tab, tab_first and text_test in that
 * order. If a lookup fails, bind throws a NullPointerException naming the first missing id;
 * otherwise the views are returned as public final fields. The fragment can then connect the pager
 * and tabs through these fields.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import freecall.phone.free.call.wifi.calling.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager mainPager;

  @NonNull
  public final TabLayout mainTab;

  /**
   * Typed as a plain View, so any view class with the id tab_first satisfies bind.
   */
  @NonNull
  public final View firstTab;

  @NonNull
  public final TextView testText;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager mainPager,
      @NonNull TabLayout mainTab, @NonNull View firstTab, @NonNull TextView testText) {
    this.rootView = rootView;
    this.mainPager = mainPager;
    this.mainTab = mainTab;
    this.firstTab = firstTab;
    this.testText = testText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned root as the layout's own root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and the labeled block makes the first null result skip
    // straight to the exception.
    missingId: {
      ViewPager mainPager = ViewBindings.findChildViewById(rootView, R.id.main_pager);
      if (mainPager == null) {
        id = R.id.main_pager;
        break missingId;
      }

      TabLayout mainTab = ViewBindings.findChildViewById(rootView, R.id.main_tab);
      if (mainTab == null) {
        id = R.id.main_tab;
        break missingId;
      }

      // Found by the id tab_first, which is reversed from the field name firstTab.
      View firstTab = ViewBindings.findChildViewById(rootView, R.id.tab_first);
      if (firstTab == null) {
        id = R.id.tab_first;
        break missingId;
      }

      TextView testText = ViewBindings.findChildViewById(rootView, R.id.text_test);
      if (testText == null) {
        id = R.id.text_test;
        break missingId;
      }

      // All four views are known to be non-null here; the root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, mainPager, mainTab, firstTab,
          testText);
    }
    // getResourceName turns the recorded integer id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
