/*
 * Client-signature request that also reports the VPN state.
 */
package com.telvilia.net.bean;

import android.content.Context;

import com.telvilia.db.data.table.BaseDataTable;

import unnamed.AppUtils;

public class ClientSignVpnBean extends ClientSignBean {

    public int usevpn;  //服务器侧fake状态标记 fake/real

    public ClientSignVpnBean(Context context, BaseDataTable table) {
        super(table);
        // Sampled once at construction: 1 when AppUtils reports an active VPN, otherwise 0.
        this.usevpn = (AppUtils.isVpnActive(context)) ? 1 : 0;
    }
}
