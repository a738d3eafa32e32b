package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Fills a NativeAdView with a native ad. prepare registers the asset views of the ad layouts
 * (ids ad_headline, ad_body, ad_call_to_action, ad_app_icon, ad_media) once; bind shows an ad in
 * them and registers it, so a click on them is the ad's click.
 */
public final class NativeAdBinder {

    private NativeAdBinder() {
    }

    public static void prepare(NativeAdView adView) {
        if (adView == null) {
            return;
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setMediaView(adView.findViewById(R.id.ad_media));
    }

    /**
     * Does nothing without a view or an ad.
     */
    public static void bind(NativeAdView adView, NativeAdHolder holder) {
        NativeAd ad = holder != null ? holder.getNativeAd() : null;
        if (adView == null || ad == null) {
            return;
        }
        setText(adView.getHeadlineView(), ad.getHeadline());
        setText(adView.getBodyView(), ad.getBody());
        setText(adView.getCallToActionView(), ad.getCallToAction());
        View iconView = adView.getIconView();
        if (iconView instanceof ImageView && ad.getIcon() != null) {
            ((ImageView) iconView).setImageDrawable(ad.getIcon().getDrawable());
        }
        adView.setNativeAd(ad);
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
