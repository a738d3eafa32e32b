/*
 * Reward response fields layered on BaseNetBean; a nonzero backstatus must be handled by the
 * client.
 */
package com.common.net.bean;

public class RewardResult extends BaseNetBean {

    public double balance;  //最新余额
    public int addcoins;  //奖励金币数
    public int backstatus;  //此请求后的返回状态标记（0为成功）非0时客户端需要处理
}
