/*
 * Turns rows of the call record table into CallRecordData objects for the generic DAO base class.
 * Each row holds a record time, the number and its formatted form, the tel_out value, country
 * locale and code, call time in seconds and in minutes, and a coin count. Column positions are
 * cached on the first row read.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.CallRecordData;
import com.common.db.baseDAOImpl;

public class CallRecordDataImpl extends baseDAOImpl<CallRecordData> {
    public int recordTimeIndex = -1;
    public int telIndex = -1;
    public int telOutIndex = -1;
    public int countryLocalIndex = -1;
    public int countryCodeIndex = -1;
    public int telFormatIndex = -1;
    public int telTimeSecIndex = -1;
    public int telTimeMinIndex = -1;
    public int telCoinsIndex = -1;

    public CallRecordDataImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(CallRecordData table, Cursor c) {
        // recordTimeIndex doubles as the cache marker; once it is set, the nine positions are
        // reused, so every cursor passed in must share one column order.
        if (recordTimeIndex == -1) {
            recordTimeIndex = c.getColumnIndex("record_time");
            telIndex = c.getColumnIndex("tel");
            telOutIndex = c.getColumnIndex("tel_out");
            countryLocalIndex = c.getColumnIndex("country_local");
            countryCodeIndex = c.getColumnIndex("country_code");
            telFormatIndex = c.getColumnIndex("tel_format");
            telTimeSecIndex = c.getColumnIndex("tel_time_sec");
            telTimeMinIndex = c.getColumnIndex("tel_time_min");
            telCoinsIndex = c.getColumnIndex("tel_coins");
        }

        // record_time goes through getLong, while the other numbers use getInt, which would cut
        // any value past the int range.
        table.record_time = c.getLong(recordTimeIndex);
        table.tel = c.getString(telIndex);
        table.tel_out = c.getInt(telOutIndex);
        table.country_local = c.getString(countryLocalIndex);
        table.country_code = c.getInt(countryCodeIndex);
        table.tel_format = c.getString(telFormatIndex);
        table.tel_time_sec = c.getInt(telTimeSecIndex);
        table.tel_time_min = c.getInt(telTimeMinIndex);
        table.tel_coins = c.getInt(telCoinsIndex);
    }
}
