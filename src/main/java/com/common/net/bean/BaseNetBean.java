/*
 * Base request parameters holding the token and user id, copied from a UserSession or a
 * TokenResult at construction. Most beans in this package extend it.
 */
package com.common.net.bean;

import java.io.Serializable;

import unnamed.UserSession;

/**
 * 代表基础参数
 */
public class BaseNetBean implements Serializable {


    public String token;

    public String userid;

    public BaseNetBean() {
    }

    public BaseNetBean(UserSession session) {
        this.token = session.getToken();
        this.userid = session.getUserId();
    }

    public BaseNetBean(TokenResult result) {
        this.token = result.token;
        this.userid = result.userid;
    }
}
