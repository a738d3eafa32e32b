/*
 * Watched-ad request whose credentials and VPN flag come from UseVpnBean's constructor, while
 * oprtime stays 0 until assigned.
 */
package com.telvilia.net.bean;

import android.content.Context;

import com.telvilia.db.data.table.BaseDataTable;

public class AdWatchBean extends UseVpnBean {

    public int oprtime;  //操作时间戳

    public AdWatchBean(Context context, BaseDataTable table) {
        super(context, table);
    }

}
