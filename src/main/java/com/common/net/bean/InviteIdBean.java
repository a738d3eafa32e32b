/*
 * Request parameters carrying one integer id with the session credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class InviteIdBean extends BaseNetBean {

    public int id;

    public InviteIdBean(UserSession session) {
        super(session);
    }
}
