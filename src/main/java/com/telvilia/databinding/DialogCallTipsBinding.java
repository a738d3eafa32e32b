/*
 * Binds the dialog_call_tips layout, a LinearLayout root that holds native ad asset views, call
 * detail text views, two RadioButtons, a progress bar, several layout sections and three child
 * views built as row bindings. inflate loads the layout and hands its root to bind. bind walks
 * twenty-nine ids in a fixed order, stops at the first that is missing and throws a
 * NullPointerException with its resource name. The three row children are not kept as raw views.
 * Each is passed to DialogCallTipsItemBinding.bind, so callCoins, callLeft and callRate expose
 * that row's label and size text views.
 */
package com.telvilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import freecall.phone.free.call.wifi.calling.R;

public final class DialogCallTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nine fields from advertiser to store hold the native ad asset views under the same ad_ ids
   * that DialogCallEndAdBinding uses. Like there, they are found from the layout root, not from
   * inside nativeAdView.
   */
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

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Button callBtn;

  /**
   * Not a plain view but a nested binding built from the call_coins child, exposing its label and
   * size. callLeft and callRate are built the same way from call_left and call_rate.
   */
  @NonNull
  public final DialogCallTipsItemBinding callCoins;

  @NonNull
  public final TextView callEnough;

  @NonNull
  public final DialogCallTipsItemBinding callLeft;

  @NonNull
  public final TextView callNumber;

  @NonNull
  public final DialogCallTipsItemBinding callRate;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView callTips;

  @NonNull
  public final TextView callWarn;

  @NonNull
  public final TextView callerId;

  @NonNull
  public final TextView callerText;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton lineAdvance;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final RadioButton lineNormal;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Takes every view and nested binding ready-made and checks none of them. Code that calls it
   * directly bypasses bind's lookups and must supply views from one tree itself.
   */
  public DialogCallTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView advertiser,
      @NonNull ImageView appIcon, @NonNull TextView body, @NonNull Button callToAction,
      @NonNull TextView headline, @NonNull MediaView media, @NonNull TextView price,
      @NonNull RatingBar stars, @NonNull TextView store, @NonNull LinearLayout btnLayout,
      @NonNull Button callBtn, @NonNull DialogCallTipsItemBinding callCoins,
      @NonNull TextView callEnough, @NonNull DialogCallTipsItemBinding callLeft,
      @NonNull TextView callNumber, @NonNull DialogCallTipsItemBinding callRate,
      @NonNull TextView callTime, @NonNull TextView callTips, @NonNull TextView callWarn,
      @NonNull TextView callerId, @NonNull TextView callerText, @NonNull ImageView countryImage,
      @NonNull View line, @NonNull RadioButton lineAdvance, @NonNull LinearLayout lineLayout,
      @NonNull RadioButton lineNormal, @NonNull NativeAdView nativeAdView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rateLayout) {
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
    this.btnLayout = btnLayout;
    this.callBtn = callBtn;
    this.callCoins = callCoins;
    this.callEnough = callEnough;
    this.callLeft = callLeft;
    this.callNumber = callNumber;
    this.callRate = callRate;
    this.callTime = callTime;
    this.callTips = callTips;
    this.callWarn = callWarn;
    this.callerId = callerId;
    this.callerText = callerText;
    this.countryImage = countryImage;
    this.line = line;
    this.lineAdvance = lineAdvance;
    this.lineLayout = lineLayout;
    this.lineNormal = lineNormal;
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.rateLayout = rateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root still gets layout params from it,
    // while the addView below stays the only attach step. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.dialog_call_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallTipsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup writes its id into id first, so after break missingId the message names the id
      // that failed. For example, a layout missing only call_enough clears the first twelve
      // lookups and reports call_enough.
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

      id = R.id.btn_layout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.call_btn;
      Button callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_coins;
      // Fetched as a plain View because only the nested binding uses it. This step checks presence
      // only and leaves type and content checks to the nested bind.
      View callCoins = ViewBindings.findChildViewById(rootView, id);
      if (callCoins == null) {
        break missingId;
      }
      // The nested bind does its own lookups of text_label and text_size and casts the child to
      // LinearLayout. Its NullPointerException escapes this method directly rather than going
      // through the missingId path below.
      DialogCallTipsItemBinding binding_callCoins = DialogCallTipsItemBinding.bind(callCoins);

      id = R.id.call_enough;
      TextView callEnough = ViewBindings.findChildViewById(rootView, id);
      if (callEnough == null) {
        break missingId;
      }

      id = R.id.call_left;
      View callLeft = ViewBindings.findChildViewById(rootView, id);
      if (callLeft == null) {
        break missingId;
      }
      // Built the same way as callCoins. A call_left child without text_label therefore throws
      // from the nested bind before call_number is ever looked up.
      DialogCallTipsItemBinding binding_callLeft = DialogCallTipsItemBinding.bind(callLeft);

      id = R.id.call_number;
      TextView callNumber = ViewBindings.findChildViewById(rootView, id);
      if (callNumber == null) {
        break missingId;
      }

      id = R.id.call_rate;
      View callRate = ViewBindings.findChildViewById(rootView, id);
      if (callRate == null) {
        break missingId;
      }
      // If call_rate exists but lacks text_size, the exception names text_size from the nested
      // bind, even though id here still holds call_rate.
      DialogCallTipsItemBinding binding_callRate = DialogCallTipsItemBinding.bind(callRate);

      id = R.id.call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.call_tips;
      TextView callTips = ViewBindings.findChildViewById(rootView, id);
      if (callTips == null) {
        break missingId;
      }

      id = R.id.call_warn;
      TextView callWarn = ViewBindings.findChildViewById(rootView, id);
      if (callWarn == null) {
        break missingId;
      }

      id = R.id.caller_id;
      TextView callerId = ViewBindings.findChildViewById(rootView, id);
      if (callerId == null) {
        break missingId;
      }

      id = R.id.caller_text;
      TextView callerText = ViewBindings.findChildViewById(rootView, id);
      if (callerText == null) {
        break missingId;
      }

      id = R.id.country_image;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.line;
      // Only the presence of the line view is checked; no type beyond View is required of it, so
      // callers get only View methods without a cast.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_advance;
      // line_advance and line_normal are fetched as separate lookups with line_layout between
      // them; bind does not check how they are nested or grouped.
      RadioButton lineAdvance = ViewBindings.findChildViewById(rootView, id);
      if (lineAdvance == null) {
        break missingId;
      }

      id = R.id.line_layout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.line_normal;
      RadioButton lineNormal = ViewBindings.findChildViewById(rootView, id);
      if (lineNormal == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups and all three nested binds succeeded. The root
      // must be a LinearLayout, or the cast throws a ClassCastException.
      return new DialogCallTipsBinding((LinearLayout) rootView, advertiser, appIcon, body,
          callToAction, headline, media, price, stars, store, btnLayout, callBtn,
          binding_callCoins, callEnough, binding_callLeft, callNumber, binding_callRate, callTime,
          callTips, callWarn, callerId, callerText, countryImage, line, lineAdvance, lineLayout,
          lineNormal, nativeAdView, progressBar, rateLayout);
    }
    // Only ids of this layout reach this point, since failures inside the three rows throw from
    // DialogCallTipsItemBinding.bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
