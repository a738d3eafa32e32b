/*
 * Binds the activity_setting layout, whose root is a ScrollView rather than a ConstraintLayout. It
 * keeps references to a radio group with three radio buttons, a label, a Switch and a
 * RecyclerView. inflate builds the tree and calls bind, which finds the seven children by id in a
 * fixed order and throws naming the first one it misses, so a returned binding has no null fields.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import freecall.phone.free.call.wifi.calling.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final RadioButton callerDialing;

  @NonNull
  public final RadioGroup callerGroup;

  @NonNull
  public final TextView callerLabel;

  @NonNull
  public final RadioButton callerNumber;

  @NonNull
  public final RadioButton callerUnit;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final RecyclerView recycler;

  public ActivitySettingBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton callerDialing, @NonNull RadioGroup callerGroup,
      @NonNull TextView callerLabel, @NonNull RadioButton callerNumber,
      @NonNull RadioButton callerUnit, @NonNull Switch notifySwitch,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.callerDialing = callerDialing;
    this.callerGroup = callerGroup;
    this.callerLabel = callerLabel;
    this.callerNumber = callerNumber;
    this.callerUnit = callerUnit;
    this.notifySwitch = notifySwitch;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the ScrollView root that bind casts. parent is
    // only used for layout params, unless attachToParent requests addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on failure, leaving id at the failed view. For example, if
    // caller_label is absent, id is R.id.caller_label and caller_number onward are never searched.
    missingId: {
      id = R.id.caller_dialing;
      RadioButton callerDialing = ViewBindings.findChildViewById(rootView, id);
      if (callerDialing == null) {
        break missingId;
      }

      id = R.id.caller_group;
      // The group and its buttons are each resolved from rootView, not from one another, and are
      // stored as separate fields.
      RadioGroup callerGroup = ViewBindings.findChildViewById(rootView, id);
      if (callerGroup == null) {
        break missingId;
      }

      id = R.id.caller_label;
      TextView callerLabel = ViewBindings.findChildViewById(rootView, id);
      if (callerLabel == null) {
        break missingId;
      }

      id = R.id.caller_number;
      RadioButton callerNumber = ViewBindings.findChildViewById(rootView, id);
      if (callerNumber == null) {
        break missingId;
      }

      id = R.id.caller_unit;
      RadioButton callerUnit = ViewBindings.findChildViewById(rootView, id);
      if (callerUnit == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      Switch notifySwitch = ViewBindings.findChildViewById(rootView, id);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; any other root type throws
      // ClassCastException.
      return new ActivitySettingBinding((ScrollView) rootView, callerDialing, callerGroup,
          callerLabel, callerNumber, callerUnit, notifySwitch, recycler);
    }
    // getResourceName turns the failed id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
