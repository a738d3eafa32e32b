/*
 * Binds the dialog_call_end_ad layout, a LinearLayout root, to eleven views: the native ad asset
 * views, the NativeAdView itself and a close image. inflate loads the layout and delegates to
 * bind, which looks up the eleven ids in a fixed order and builds the binding from them. The first
 * id not found is turned into its resource name and thrown in a NullPointerException. All fields
 * are final, so a binding keeps referring to the views of the one tree it was built from.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogCallEndAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView advertiser;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button callToAction;

  @NonNull
  public final TextView headline;

  @NonNull
  public final MediaView media;

  @NonNull
  public final TextView price;

  @NonNull
  public final RatingBar stars;

  @NonNull
  public final TextView store;

  /**
   * The asset fields above are found from the layout root rather than from inside this view, so
   * bind does not check that they sit within it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ImageView close;

  public DialogCallEndAdBinding(@NonNull LinearLayout rootView, @NonNull TextView advertiser,
      @NonNull ImageView appIcon, @NonNull TextView body, @NonNull Button callToAction,
      @NonNull TextView headline, @NonNull MediaView media, @NonNull TextView price,
      @NonNull RatingBar stars, @NonNull TextView store, @NonNull NativeAdView adView,
      @NonNull ImageView close) {
    this.rootView = rootView;
    this.advertiser = advertiser;
    this.appIcon = appIcon;
    this.body = body;
    this.callToAction = callToAction;
    this.headline = headline;
    this.media = media;
    this.price = price;
    this.stars = stars;
    this.store = store;
    this.adView = adView;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallEndAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallEndAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_end_ad, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation. A null parent with attachToParent true therefore
      // fails here with a NullPointerException before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallEndAdBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step stores its id in id before looking it up, so after a break the code below
      // resolves exactly the id that was missing. For example, a layout lacking only ad_price
      // passes the first six lookups and reports ad_price.
      id = R.id.ad_advertiser;
      TextView advertiser = ViewBindings.findChildViewById(rootView, id);
      if (advertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the inflated root to be
      // a LinearLayout.
      return new DialogCallEndAdBinding((LinearLayout) rootView, advertiser, appIcon, body,
          callToAction, headline, media, price, stars, store, adView, close);
    }
    // getResourceName returns the id in package:type/name form, and that string ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
