/*
 * Server-reported spin and ad counters and flags, stored as plain int fields that callers read
 * directly. The class has no logic of its own and also inherits token and userid.
 */
package com.common.net.bean;

public class SpinInfoResult extends BaseNetBean {

    public int adabnormal;

    public int adallowvpn;

    //单个广告类型的每日达到最大值
    public int admaxclick;

    //可以赚取的金额
    public int earns;

    //剩余转盘剩余次数
    public int remains;

    public int total;


    //达到每日限额已经减少广告的收益
    public int rewardadmax;

    public int rewardadrm;

    //广告看完，满足所有条件还在等待结算
    public int rewardadwait;

    //是否关闭了记录sp后台指令
    public int closespin;

    //是否关闭了记录user:instid 后台指令
    public int closerwdinst;

    //游戏次数由于其他原因减少
    public int gamechance;


}
