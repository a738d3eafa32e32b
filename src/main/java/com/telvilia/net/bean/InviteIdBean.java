/*
 * Request with the stored credentials and an integer id, which is 0 until assigned.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class InviteIdBean extends BaseNetBean {

    public int id;

    public InviteIdBean(BaseDataTable table) {
        super(table);
    }
}
