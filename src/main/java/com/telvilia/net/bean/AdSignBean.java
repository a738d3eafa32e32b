/*
 * Sign-in-by-ad request that gets oprtime from AdWatchBean and credentials and the VPN flag from
 * UseVpnBean, and adds signhour.
 */
package com.telvilia.net.bean;

import android.content.Context;

import com.telvilia.db.data.table.BaseDataTable;

public class AdSignBean extends AdWatchBean {

    public int signhour;  //签到序号

    public AdSignBean(Context context, BaseDataTable table) {
        super(context, table);
    }
}
