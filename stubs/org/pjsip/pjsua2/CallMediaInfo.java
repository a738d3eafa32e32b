// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): one media stream of a call.
package org.pjsip.pjsua2;

public class CallMediaInfo {
    private final int status;

    CallMediaInfo(int status) {
        this.status = status;
    }

    public long getIndex() {
        return 0;
    }

    /**
     * Always audio: calls carry one audio stream.
     */
    public int getType() {
        return pjmedia_type.PJMEDIA_TYPE_AUDIO;
    }

    /**
     * A {@link pjsua_call_media_status} value: ACTIVE once the peer's SDP has arrived.
     */
    public int getStatus() {
        return status;
    }
}
