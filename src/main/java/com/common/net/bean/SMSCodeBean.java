/*
 * SMS code request parameters: a country code and a phone number, added to the client signature
 * and the session credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class SMSCodeBean extends ClientSignBean {

    /**
     * 国家区号
     */
    public String authtelncode;

    /**
     * 手机号码
     */
    public String authtel;

    public SMSCodeBean(UserSession session) {
        super(session);
    }
}
