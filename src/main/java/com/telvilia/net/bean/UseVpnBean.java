/*
 * Base for requests that report the VPN state along with the stored credentials.
 */
package com.telvilia.net.bean;

import android.content.Context;

import com.telvilia.db.data.table.BaseDataTable;

import unnamed.AppUtils;

public class UseVpnBean extends BaseNetBean {

    public int usevpn;  //服务器侧fake状态标记 fake/real

    public UseVpnBean(Context context, BaseDataTable table) {
        super(table);
        // Evaluated once at construction: 1 if AppUtils sees an active VPN, else 0; later VPN
        // changes are not reflected.
        this.usevpn = (AppUtils.isVpnActive(context)) ? 1 : 0;
    }
}
