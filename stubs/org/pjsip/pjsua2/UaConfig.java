// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): user agent settings.
package org.pjsip.pjsua2;

public class UaConfig {
    private String userAgent = "";

    /**
     * Sent as the User-Agent header of every request.
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
