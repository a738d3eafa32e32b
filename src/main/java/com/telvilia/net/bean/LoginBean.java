/*
 * Phone login request carrying the stored credentials plus the phone number, SMS code and country
 * prefix, all set by the caller.
 */
package com.telvilia.net.bean;

import com.telvilia.db.data.table.BaseDataTable;

public class LoginBean extends BaseNetBean {

    public String authtel;  //用户手机号
    public String smscode;  //短信验证码
    public String nprefix;  //用户手机国家编码

    public LoginBean(BaseDataTable table) {
        super(table);
    }
}
