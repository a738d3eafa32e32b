/*
 * Login response carrying the token and user id, plus logintype, a country code and a phone
 * number. BaseNetBean has a constructor that copies the credentials from it.
 */
package com.common.net.bean;

import unnamed.UserSession;

/**
 * 代登录返回bean
 */
public class TokenResult extends BaseNetBean {


    public TokenResult() {
    }

    public TokenResult(UserSession session) {
        super(session);
    }

    /**
     * 是否更新手机号 0：否，1：是
     */
    public int logintype;

    /**
     * 国家区号
     */
    public String ncode;

    /**
     * 手机号码
     */
    public String authtel;

}
