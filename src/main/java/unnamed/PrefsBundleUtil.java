/*
 * Builds a Bundle of config values copied from SharedPreferences, following a JSON list whose
 * entries each give a bundle key, a storage location and an expected type. loadBundle registers a
 * change listener on the default preferences before parsing, and parseBundle does the copying.
 * clearStorageOnIdle deletes an offline database and clears parts of two storages, with some steps
 * guarded by flags.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取配置
 */
public abstract class PrefsBundleUtil {
    /**
     *   注册偏好变化监听，并解析配置
     */
    public static Bundle loadBundle(Context context,
                                                String flagDefinitions,
                                                SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // With no definitions the listener is not registered and the shared, immutable
        // Bundle.EMPTY is returned, so callers must not write to the result.
        if (TextUtils.isEmpty(flagDefinitions)) {
            return Bundle.EMPTY;
        }
        PreferenceManager.getDefaultSharedPreferences(context)
                .registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);

        return parseBundle(context, flagDefinitions);
    }
    /**
     * 对存储数据进行解析
     */
    public static Bundle parseBundle(Context context, String bundleFlagDefinitions) {
        JSONArray bundleFlagArray = null;

        if (!TextUtils.isEmpty(bundleFlagDefinitions)) {
            try {
                bundleFlagArray = new JSONArray(bundleFlagDefinitions);
            } catch (JSONException e) {             // 如果数据解析异常则打印错误日志并返回空数据
                LogUtil.warn("JSON parsing error", e);
                bundleFlagArray = null;
            }
        }
        // A null, empty or malformed definition string all end here with Bundle.EMPTY.
        if (bundleFlagArray == null) {
            return Bundle.EMPTY;
        }
        Bundle configBundle = new Bundle();
        for (int entryIndex = 0; entryIndex < bundleFlagArray.length(); entryIndex++) {
            JSONObject bundleEntry = bundleFlagArray.optJSONObject(entryIndex);
            String bundleKey = bundleEntry.optString("bk"); // bundle的key (bk)
            String storageTag = bundleEntry.optString("sk");// 存储key (sk)
            // A missing type reads as -1. Type 0 maps to string, 1 to number and 2 to boolean, and
            // any other value leaves -1, so the entry is skipped.
            int typeCategoryId = bundleEntry.optInt("type", -1);
            int valueType = -1;
            switch (typeCategoryId) {
                case 0: {
                    valueType = 1;
                    break;
                }
                case 1: {
                    valueType = 2;
                    break;
                }
                case 2: {
                    valueType = 3;
                    break;
                }
            }
            if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(storageTag) || valueType == -1) {
                continue;
            }
            // The storage key is split on '/'. "x" reads key x from the default preferences, and
            // "file/x" reads x from the private file named file. Three or more parts read nothing,
            // so the entry is skipped.
            List<String> keyComponents = StringSplitter.forSeparator(CharMatch.of('/')).split(storageTag);
            Object preferenceValue = null;
            // 如果存储的key符合规则则根据key的组成情况决定从哪个文件中取值
            if (keyComponents.size() <= 2 && !keyComponents.isEmpty()) {
                SharedPreferences prefs;
                String storedKey;
                if (keyComponents.size() == 1) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(context);
                    storedKey = keyComponents.get(0);
                } else {
                    prefs = context.getSharedPreferences(keyComponents.get(0), Context.MODE_PRIVATE);
                    storedKey = keyComponents.get(1);
                }
                // getAll() returns the raw stored object, so its runtime type is checked below
                // instead of calling a typed getter, which throws ClassCastException on a
                // mismatch.
                preferenceValue = prefs.getAll().get(storedKey);
            }
            // A missing key yields null and adds nothing to the bundle.
            if (preferenceValue == null) {
                continue;
            }
            // A stored value whose type does not match the declared type is dropped silently. For
            // example, type 1 with a stored Long 5 under bk "a" gives putLong("a", 5), while the
            // same Long under type 0 adds nothing.
            switch (valueType) {

                case 1: { //TYPE_STRING
                    if (preferenceValue instanceof String) {
                        configBundle.putString(bundleKey, (String) preferenceValue);
                    }
                    break;
                }
                case 2: { //TYPE_NUMBER
                    if (preferenceValue instanceof Integer) {
                        configBundle.putInt(bundleKey, (Integer) preferenceValue);
                    } else if (preferenceValue instanceof Long) {
                        configBundle.putLong(bundleKey, (Long) preferenceValue);
                    } else if (preferenceValue instanceof Float) {
                        configBundle.putFloat(bundleKey, (Float) preferenceValue);
                    }
                    break;
                }
                case 3: { //TYPE_BOOLEAN
                    if (preferenceValue instanceof Boolean) {
                        configBundle.putBoolean(bundleKey, (Boolean) preferenceValue);
                    }
                    break;
                }
            }
        }
        // 返回转换完成的数据
        return configBundle;
    }
    /**
     * 根据配置清理离线数据库和本地存储
     */
    public static void clearStorageOnIdle(Context context) {
        // The database is deleted only when the flag is on and a context exists; the storage steps
        // below are attempted either way.
        if ((Boolean) FlagClient.getInstance().getValue(FlagKeys.DELETE_OFFLINE_UPLOAD_DB)) {
            if (context != null) {
                context.deleteDatabase("OfflineUpload.db");
            }
        }

        try {
            PrimaryStorage primaryStorage = PrimaryStorage.getInstance(context);
            SecondaryStorage secondaryStorage = SecondaryStorage.getInstance(context);
            // The steps run in this order, and an IOException from any of them skips the rest, so
            // later parts may stay uncleared; the exception is reported, not thrown.
            primaryStorage.clearFirstPart();
            primaryStorage.clearSecondPart();
            secondaryStorage.clearRequiredPart();
            if ((Boolean) FlagClient.getInstance().getValue(FlagKeys.CLEAR_FIRST_OPTIONAL_STORAGE)) {
                secondaryStorage.clearFirstOptionalPart();
            }
            if ((Boolean) FlagClient.getInstance().getValue(FlagKeys.CLEAR_SECOND_OPTIONAL_STORAGE)) {
                secondaryStorage.clearSecondOptionalPart();
            }
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e, "clearStorageOnIdlessMode");
        }
    }
}
