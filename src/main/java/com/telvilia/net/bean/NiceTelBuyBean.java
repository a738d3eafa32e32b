/*
 * Purchase request that names the chosen custom number by nicetelid, with the stored credentials.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class NiceTelBuyBean extends BaseNetBean {

    public int nicetelid;

    public NiceTelBuyBean(BaseDataTable table) {
        super(table);
    }
}
