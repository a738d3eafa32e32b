/*
 * Registration parameters built from device data alone, with no session. The constructor fills
 * ostype, appversion, osdetail and osversion, while referrer, clientsign and userid stay null
 * until the caller sets them.
 */
package com.common.net.bean;

import android.content.Context;
import android.os.Build;

import java.io.Serializable;
import java.util.Locale;

import unnamed.AppUtils;

/**
 * 代登录参数
 */
public class RegisterBean  implements Serializable {

    public int ostype;

    public String appversion;

    public String osdetail;

    public String osversion;

    public String referrer;

    public String  clientsign;

    public String  userid;


    public RegisterBean(Context context) {
        this.ostype = 1;
        this.appversion = AppUtils.getAppVersion(context);
        // Model and board are joined with no separator between them.
        this.osdetail = Build.MODEL + Build.BOARD;
        // Release name followed by the API level in parentheses; for example, release 13 with SDK
        // 33 gives 13(33).
        this.osversion = String.format(Locale.getDefault(), "%s(%d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }
}
