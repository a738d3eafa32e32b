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

    public BaseNetBean(UserSession nvSession) {
        this.token = nvSession.getToken();
        this.userid = nvSession.getUserId();
    }

    public BaseNetBean(TokenResult result) {
        this.token = result.token;
        this.userid = result.userid;
    }
}
