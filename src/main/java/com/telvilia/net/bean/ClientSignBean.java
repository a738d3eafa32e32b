/*
 * Request carrying the stored credentials plus a client signature, which is assigned after
 * construction.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class ClientSignBean extends BaseNetBean {

    public String clientsign;

    public ClientSignBean(BaseDataTable table) {
        super(table);
    }
}
