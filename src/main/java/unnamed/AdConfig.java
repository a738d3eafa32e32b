package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.impl.AdUnitImpl;
import com.telvilia.db.data.table.AdUnit;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Ad unit ids per location, read from the AdUnit table. refresh() asks the server for the current
 * units, saves them and sends "action:ad_unit_update" so the screens apply them.
 */
public final class AdConfig {
    /** Location of the splash (app-open) ad unit. */
    public static final String AD_SPLASH = "openad";

    /** Set to let ads load while a VPN is on. */
    public static boolean skipVpnCheck;

    /** Set to load the splash ad on every start instead of on a 50 % draw. */
    public static boolean forceSplashAd;

    public final Context appContext;

    /** Unit id per location. Read and written on the main thread after the first load. */
    public final HashMap<String, String> units = new HashMap<>();

    /** A refresh is on its way; a second one is not sent. */
    public boolean refreshing;

    private AdConfig(Context context) {
        this.appContext = context.getApplicationContext();
        for (AdUnit unit : new AdUnitImpl(appContext).find()) {
            units.put(unit.location, unit.unitid);
        }
    }

    /**
     * One instance per application, cached on it. A table without units asks the server for them.
     */
    public static synchronized AdConfig getInstance(Context context) {
        TelviLiaApp app = TelviLiaApp.getInstance(context);
        Object cached = app.getCachedObject(AdConfig.class);
        if (cached instanceof AdConfig) {
            return (AdConfig) cached;
        }
        AdConfig config = new AdConfig(context);
        app.cacheObject(config);
        if (config.units.isEmpty()) {
            ThreadUtils.runOnUiThread(config::refresh);
        }
        return config;
    }

    public String getUnitId(String location) {
        String unitId = units.get(location);
        return TextUtils.isEmpty(unitId) ? null : unitId;
    }

    public String getSplashAdUnitId() {
        return getUnitId(AD_SPLASH);
    }

    /** The main interstitial. */
    public String interstitialUnitId() {
        return getUnitId(AdUnit.AD_INTERSTITIAL_1);
    }

    /** The slot machine's interstitial. */
    public String getTapUnitId() {
        return getUnitId(AdUnit.AD_INTERSTITIAL_2);
    }

    /** The native ad shown with rewarded videos and before calls. */
    public String nativeUnitId() {
        return getUnitId(AdUnit.AD_NATIVE);
    }

    /** The call-end native ad. */
    public String callEndUnitId() {
        return getUnitId(AdUnit.AD_CALL_END);
    }

    /** The sign-in rewarded video. */
    public String signInUnitId() {
        return getUnitId(AdUnit.AD_SIGN_IN);
    }

    /** The coins tab's rewarded video. */
    public String getRewardVideoUnitId() {
        return getUnitId(AdUnit.AD_REWARD);
    }

    /**
     * Asks the server for the ad units. A successful reply replaces the table's rows and the
     * units held here, then "action:ad_unit_update" is sent.
     */
    public void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        UserAccountService.request(appContext, "/extra/adunit", new ApiCallback<List<AdUnit>>() {
            @Override
            public Type getType() {
                return TypeToken.getParameterized(List.class, AdUnit.class).getType();
            }

            @Override
            public String getDataKey() {
                return "adunit";
            }

            @Override
            public void onResult(Context context, ApiResult result, List<AdUnit> list) {
                refreshing = false;
                if (!result.isSuccess() || list == null) {
                    return;
                }
                // One row per location: a later row for the same location wins.
                LinkedHashMap<String, AdUnit> rows = new LinkedHashMap<>();
                units.clear();
                long now = System.currentTimeMillis();
                for (AdUnit unit : list) {
                    if (unit == null || TextUtils.isEmpty(unit.location)) {
                        continue;
                    }
                    unit.update_time = now;
                    rows.put(unit.location, unit);
                    units.put(unit.location, unit.unitid);
                }
                ThreadUtils.dbExecutor.executeAsync(() -> new AdUnitImpl(appContext).truncateAndInsert(new ArrayList<>(rows.values())));
                BroadcastUtils.sendAction(appContext, "action:ad_unit_update");
            }
        });
    }
}
