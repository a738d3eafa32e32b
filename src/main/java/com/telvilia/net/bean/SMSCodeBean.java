/*
 * SMS code request with the client-signature fields plus the phone number and its country code.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class SMSCodeBean extends ClientSignBean {

    public String authtel;  //用户手机号
    public String authtelncode;  //国家代码

    public SMSCodeBean(BaseDataTable table) {
        super(table);
    }
}
