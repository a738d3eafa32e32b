// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): account settings.
package org.pjsip.pjsua2;

public class AccountConfig {
    private String idUri = "";
    private final AccountRegConfig regConfig = new AccountRegConfig();
    private final AccountSipConfig sipConfig = new AccountSipConfig();

    /**
     * The address of record, e.g. "sip:1001@127.0.0.1:5070"; it is the From of calls and the To of REGISTER.
     */
    public void setIdUri(String idUri) {
        this.idUri = idUri;
    }

    public String getIdUri() {
        return idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }
}
