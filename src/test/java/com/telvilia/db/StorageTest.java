/*
 * Tests the SQLite layer and the storage object through the running app's context. The DAO tests
 * write rows through the *Impl classes and read them back with find or a query to check keys,
 * partial updates and long values. The upgrade test builds a version-1 database by hand and opens
 * it through a DBHelper subclass at version 2. The storage test drops the cached TelviLiaStorage
 * and relies on the queued writes and loads running in order on the storage executor, which
 * drainStorageThread waits on.
 */
package com.telvilia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.common.db.DBHelper;
import com.common.net.bean.NiceTelBean;
import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.impl.AdCountBeanImpl;
import com.telvilia.db.data.impl.CallRecordDataImpl;
import com.telvilia.db.data.impl.NiceTelBeanImpl;
import com.telvilia.db.data.table.AdCountBean;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.db.storage.TelviLiaStorage;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import unnamed.ThreadUtils;

/**
 * The annotation tables, their DAOs, and the storage file.
 */
public class StorageTest extends AppTestBase {

    /**
     * The number is built from the id: id 1 gives cli "15550001".
     */
    private static NiceTelBean nice(int id, String userid) {
        NiceTelBean bean = new NiceTelBean();
        bean.nicetelid = id;
        bean.userid = userid;
        bean.cli = "1555000" + id;
        return bean;
    }

    @Test
    public void rowsAreInsertedFoundUpdatedByKeyAndDeleted() {
        CallRecordDataImpl dao = new CallRecordDataImpl(TelviLiaApp.instance);
        CallRecordData record = new CallRecordData();
        record.tel = "2025550143";
        record.country_local = "US";
        record.tel_time_min = 2;
        dao.replace(record);
        assertEquals("2025550143", dao.find().get(0).tel);

        record.tel_coins = 12;
        record.tel = "changed but not written";
        // Only the named column is written: the row gets 12 coins, and the number changed only in
        // memory stays "2025550143".
        dao.update(record, new String[]{"tel_coins"});
        CallRecordData found = dao.find().get(0);
        assertEquals(12, found.tel_coins);
        assertEquals("2025550143", found.tel);

        dao.delete(Arrays.asList(found));
        assertTrue(dao.find().isEmpty());
    }

    @Test
    public void compositeKeyKeepsOneRowPerNumberAndUser() {
        NiceTelBeanImpl dao = new NiceTelBeanImpl(TelviLiaApp.instance);
        // Three rows: ids 1 and 2 for u1, id 1 for u2. Replacing (1, u1) with a new price
        // overwrites that row rather than adding one, so u1 keeps 2 rows, the table 3, and u2 is
        // untouched.
        dao.replaceByUserId("u1", Arrays.asList(nice(1, "u1"), nice(2, "u1")));
        dao.replaceByUserId("u2", Arrays.asList(nice(1, "u2")));
        NiceTelBean again = nice(1, "u1");
        again.price = 300;
        dao.replace(again);
        List<NiceTelBean> mine = dao.queryByUserId("u1");
        assertEquals(2, mine.size());
        assertEquals(3, dao.find().size());
        assertEquals(1, dao.queryByUserId("u2").size());
    }

    @Test
    public void adCounterKeepsItsMillisecondTimes() {
        AdCountBeanImpl dao = new AdCountBeanImpl(TelviLiaApp.instance);
        AdCountBean bean = new AdCountBean();
        bean.unitid = "unit-test";
        // A time in milliseconds is far beyond int range, so an exact round trip shows the column
        // keeps the full long value.
        bean.ad_retry_click_time = System.currentTimeMillis();
        dao.replace(bean);
        AdCountBean found = dao.find("unitid", "unit-test").get(0);
        assertEquals(bean.ad_retry_click_time, found.ad_retry_click_time);
    }

    @Test
    public void upgradeAddsMissingColumnsAndKeepsRows() {
        Context context = TelviLiaApp.instance;
        // A version-1 table with only two columns and one row, record_time 5.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("upgrade_test"), null);
        old.execSQL("CREATE TABLE CallRecordData (record_time INTEGER, tel TEXT, PRIMARY KEY(record_time))");
        old.execSQL("INSERT INTO CallRecordData (record_time, tel) VALUES (?, ?)", new Object[]{5L, "2025550143"});
        old.setVersion(1);
        old.close();

        DBHelper helper = new DBHelper(context, 2, null, "upgrade_test") {
            @Override
            public Class[] getModelClasses() {
                return new Class[]{CallRecordData.class};
            }
        };
        CallRecordDataImpl dao = new CallRecordDataImpl(context);
        // Opening the version-2 helper for writing runs the upgrade; the UPDATE names tel_coins,
        // which the old table lacked, and the read-back checks that the old row survived alongside
        // the new column.
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("UPDATE CallRecordData SET tel_coins = ? WHERE record_time = ?", new Object[]{7, 5L});
        try (android.database.Cursor c = db.rawQuery("SELECT * FROM CallRecordData", null)) {
            assertTrue(c.moveToFirst());
            CallRecordData row = new CallRecordData();
            dao.fillFromCursor(row, c);
            assertEquals("2025550143", row.tel);
            assertEquals(7, row.tel_coins);
        }
        helper.close();
    }

    @Test
    public void storageKeepsItsValuesAcrossAReload() throws Exception {
        Context context = TelviLiaApp.instance;
        waitUntil("storage", () -> TelviLiaStorage.Companion.getStorage(context) != null);
        TelviLiaStorage.setDialCountryLocal(context, "GB");
        TelviLiaStorage.recordSmsTime(context);
        // the reload reads the file after the queued writes, on the same storage thread
        TelviLiaApp.instance.removeCachedObject(TelviLiaStorage.class);
        waitUntil("reload", () -> TelviLiaStorage.Companion.getStorage(context) != null);
        assertEquals("GB", TelviLiaStorage.getCountryTable(context).locale);
        assertTrue(TelviLiaStorage.isSmsRecentlySent(context));

        // a change made while storage is not loaded is applied once the load has run; first the
        // loads that the waits above queued have run out
        for (int i = 0; i < 3; i++) {
            drainStorageThread();
        }
        TelviLiaApp.instance.removeCachedObject(TelviLiaStorage.class);
        TelviLiaStorage.setDialCountryLocal(context, "FR");
        drainStorageThread();
        assertEquals("FR", TelviLiaStorage.getCountryTable(context).locale);
    }

    /**
     * Queues a countdown on the storage executor and waits up to 10 s for it, so that work queued
     * earlier has been reached before the test reads values.
     */
    private static void drainStorageThread() throws InterruptedException {
        CountDownLatch queued = new CountDownLatch(1);
        ThreadUtils.dbExecutor.executeLater(queued::countDown);
        assertTrue(queued.await(10, TimeUnit.SECONDS));
    }
}
