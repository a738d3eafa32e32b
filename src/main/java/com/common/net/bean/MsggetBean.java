/*
 * Request parameters that add the app version and a fixed ostype of 1 to the session credentials;
 * both are read once, when the bean is constructed.
 */
package com.common.net.bean;

import android.content.Context;

import unnamed.AppUtils;
import unnamed.UserSession;

public class MsggetBean extends BaseNetBean {

    public int ostype;

    public String appversion;

    public MsggetBean(Context context, UserSession session) {
        super(session);
        this.appversion = AppUtils.getAppVersion(context);
        this.ostype = 1;
    }
}
