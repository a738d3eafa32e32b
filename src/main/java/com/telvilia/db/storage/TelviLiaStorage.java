/*
 * Keeps per-install counters and timestamps as one serialized object in a file. initStorage loads
 * that object on ThreadUtils.dbExecutor and publishes it to the app object cache. getStorage
 * returns the cached object, or queues a load and returns null. Setters either apply a change at
 * once or queue it with executeLater so that it runs after that load. Each apply step mutates the
 * cached object, then saves a copy to the file through saveStorageAsync. The "more" fields reset
 * each day through checkMoreTime, and the game fields reset through refreshGameChances.
 */
package com.telvilia.db.storage;

import android.content.Context;
import android.text.format.DateUtils;

import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.db.data.table.CountryTable;
import com.telvilia.db.data.table.UserInfo;

import java.io.File;
import java.io.Serializable;

import unnamed.AppBootstrap;
import unnamed.CalendarUtils;
import unnamed.MediaStoreFiles;
import unnamed.SmsConfig;
import unnamed.ThreadUtils;

/**
 * Per-install counters and timestamps. They are serialized to a file in internal storage and held
 * in TelviLiaApp's object cache. Every read goes through getStorage, where null means not loaded
 * yet.
 */
public final class TelviLiaStorage implements Serializable {

    /**
     * File name under getFilesDir, joined with the files directory in getStorageFilePath.
     */
    private static final String AIRTALKSTORAGE_NAME = "airtalkstorage";

    /**
     * Single instance that every static wrapper on the outer class delegates to.
     */
    public static final Companion Companion = new Companion();

    private String dial_country_local;

    private int set_caller_id_tips_count;
    private int referrer_set;
    /**
     * Starts at 1 in a fresh instance, so "more" is allowed until applyMoreFlag stores false.
     */
    private int moreFlag = 1;

    /**
     * Day marker for moreFlag and moreCount; a value of 0 is never today, so the first
     * checkMoreTime resets both.
     */
    private long moreTime;
    private int moreCount;

    /**
     * Both hold millis, with 0 meaning never recorded; isRewardWaiting treats 0 as not waiting.
     */
    private long lastRewardTime;
    private long lastSMSTime;

    /**
     * Only queues the load; the storage is not ready when this returns.
     */
    public static final void checkStorage(Context context) {
        Companion.initStorageAsync(context);
    }

    public static final boolean isSmsRecentlySent(Context context) {
        return Companion.isSmsRecentlySent(context);
    }

    public static final void recordSmsTime(Context context) {
        Companion.recordSmsTime(context);
    }

    public static final boolean isCallerIdTipsAtLimit(Context context) {
        return Companion.isCallerIdTipsAtLimit(context);
    }

    public static final void incrementCallerIdTipsCount(Context context) {
        Companion.incrementCallerIdTipsCount(context);
    }

    public static final CountryTable getCountryTable(Context context) {
        return Companion.getCountryTable(context);
    }

    public static final void setDialCountryLocal(Context context, String local) {
        Companion.setDialCountryLocal(context, local);
    }

    /**
     * Counted per calendar day, and reset by refreshGameChances on a new day or when the clock
     * goes back.
     */
    private int gameChances;
    private long gameLastTime;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Before the load this returns true; otherwise moreCount 3 passes, while 4, or a moreFlag
         * of 0, fails.
         */
        public final boolean isMoreAllowed(Context context) {
            TelviLiaStorage storage = getStorage(context);
            return storage == null || (!(storage.moreCount > 3) && storage.moreFlag != 0);
        }

        /**
         * Returns true while storage is not loaded.
         */
        public final boolean isReferrerSet(Context context) {
            TelviLiaStorage storage = getStorage(context);
            return storage == null || storage.referrer_set != 0;
        }

        /**
         * Returns false until loaded; otherwise true while the milliseconds since lastSMSTime are
         * at most SMS_INTERVAL.
         */
        public final boolean isSmsRecentlySent(Context context) {
            TelviLiaStorage storage = getStorage(context);
            return storage != null && System.currentTimeMillis() - storage.lastSMSTime <= SmsConfig.SMS_INTERVAL;
        }

