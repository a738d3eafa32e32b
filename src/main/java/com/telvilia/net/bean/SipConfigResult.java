/*
 * SIP connection settings, received from the server or filled from the local table by setConfig,
 * then read through the helper getters.
 */
package com.telvilia.net.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvilia.db.data.table.BaseDataTable;

public class SipConfigResult extends BaseNetBean {

    public String promomsg;  //转接提示信息
    public String sipproto;  //SIP协议 udp/tcp  默认udp
    public String sipserverip;
    public String sipport;  //sip端口

    public String getSipIp() {
        // Joins host and port as host:port; a null part prints as null, so check isValid first.
        return String.format("%s:%s", sipserverip, sipport);
    }

    @NonNull
    public String getSipProto() {
        // A null or empty protocol falls back to udp.
        return (TextUtils.isEmpty(sipproto)) ? "udp" : sipproto;
    }

    public boolean isValid() {
        // True only when both the server ip and the port are non-empty.
        return !(TextUtils.isEmpty(sipserverip) || TextUtils.isEmpty(sipport));
    }

    public void setConfig(BaseDataTable table) {
        this.userid = table.userid;
        // Here the token field holds the SIP account password, not the session token.
        this.token = table.getSipAccountPwd();
        this.sipport = table.sipport;
        this.sipproto = table.sipproto;
        this.sipserverip = table.sipserverip;
    }
}
