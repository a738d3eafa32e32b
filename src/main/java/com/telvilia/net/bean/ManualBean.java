/*
 * Request that sends the manual customer code together with the stored credentials.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class ManualBean extends BaseNetBean {

    public String manualcode;  //人工客户码

    public ManualBean(BaseDataTable table) {
        super(table);
    }
}
