package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Binding for the detail page of one recent call: number, country, date, its cost, a call-back
 * button, an invite button and an inline native ad.
 */
public final class ActivityCallRecordDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Calls the number again; disabled with a countdown while calls cool down.
   */
  @NonNull
  public final Button callButton;

  /**
   * The coins and minutes of the call, an included view_call_cost_coins.
   */
  @NonNull
  public final ViewCallCostCoinsBinding callCost;

  @NonNull
  public final TextView callNumber;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final Button inviteButton;

  /**
   * Holds the inline native ad; hidden until an ad is bound to it.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  public ActivityCallRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull Button callButton,
      @NonNull ViewCallCostCoinsBinding callCost, @NonNull TextView callNumber,
      @NonNull ImageView countryImage, @NonNull TextView dateText, @NonNull Button inviteButton,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.callCost = callCost;
    this.callNumber = callNumber;
    this.countryImage = countryImage;
    this.dateText = dateText;
    this.inviteButton = inviteButton;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: an inflater asked to attach would return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_call_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.call_btn;
      Button callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.call_cost;
      View callCost = ViewBindings.findChildViewById(rootView, id);
      if (callCost == null) {
        break missingId;
      }
      ViewCallCostCoinsBinding binding_callCost = ViewCallCostCoinsBinding.bind(callCost);

      id = R.id.call_number;
      TextView callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      id = R.id.country_image;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityCallRecordDetailBinding((LinearLayout) rootView, callButton,
          binding_callCost, callNumber, countryImage, dateText, inviteButton, nativeAdView);
    }
    // Reached only through a break: id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
