/*
 * Purchase request parameters carrying a product id and a purchase token alongside the session
 * credentials.
 */
package com.common.net.bean;

import unnamed.UserSession;

public class GPayOrderBean extends BaseNetBean {

    //商品ID
    public String productgpayid;

    public String gpaytoken;

    public GPayOrderBean(UserSession session) {
        super(session);
    }
}
