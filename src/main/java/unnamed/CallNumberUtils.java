package unnamed;

import android.content.Intent;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.telvilia.db.data.table.CountryTable;

import java.io.Serializable;

/**
 * Phone numbers by country (libphonenumber), and typed intent extras.
 */
public final class CallNumberUtils {
    private CallNumberUtils() {
    }

    /**
     * Whether the number is a valid one of the country.
     */
    public static boolean isValid(CountryTable country, String number) {
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            return util.isValidNumberForRegion(util.parse(number, country.locale), country.locale);
        } catch (NumberParseException e) {
            return false;
        }
    }

    /**
     * The number written as the country (a locale code such as "US") writes it; the number as given
     * when it does not parse.
     */
    public static String format(String locale, String number, PhoneNumberUtil.PhoneNumberFormat format) {
        if (number == null || locale == null) {
            return number;
        }
        try {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber parsed = util.parse(number, locale.toUpperCase());
            return util.format(parsed, format);
        } catch (NumberParseException e) {
            return number;
        }
    }

    /**
     * The extra under the key when it is of the class, else null.
     */
    public static <T extends Serializable> T getSerializable(Intent intent, String key, Class<T> clazz) {
        Serializable value = intent == null ? null : intent.getSerializableExtra(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