        /**
         * Elapsed time is truncated to whole seconds; with rewardadwait 30 and a last reward
         * 12,500 ms ago, 12 < 30 gives true, and a rewardadwait of 0 always gives false.
         */
        public final boolean isRewardWaiting(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return false;
            }
            UserInfo userInfo = UserInfo.getInstance(context);
            return (userInfo != null && userInfo.rewardadwait > 0 && storage.lastRewardTime > 0) && (System.currentTimeMillis() - storage.lastRewardTime) / 1000 < ((long) userInfo.rewardadwait);
        }

        /**
         * True only when cliremind is positive and the count equals it exactly.
         */
        public final boolean isCallerIdTipsAtLimit(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return false;
            }
            int num = BaseDataTable.getInstance(context).cliremind;
            return num > 0 && storage.set_caller_id_tips_count == num;
        }

        /**
         * On a miss, getStorage has already queued initStorage, so the task queued here runs after
         * the storage is cached.
         */
        public final void setDialCountryLocal(Context context, String local) {
            Context appCtx = context.getApplicationContext();
            if (getStorage(context) == null) {
                ThreadUtils.dbExecutor.executeLater(() -> setDialCountryLocalTask(appCtx, local));
            } else {
                applyDialCountryLocal(appCtx, local);
            }
        }

        public static final void setDialCountryLocalTask(Context appCtx, String local) {
            Companion.applyDialCountryLocal(appCtx, local);
        }

        public final void setMoreFlag(Context context, boolean more) {
            Context appCtx = context.getApplicationContext();
            if (getStorage(context) == null) {
                ThreadUtils.dbExecutor.executeLater(() -> setMoreFlagTask(appCtx, more));
            } else {
                applyMoreFlag(appCtx, more);
            }
        }

        public static final void setMoreFlagTask(Context appCtx, boolean more) {
            Companion.applyMoreFlag(appCtx, more);
        }

        /**
         * Unlike the deferring setters, this drops the update when storage is not loaded yet;
         * recordSmsTime behaves the same way.
         */
        public final void recordRewardTime(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            storage.lastRewardTime = System.currentTimeMillis();
            saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        public final void recordSmsTime(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            storage.lastSMSTime = System.currentTimeMillis();
            saveStorageAsync(context, new TelviLiaStorage(storage));

        }

        /**
         * Runs saveStorageFile on dbExecutor through executeSync with the caller's copy, so the
         * serialized object is not the cached one being mutated.
         */
        public final void saveStorageAsync(Context context, TelviLiaStorage snapshot) {
            ThreadUtils.dbExecutor.executeSync(() -> {
                saveStorageFile(snapshot, context);
            });
        }

        public final void incrementCallerIdTipsCount(Context context) {
            Context appCtx = context.getApplicationContext();
            if (getStorage(context) == null) {
                ThreadUtils.dbExecutor.executeLater(() -> incrementCallerIdTipsCountTask(appCtx));
            } else {
                applyCallerIdTipsIncrement(appCtx);
            }
        }

        public static final void incrementCallerIdTipsCountTask(Context appCtx) {
            Companion.applyCallerIdTipsIncrement(appCtx);
        }

        /**
         * Refreshing first means that on a new day 5 chances become 0, then 1.
         */
        public final void addGameChance(Context context) {
            TelviLiaStorage storage = refreshGameChances(context);
            if (storage == null) {
                return;
            }
            storage.gameChances++;
            TelviLiaStorage.Companion.saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        public final void incrementMoreCount(Context context) {
            Context appCtx = context.getApplicationContext();
            if (getStorage(context) == null) {
                ThreadUtils.dbExecutor.executeLater(() -> incrementMoreCountTask(appCtx));
            } else {
                applyMoreCountIncrement(appCtx);
            }
        }

        public static final void incrementMoreCountTask(Context appCtx) {
            Companion.applyMoreCountIncrement(appCtx);
        }

        // Resets the game chances when the clock went back or a new day has started
        public final TelviLiaStorage refreshGameChances(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return null;
            }
            long now = System.currentTimeMillis();
            if (now < storage.gameLastTime) {
                storage.gameChances = 0;
            } else {
                if (!CalendarUtils.INSTANCE.isSameDay(TelviLiaApp.getInstance(context).getCalendar(), now, storage.gameLastTime)) {
                    storage.gameChances = 0;
                }
            }
            // Stamps the current time, but does not save; callers such as addGameChance persist
            // the change.
            storage.gameLastTime = now;
            return storage;
        }

        public final void initStorageAsync(Context context) {
            ThreadUtils.dbExecutor.executeLater(() -> initStorage(context));
        }

        /**
         * With cliremind 0 the limit becomes 3, so the count goes 1, 2, 3, then wraps to 0 on the
         * fourth call; with cliremind 2 it goes 1, 2, then 0.
         */
        public final void applyCallerIdTipsIncrement(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            storage.set_caller_id_tips_count++;
            int num = BaseDataTable.getInstance(context).cliremind;
            int maxTimes = num <= 0 ? 3 : num;
            if (storage.set_caller_id_tips_count > maxTimes) {
                storage.set_caller_id_tips_count = 0;
            }
            saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        public final void applyMoreCountIncrement(Context context) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            // Resetting first means the first increment of a new day gives 1 rather than
            // yesterday's count plus 1.
            storage.checkMoreTime();
            storage.moreCount++;
            saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        public final void applyDialCountryLocal(Context context, String local) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            storage.dial_country_local = local;
            saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        public final void applyMoreFlag(Context context, boolean more) {
            TelviLiaStorage storage = getStorage(context);
            if (storage == null) {
                return;
            }
            storage.checkMoreTime();
            storage.moreFlag = more ? 1 : 0;
            saveStorageAsync(context, new TelviLiaStorage(storage));
        }

        /**
         * A miss queues another initStorage each time; queued loads after the first return early
         * through their own getStorage check.
         */
        public final TelviLiaStorage getStorage(Context context) {
            Object cachedStorage = TelviLiaApp.getInstance(context).getCachedObject(TelviLiaStorage.class);
            if (cachedStorage instanceof TelviLiaStorage) {
                return (TelviLiaStorage) cachedStorage;
            }
            initStorageAsync(context);
            return null;
        }

        /**
         * Falls back to the default country when storage is not loaded, when no code is stored, or
         * when no country matches the code.
         */
        public final CountryTable getCountryTable(Context context) {
            TelviLiaStorage storage = getStorage(context);
            CountryTable countryTable = storage != null ? AppBootstrap.findCountryByCode(storage.dial_country_local) : null;
            if (countryTable != null) {
                return countryTable;
            }
            return AppBootstrap.getDefaultCountry();
        }

        public final String getStorageFilePath(Context context) {
            return context.getFilesDir().toString() + File.separator + AIRTALKSTORAGE_NAME;
        }

        /**
         * Static so the queued lambda can call it; the guard keeps a second load from replacing an
         * object that is already cached.
         */
        public static final void initStorage(Context context) {
            if (Companion.getStorage(context) != null) {
                return;
            }
            // Already on dbExecutor: the load and publish run in this task, ahead of any update
            // queued behind it.
            Companion.createStorageFile(context);
        }

        public final void createStorageAsync(Context context) {
            ThreadUtils.dbExecutor.executeSync(() -> {
                createStorageFile(context);
            });
        }

        /**
         * The read and the cache publish happen together in one task, so no queued update sees a
         * half-loaded state.
         */
        public static final void createStorageFile(Context context) {
            Object stored = MediaStoreFiles.readObjectFromFile(Companion.getStorageFilePath(context));

            // Anything read from the file other than an TelviLiaStorage, including nothing, yields
            // a fresh default instance.
            TelviLiaStorage storage = stored instanceof TelviLiaStorage ? (TelviLiaStorage) stored : new TelviLiaStorage();

            // Published at once, so the updates queued while storage was missing find it.
            cacheStorage(context, storage);
        }

        public static final void cacheStorage(Context context, TelviLiaStorage storage) {
            TelviLiaApp.getInstance(context).cacheObject(storage);
        }

        public static final void saveStorageFile(TelviLiaStorage storage, Context context) {
            MediaStoreFiles.writeObjectToFile(storage, Companion.getStorageFilePath(context));
        }

    }

    private TelviLiaStorage() {
    }

    /**
     * Copies every persisted field; the apply methods save such copies rather than the live cached
     * object.
     */
    private TelviLiaStorage(TelviLiaStorage storage) {

        dial_country_local = storage.dial_country_local;

        set_caller_id_tips_count = storage.set_caller_id_tips_count;
        referrer_set = storage.referrer_set;

        moreFlag = storage.moreFlag;
        moreTime = storage.moreTime;
        moreCount = storage.moreCount;

        lastRewardTime = storage.lastRewardTime;
        lastSMSTime = storage.lastSMSTime;

        gameChances = storage.gameChances;
        gameLastTime = storage.gameLastTime;
    }

    /**
     * Called only before "more" updates; when moreTime is not today, it restores moreFlag to 1,
     * clears moreCount and stamps the current time.
     */
    private void checkMoreTime() {

        if (DateUtils.isToday(moreTime)) {
            return;
        }
        moreFlag = 1;
        moreCount = 0;
        moreTime = System.currentTimeMillis();
    }
}
