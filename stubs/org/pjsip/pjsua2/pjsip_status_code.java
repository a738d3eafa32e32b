// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the SIP status codes the engine reports.
package org.pjsip.pjsua2;

public final class pjsip_status_code {
    public static final int PJSIP_SC_TRYING = 100;
    public static final int PJSIP_SC_RINGING = 180;
    public static final int PJSIP_SC_PROGRESS = 183;
    public static final int PJSIP_SC_OK = 200;
    public static final int PJSIP_SC_UNAUTHORIZED = 401;
    public static final int PJSIP_SC_PROXY_AUTHENTICATION_REQUIRED = 407;
    public static final int PJSIP_SC_REQUEST_TIMEOUT = 408;
    public static final int PJSIP_SC_BUSY_HERE = 486;
    public static final int PJSIP_SC_REQUEST_TERMINATED = 487;
    public static final int PJSIP_SC_SERVICE_UNAVAILABLE = 503;
    public static final int PJSIP_SC_DECLINE = 603;
}
