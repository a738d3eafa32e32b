/*
 * Spin-wheel status response with total and remaining spins, coins earned, the ad-abnormality
 * count and the VPN-ad permission.
 */
package com.telvilia.net.bean;

public class SpinInfoResult extends BaseNetBean {

    public int total;  //转盘总次数
    public int remains;  //转盘剩余次数
    public int earns;  //转盘已获得硬币值
    public int adabnormal;  //广告异常次数,≥1时表明广告展示异常,可以出现上报异常选项和邮箱反馈选项
    public int adallowvpn;  //是否允许播放VPN状态广告

}
