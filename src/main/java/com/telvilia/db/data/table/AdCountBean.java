/*
 * Holds per-ad-unit counters and timestamps as a table row keyed by unitid, plus checks that reset
 * counters once their window has passed. checkAdTime resets the daily show, click, remind and
 * request counts on a new local day. checkClickCycleTime resets the fail count after two minutes,
 * and checkRetryTime resets the retry count on a new day. Each returns true when it reset; the
 * checks only change this object and write nothing to the database.
 */
package com.telvilia.db.data.table;

import android.text.format.DateUtils;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

@db_table(name = "AdCountBean")
public class AdCountBean implements Serializable {

    //广告id （唯一）
    @db_column(name = "unitid")
    @db_primarykey
    public String unitid;

    //点击广告失败 时间
    @db_column(name = "ad_fail_time")
    public long ad_fail_time;

    //点击广告失败 次数
    @db_column(name = "ad_fail_count")
    public int ad_fail_count;

    //当前广告次数时间
    @db_column(name = "ad_count_time")
    public long ad_count_time;

    //广告一天展示次数
    @db_column(name = "ad_show_count")
    public int ad_show_count;

    //广告一天点击次数
    @db_column(name = "ad_click_count")
    public int ad_click_count;

    //广告一天 提示 次数
    @db_column(name = "ad_remind_count")
    public int ad_remind_count;

    //广告一天 请求 次数
    @db_column(name = "ad_request_count")
    public int ad_request_count;

    //失败点击广告 次数
    @db_column(name = "ad_retry_count")
    public int ad_retry_count;

    //失败点击广告 时间戳
    @db_column(name = "ad_retry_click_time")
    public long ad_retry_click_time;

    /**
     * DateUtils.isToday compares against the device's local day. Both branches stamp ad_count_time
     * with now, so the window follows the latest check. A fresh object has ad_count_time 0, which
     * is not today, so its first call returns true.
     */
    public boolean checkAdTime(){
        if(!DateUtils.isToday(ad_count_time)){
            ad_click_count = 0;
            ad_show_count = 0;
            ad_remind_count = 0;
            ad_request_count = 0;

            ad_count_time = System.currentTimeMillis();
            return true;
        }else {
            ad_count_time = System.currentTimeMillis();
            return false;
        }
    }

    public boolean checkClickCycleTime(){
        long now_time = System.currentTimeMillis();
        // The window is 120000 ms. With a fail at 10:00:00, a check at 10:01:30 gives 90000 and
        // returns false. A check at 10:02:01 zeroes the count and moves ad_fail_time to now.
        // Exactly 120000 still returns false.
        if((now_time - ad_fail_time) > 2 * 60 * 1000){
            ad_fail_time = now_time;
            ad_fail_count = 0;
            return true;
        }else {
            return false;
        }
    }

    /**
     * ad_retry_click_time is restamped only on reset, so it marks the first check of the day, not
     * the last retry.
     */
    public boolean checkRetryTime(){
        if(!DateUtils.isToday(ad_retry_click_time)){
            ad_retry_count = 0;
            ad_retry_click_time = System.currentTimeMillis();
            return true;
        }else {
            return false;
        }
    }

    public AdCountBean(){}

    /**
     * Copies every field; all are primitives or String, so the copy shares no mutable state with
     * the source.
     */
    public AdCountBean(AdCountBean bean){
        this.unitid = bean.unitid;
        this.ad_fail_time = bean.ad_fail_time;
        this.ad_fail_count = bean.ad_fail_count;
        this.ad_count_time = bean.ad_count_time;
        this.ad_show_count = bean.ad_show_count;
        this.ad_click_count = bean.ad_click_count;
        this.ad_remind_count = bean.ad_remind_count;
        this.ad_request_count = bean.ad_request_count;
        this.ad_retry_count = bean.ad_retry_count;
        this.ad_retry_click_time = bean.ad_retry_click_time;
    }
}
