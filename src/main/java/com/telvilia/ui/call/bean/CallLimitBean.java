/*
 * Pre-call balance check result; the copy constructor and setValue copy all eight fields, so one
 * result can seed a CallParam.
 */
package com.telvilia.ui.call.bean;

import java.io.Serializable;

/**
 * 呼叫前的余额校验返回结果
 */
public class CallLimitBean implements Serializable {

    public int userquota;  //可呼叫分钟数
    public int pwdvalid;  //是否需要密码0/不需要 1/需要
    public String rpid;  //剩余额度密码
    public String userid;
    public String lineprefix;
    /**
     * Stored times ten, so 15 means a rate of 1.5.
     */
    public int feerate;  //话费扣除费率，*10的结果
    public String Premessage;  //前缀
    public int precode;

    public CallLimitBean() {

    }

    public CallLimitBean(CallLimitBean bean) {
        setValue(bean);
    }

    /**
     * Overwrites each field from bean; a null bean throws NullPointerException.
     */
    public void setValue(CallLimitBean bean) {
        this.precode = bean.precode;
        this.Premessage = bean.Premessage;
        this.feerate = bean.feerate;
        this.lineprefix = bean.lineprefix;
        this.pwdvalid = bean.pwdvalid;
        this.rpid = bean.rpid;
        this.userid = bean.userid;
        this.userquota = bean.userquota;
    }
}
