/*
 * Request parameters carrying a user-entered invite code alongside the session token and user id.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class InviteVerifyBean extends BaseNetBean {

    /**
     * 用户输入的邀请码
     */
    public String inputcode;

    public InviteVerifyBean(UserSession session) {
        super(session);
    }
}
