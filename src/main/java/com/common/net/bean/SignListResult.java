/*
 * Sign-in response that adds only the sign-in sequence number to BaseNetBean.
 */
package com.common.net.bean;

public class SignListResult extends BaseNetBean {

    public int signhour;  //签到序号

}
