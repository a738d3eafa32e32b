/*
 * Request parameters carrying a manualcode string with the session credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class ManualBean extends BaseNetBean {

    public String manualcode;

    public ManualBean(UserSession session) {
        super(session);
    }
}
