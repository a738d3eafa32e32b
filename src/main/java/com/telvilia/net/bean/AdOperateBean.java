/*
 * Ad request body with the user id, token and VPN flag from UseVpnBean, plus the ad type and
 * placement id, both 0 until assigned.
 */
package com.telvilia.net.bean;

import android.content.Context;

import com.telvilia.db.data.table.BaseDataTable;

public class AdOperateBean extends UseVpnBean {

    public int adtype;  //广告展示类型0/开屏广告,1/插屏广告）
    public int placeId;  //广告版位id

    public AdOperateBean(Context context, BaseDataTable table) {
        super(context, table);
    }
}
