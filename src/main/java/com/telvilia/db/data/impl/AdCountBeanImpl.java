/*
 * Maps rows of the ad counter table onto AdCountBean objects for the generic DAO base class, which
 * runs the queries and calls fillFromCursor for each row. Column positions are looked up once, on
 * the first row read, and are then reused for every later cursor this instance sees.
 */
package com.telvilia.db.data.impl;

import android.content.Context;
import android.database.Cursor;

import com.telvilia.db.data.BaseDBHelper;
import com.telvilia.db.data.table.AdCountBean;
import com.common.db.baseDAOImpl;

public class AdCountBeanImpl extends baseDAOImpl<AdCountBean> {
    /**
     * Starts at -1 to mark that column positions have not been looked up yet; the other index
     * fields are set only alongside it and start at 0.
     */
    public int unitidIndex = -1;
    public int ad_fail_timeIndex;
    public int ad_fail_countIndex;
    public int ad_count_timeIndex;
    public int ad_show_countIndex;
    public int ad_click_countIndex;
    public int ad_remind_countIndex;
    public int ad_request_countIndex;
    public int ad_retry_countIndex;
    public int ad_retry_click_timeIndex;

    public AdCountBeanImpl(Context context) {
        super(new BaseDBHelper(context));
    }

    @Override
    public void fillFromCursor(AdCountBean table, Cursor c) {
        // Only unitidIndex is tested, so all ten positions are resolved together from the first
        // cursor. Any later cursor must have the same column order, as select * gives, or values
        // land in the wrong fields.
        if (unitidIndex == -1) {
            unitidIndex = c.getColumnIndex("unitid");
            ad_fail_timeIndex = c.getColumnIndex("ad_fail_time");
            ad_fail_countIndex = c.getColumnIndex("ad_fail_count");
            ad_count_timeIndex = c.getColumnIndex("ad_count_time");
            ad_show_countIndex = c.getColumnIndex("ad_show_count");
            ad_click_countIndex = c.getColumnIndex("ad_click_count");
            ad_remind_countIndex = c.getColumnIndex("ad_remind_count");
            ad_request_countIndex = c.getColumnIndex("ad_request_count");
            ad_retry_countIndex = c.getColumnIndex("ad_retry_count");
            ad_retry_click_timeIndex = c.getColumnIndex("ad_retry_click_time");
        }

        table.unitid = c.getString(unitidIndex);
        table.ad_fail_time = c.getLong(ad_fail_timeIndex);
        table.ad_fail_count = c.getInt(ad_fail_countIndex);
        table.ad_count_time = c.getLong(ad_count_timeIndex);
        table.ad_show_count = c.getInt(ad_show_countIndex);
        table.ad_click_count = c.getInt(ad_click_countIndex);
        table.ad_remind_count = c.getInt(ad_remind_countIndex);
        table.ad_request_count = c.getInt(ad_request_countIndex);
        table.ad_retry_count = c.getInt(ad_retry_countIndex);
        table.ad_retry_click_time = c.getLong(ad_retry_click_timeIndex);
    }
}
