/*
 * Login request parameters: the caller sets nprefix, authtel and smscode after construction, on
 * top of the session credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class LoginBean extends BaseNetBean {


    public String nprefix;

    public String authtel;

    public String smscode;

    public LoginBean(UserSession session) {
        super(session);
    }
}
