/*
 * Fills AdUnit objects (location, unit id and update time) from cursor rows for the generic DAO
 * base class, caching the three column positions on first use.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.AdUnit;
import com.common.db.baseDAOImpl;

public class AdUnitImpl extends baseDAOImpl<AdUnit> {
    public int locationIndex = -1;
    public int unitidIndex = -1;
    public int updateTimeIndex = -1;

    public AdUnitImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(AdUnit table, Cursor c) {
        // Runs once per instance; afterwards locationIndex stays set and the stored positions are
        // reused for every later cursor.
        if (locationIndex == -1) {
            locationIndex = c.getColumnIndex("location");
            unitidIndex = c.getColumnIndex("unitid");
            updateTimeIndex = c.getColumnIndex("update_time");
        }

        table.location = c.getString(locationIndex);
        table.unitid = c.getString(unitidIndex);
        table.update_time = c.getLong(updateTimeIndex);
    }
}
