/*
 * Message-fetch request that identifies the client with the stored credentials, os type 1 for
 * Android, and the app version.
 */
package com.telvilia.net.bean;

import android.content.Context;

import unnamed.AppUtils;
import com.telvilia.db.data.table.BaseDataTable;

public class MsggetBean extends BaseNetBean {

    public String appversion;  //app内部版本号
    public int ostype = 1;  //操作系统 0/IOS,1/Android

    public MsggetBean(Context context, BaseDataTable table) {
        super(table);
        // Read from the context at construction, so the request reports the installed build.
        this.appversion = AppUtils.getAppVersion(context);
    }

}
