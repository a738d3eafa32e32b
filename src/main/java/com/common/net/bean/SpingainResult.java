package com.common.net.bean;

public class SpingainResult extends BaseNetBean {

    /**
     * Only one of addcoins or slicekey applies, depending on the request.
     */
    public int addcoins;  //请求的是转盘获取次数,则获得硬币值
    public int slicekey;  //请求的是转盘抽取时,则是转盘的奖项 0挪车小门票功能
    public double balance;  //最新余额

}
