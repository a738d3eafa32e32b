package com.common.net.bean;

import java.io.Serializable;

/**
 * Not a BaseNetBean, so each row carries no token or userid.
 */
public class InviteListResult implements Serializable {

    public String tel;  //推荐人手机号

    public int status;  //状态 0/无（未看广告）1/待领取（注册未领取）2/已领取（注册领取完成）
    public int id;  //推荐人用户id
    public int watched;  //看广告的奖励值
    public int earned;  //注册领取的奖励值

}
