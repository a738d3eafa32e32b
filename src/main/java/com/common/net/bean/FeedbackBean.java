/*
 * Feedback request parameters with from, msg and fbemail fields, on top of the session
 * credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class FeedbackBean extends BaseNetBean {

    public String from;

    public String msg;

    public String fbemail;

    public FeedbackBean(UserSession session) {
        super(session);
    }

}
