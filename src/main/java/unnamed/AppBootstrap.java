package unnamed;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.CountryTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Start-up data: the countries that can be dialled (from libphonenumber's regions, named in
 * English), looked up by locale code.
 */
public final class AppBootstrap {
    private static final Map<String, CountryTable> countries = new LinkedHashMap<>();

    private AppBootstrap() {
    }

    public static void init(Context context) {
        synchronized (countries) {
            if (!countries.isEmpty()) {
                return;
            }
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            List<CountryTable> list = new ArrayList<>();
            for (String region : util.getSupportedRegions()) {
                String name = new Locale("", region).getDisplayCountry(Locale.ENGLISH);
                list.add(new CountryTable(util.getCountryCodeForRegion(region), name, region));
            }
            Collections.sort(list, (a, b) -> a.name.compareToIgnoreCase(b.name));
            for (CountryTable country : list) {
                countries.put(country.locale, country);
            }
        }
    }

    public static Collection<CountryTable> getCountries() {
        synchronized (countries) {
            return new ArrayList<>(countries.values());
        }
    }

    /**
     * The country of a locale code such as "US", or null.
     */
    public static CountryTable findCountryByCode(String locale) {
        if (locale == null) {
            return null;
        }
        synchronized (countries) {
            return countries.get(locale.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * The device's country, else the first one.
     */
    public static CountryTable getDefaultCountry() {
        CountryTable country = findCountryByCode(Locale.getDefault().getCountry());
        if (country != null) {
            return country;
        }
        synchronized (countries) {
            return countries.isEmpty() ? null : countries.values().iterator().next();
        }
    }

    /**
     * The flag shown for a country.
     */
    public static int getFlagResId(Context context, String locale) {
        return R.drawable.ic_country_flag;
    }

    /**
     * A new token is a new SIP password: a running call engine gets the new account.
     */
    public static void onTokenChanged(Context context) {
        Object engine = TelviLiaApp.getInstance(context).getCachedObject(CallManager.class);
        if (engine instanceof CallManager) {
            ((CallManager) engine).updateSipConfig(BaseDataTable.getInstance(context).getSipConfig());
        }
    }
}
