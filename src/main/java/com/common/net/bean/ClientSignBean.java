/*
 * Request parameters adding a clientsign field to the session token and user id.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class ClientSignBean extends BaseNetBean {
    public String clientsign;

    public ClientSignBean(UserSession session) {
        super(session);
    }
}
