// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a snapshot of a call.
package org.pjsip.pjsua2;

public class CallInfo {
    int id;
    int state;
    int lastStatusCode;
    String lastReason;
    String remoteUri;
    TimeVal connectDuration;
    final CallMediaInfoVector media = new CallMediaInfoVector();

    public int getId() {
        return id;
    }

    /**
     * A {@link pjsip_inv_state} value.
     */
    public int getState() {
        return state;
    }

    /**
     * pjsip's state name, e.g. "CONFIRMED" or "DISCONNCTD".
     */
    public String getStateText() {
        return SipCall.STATE_NAMES[state];
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    /**
     * The reason phrase of the last status, e.g. "Ringing", or "Normal call clearing" after a BYE.
     */
    public String getLastReason() {
        return lastReason;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    /**
     * Time since the call was answered (0 if never answered).
     */
    public TimeVal getConnectDuration() {
        return connectDuration;
    }

    public CallMediaInfoVector getMedia() {
        return media;
    }

    public void delete() {
    }
}
