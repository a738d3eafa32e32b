/*
 * Login result carrying credentials plus country code, phone number and login type; BaseNetBean
 * can copy its credentials into new requests.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class TokenResult extends BaseNetBean {

    public String ncode;
    public String authtel;  //用户手机号
    public int logintype;  //登录类型 0/匿名,非0/电话号码登录

    public TokenResult() {
    }

    public TokenResult(BaseDataTable table) {
        super(table);
    }
}
