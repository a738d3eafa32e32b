/*
 * SIP connection settings returned by the server, with the token and user id inherited from
 * BaseNetBean. The getters fall back to tcp when a protocol is missing and join the server and
 * port into one address. Two checks test whether the settings are usable, and update copies the
 * credentials and SIP fields from a newer result into this instance.
 */
package com.common.net.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Sip参数配置
 */
public class SipConfigResult extends BaseNetBean {

    public String sipport;

    public String sipserverip;

    /**
     * 挂机sip
     */
    public String sipproto;

    /**
     * 拨打协议
     */
    public String sipprotoaircall;

    /**
     * 后台没有返回时默认tcp
     */
    @NonNull
    public String getSipProto() {
        // An empty or null sipproto falls back to tcp, so this never returns null; getCallSipProto
        // below does the same for sipprotoaircall.
        if (TextUtils.isEmpty(sipproto)) {
            return "tcp";
        }
        return sipproto;
    }

    /**
     * 默认tcp
     */
    @NonNull
    public String getCallSipProto() {
        if (TextUtils.isEmpty(sipprotoaircall)) {
            return "tcp";
        }
        return sipprotoaircall;
    }

    /**
     * ip port
     */
    public String getSipIp() {
        return String.format("%s:%s", sipserverip, sipport);
    }

    public boolean isValid() {
        // Unlike isSipValid, this also requires a non-empty user id.
        return !TextUtils.isEmpty(sipserverip) && !TextUtils.isEmpty(sipport) && !TextUtils.isEmpty(userid);
    }

    public boolean isSipValid() {
        return !TextUtils.isEmpty(sipserverip) && !TextUtils.isEmpty(sipport);
    }

    public String promomsg;

    /**
     * Overwrites credentials and the SIP fields but leaves promomsg as it is; a null argument
     * throws NullPointerException.
     */
    public void update(SipConfigResult result) {
        this.userid = result.userid;
        this.token = result.token;
        this.sipport = result.sipport;
        this.sipproto = result.sipproto;
        this.sipprotoaircall = result.sipprotoaircall;
        this.sipserverip = result.sipserverip;
    }
}
