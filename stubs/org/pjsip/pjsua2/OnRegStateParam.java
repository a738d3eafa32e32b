// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): argument of Account.onRegState.
package org.pjsip.pjsua2;

public class OnRegStateParam {
    private final int code;
    private final String reason;

    OnRegStateParam(int code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    /**
     * The final status of the REGISTER (200 once registered).
     */
    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }
}
