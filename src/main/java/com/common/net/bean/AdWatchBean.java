/*
 * Ad-watch request parameters: the session credentials and VPN flag from UseVpnBean, plus the
 * watch index oprtime.
 */
package com.common.net.bean;

import android.content.Context;

import unnamed.UserSession;

public class AdWatchBean extends UseVpnBean {

    /**
     * 如果adOperateType为144时，表示看第几个，从下标1
     */
    public int oprtime;

    public AdWatchBean(Context context, UserSession session) {
        super(context, session);
    }


}
