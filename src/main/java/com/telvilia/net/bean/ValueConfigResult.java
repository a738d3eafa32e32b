package com.telvilia.net.bean;

import java.io.Serializable;

public class ValueConfigResult implements Serializable {

    /**
     * The four value fields are display text, unlike the int limits below.
     */
    public String signvalue;  //签到任务奖励值描述
    public String invitevalue;  //邀请任务奖励值描述
    public String watchvalue;  //看广告任务奖励值描述
    public String clireward;  //呼叫任务奖励值描述
    public int clickremind;  //点击操作提示次数
    public int cliremind;  //通话/收看提示次数
    public int clickban;  //点击操作禁用最大值
    public int stunon;  //停止广告播放的操作的禁用最大值
    /**
     * The popup fields are probabilities, kept as double.
     */
    public double commonpopup;  //点击签到按钮/观看广告/点击邀请按钮的低频率弹窗概率
    public double highfreqpopup;  //道具按钮的高频率弹窗概率
    public double spinpopup;  //转盘按钮的高频率弹窗概率
    public double spinrewpopup;  //转盘获得后的弹窗概率
    public int highfreqinterval;  //开屏广告最短启动间隔
    public int adrequest;  //广告播放请求最大次数
    public int adretry;  //广告重试播放最大次数
    public int regreward;  //注册成功后请求的链接奖励任务返回值
    public int spinremind;  //转盘提示的显示次数
    public int spininterval;  //转盘时间间隔

}
