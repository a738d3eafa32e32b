/*
 * Describes a stored row that links a location key, the primary key, to an ad unit id and a change
 * timestamp. Annotations give the table and column names.
 */
package com.telvilia.db.data.table;

import com.common.db.db_column;
import com.common.db.db_primarykey;
import com.common.db.db_table;

import java.io.Serializable;

@db_table(name = "AdUnit")
public class AdUnit implements Serializable{

    /**
     * Public string constants that callers can reference by name instead of repeating the
     * literals.
     */
    public static final String AD_INTERSTITIAL_1 = "insad1";
    public static final String AD_INTERSTITIAL_2 = "insad2";
    public static final String AD_NATIVE = "originalad";
    public static final String AD_SIGN_IN = "signv";
    public static final String AD_REWARD = "rewardv";
    public static final String AD_CALL_END = "callendad";
    public static final String AD_APPID = "appid";

    //广告位置 （唯一）
    @db_column(name = "location")
    @db_primarykey
    public String location;

    //广告id
    @db_column(name = "unitid")
    public String unitid;

    //变更时间
    @db_column(name = "update_time")
    public long update_time;
}
