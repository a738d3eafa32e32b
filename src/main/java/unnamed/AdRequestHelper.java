package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Prepares an ad request before it is built. The app adds nothing to its requests, so the builder
 * is left as it is.
 */
public final class AdRequestHelper {

    private AdRequestHelper() {
    }

    public static void configure(Context context, AdRequest.Builder builder) {
    }
}
