/*
 * Google Pay order request that sends the product id and the purchase token alongside the stored
 * credentials.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class GPayOrderBean extends BaseNetBean {

    public String productgpayid;  //商品GPayid
    public String gpaytoken;  //谷歌下单后返回的token码

    public GPayOrderBean(BaseDataTable table) {
        super(table);
    }
}
