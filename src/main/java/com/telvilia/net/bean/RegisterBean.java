/*
 * Registration request built from device information rather than stored credentials; userid,
 * clientsign and referrer stay null until the caller sets them.
 */
package com.telvilia.net.bean;

import android.content.Context;
import android.os.Build;

import unnamed.AppUtils;

import java.io.Serializable;
import java.util.Locale;

public class RegisterBean implements Serializable {

    public String userid;  //用户id uuid
    public int ostype = 1;  //操作系统 0/IOS,1/Android
    public String appversion;  //app内部版本号
    /* == 系统手机型号(品牌) == */
    public String osdetail;  //操作系统详细信息
    public String osversion;  //操作系统版本号
    public String clientsign;
    public String referrer;  //google注册数据

    public RegisterBean(Context context) {
        this.appversion = AppUtils.getAppVersion(context);

        // Model and board are joined with no separator between them.
        this.osdetail = Build.MODEL + Build.BOARD;
        // Release name followed by the API level, e.g. release 13 with SDK 33 gives 13(33); the
        // digits follow the default locale.
        this.osversion = String.format(Locale.getDefault(), "%s(%d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT);
    }
}
