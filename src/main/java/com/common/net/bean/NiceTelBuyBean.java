/*
 * Request parameters carrying the integer nicetelid with the session credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class NiceTelBuyBean extends BaseNetBean {


    public int nicetelid;

    public NiceTelBuyBean(UserSession session) {
        super(session);
    }
}
