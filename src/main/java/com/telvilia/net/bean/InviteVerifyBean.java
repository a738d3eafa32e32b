/*
 * Invite-code verification request carrying the stored credentials plus the inviter code the user
 * typed.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class InviteVerifyBean extends BaseNetBean {

    public String inputcode;  //邀请人ID

    public InviteVerifyBean(BaseDataTable table) {
        super(table);
    }

}
