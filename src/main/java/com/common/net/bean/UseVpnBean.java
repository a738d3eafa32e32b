/*
 * Base for ad requests. It adds a usevpn flag, 1 when a VPN is active and 0 otherwise, and samples
 * it once at construction.
 */
package com.common.net.bean;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.UserSession;

public class UseVpnBean extends BaseNetBean {

    /**
     * 0:无VPN
     * 1:有VPN
     */
    public int usevpn;

    public UseVpnBean(Context context, UserSession session) {
        super(session);
        usevpn = AppUtils.isVpnActive(context) ? 1 : 0;
    }
}
