/*
 * Feedback request carrying the stored credentials plus the message text and a contact email, both
 * set after construction.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class FeedbackBean extends BaseNetBean {

    public String msg;  //反馈内容
    public String fbemail;  //用户提交的email

    public FeedbackBean(BaseDataTable table) {
        super(table);
    }

}
