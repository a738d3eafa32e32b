/*
 * Server-supplied configuration values held as public fields: intervals, reminders and switches as
 * ints, reward values as strings, and ad popup percentages as doubles. The class has no logic.
 * Unlike the request beans, it does not extend BaseNetBean, so it carries no token or user id. Any
 * field not set on a new instance keeps the Java default of 0, 0.0 or null. Its adallowvpn field
 * is separate from the one in SpinInfoResult, even though the names match.
 */
package com.common.net.bean;

import java.io.Serializable;

public class ValueConfigResult implements Serializable {

    /**
     * 	CLI后台停留时间
     */
    public int cliremind;

    /**
     * 	高频广告
     *
     */
    public int highfreqinterval;


    /**
     * 	Sprite未开通提醒
     *
     */
    public int spinremind;

    public int spininterval;


    /**
     * 	签到
     *
     */
    public String signvalue;

    /**
     * 	CLI奖励
     *
     */
    public String clireward;


    /**
     * 	广告观看
     *
     */
    public String watchvalue;

    /**
     * 	注册奖励
     *
     */
    public int regreward;


    /**
     * 	活动是否开启
     *
     */
    public int promotionon;

    /**
     * 	邀请奖励
     */
    public String invitevalue;


    public int clickremind;

    /**
     * 	网页游戏链接
     */
    public String h5gameurl;



    public int clickban;

    /**
     * 	每天接受adlist接口请求次数
     */
    public int adrequest;

    /**
     * 	接受adlist接口请求失败重试次数
     */
    public int adretry;


    /**
     * 	普通广告弹窗百分比
     */
    public double commonpopup;

    /**
     *   非VPN情况下广告弹窗百分比
     */
    public double  highfreqpopup;

    /**
     *   SPIN开始广告弹窗百分比
     */
    public double  spinpopup;

    /**
     *   SPIN结束弹出广告百分比
     */
    public double  spinrewpopup;

    /**
     *   后台开关，初始化获取vpn配置信息，
     * -1：  没有配置广告不请求不展示不上报，
     * 0：   不请求不展示上报，
     * 1：   请求不展示不上报，
     *
     * 2：   可请求可展示可上报
     */
    public int adallowvpn;

    /**
     *   发糖开关
     */
    public int stunon;

}
