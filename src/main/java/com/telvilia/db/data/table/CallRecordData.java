/*
 * One stored call record, keyed by its creation time in milliseconds, with the dialed number, its
 * country locale and code, call length in seconds and minutes, and coins charged. The display form
 * of the number is worked out on first use and kept in tel_format.
 */
package com.telvilia.db.data.table;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

import unnamed.CallNumberUtils;

@db_table(name = "CallRecordData")
public class CallRecordData implements Serializable {


    /**
     * Set from the clock when a record is created, so records made in the same millisecond share a
     * key.
     */
    @db_primarykey
    @db_column(name = "record_time")
    public long record_time;
    @db_column(name = "tel")
    public String tel;
    @db_column(name = "tel_out")
    public int tel_out;
    @db_column(name = "country_local")
    public String country_local;
    @db_column(name = "country_code")
    public int country_code;
    @db_column(name = "tel_format")
    public String tel_format;
    @db_column(name = "tel_time_sec")
    public int tel_time_sec;
    @db_column(name = "tel_time_min")
    public int tel_time_min;
    @db_column(name = "tel_coins")
    public int tel_coins;


    /**
     * Formats in national style from the locale and number on first call and caches the result, so
     * copies and saved rows already holding it skip formatting. An empty result is retried on each
     * call.
     */
    public String getTelFormat() {
        if (TextUtils.isEmpty(tel_format)) {
            tel_format = CallNumberUtils.format(country_local, tel, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
        }
        return tel_format;
    }

    public CallRecordData() {
        super();
        record_time = System.currentTimeMillis();
    }

    /**
     * Copies all nine fields, the key included, so the copy maps to the same row.
     */
    public CallRecordData(CallRecordData callRecordData) {
        record_time = callRecordData.record_time;
        tel = callRecordData.tel;
        tel_out = callRecordData.tel_out;
        country_local = callRecordData.country_local;
        country_code = callRecordData.country_code;
        tel_format = callRecordData.tel_format;
        tel_time_sec = callRecordData.tel_time_sec;
        tel_time_min = callRecordData.tel_time_min;
        tel_coins = callRecordData.tel_coins;
    }

}
