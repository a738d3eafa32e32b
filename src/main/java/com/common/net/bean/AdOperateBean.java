package com.common.net.bean;

import android.content.Context;

import unnamed.UserSession;

public class AdOperateBean extends UseVpnBean {

    /**
     * 广告类型
     * 1十字转盘，开屏插屏(暂时只有插1)
     * 2:签到广告
     * 3:邀请好友广告
     */
    public int adtype;

    /**
     * 0:表示赛季的插屏
     * 1表示权益卡2号卡插屏
     * 2表示验证网络插屏
     * 3表示日常测试插屏
     * 4 表示游戏插屏
     */
    public int placeId;

    public AdOperateBean(Context context, UserSession session) {
        super(context, session);
    }


}
