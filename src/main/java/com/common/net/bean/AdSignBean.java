/*
 * Request parameters for a sign-in ad report, adding the sign-in hour index signhour to the
 * ad-watch parameters.
 */
package com.common.net.bean;

import android.content.Context;

import unnamed.UserSession;

public class AdSignBean extends AdWatchBean {

    /**
     * 签到广告专用
     * 第几个签到的小时，从0开始
     */
    public int signhour;


    public AdSignBean(Context context, UserSession session) {
        super(context, session);
    }

}
