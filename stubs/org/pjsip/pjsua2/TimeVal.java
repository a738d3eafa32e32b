// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a duration in seconds and millis.
package org.pjsip.pjsua2;

public class TimeVal {
    private final long sec;
    private final long msec;

    TimeVal(long millis) {
        this.sec = millis / 1000;
        this.msec = millis % 1000;
    }

    public long getSec() {
        return sec;
    }

    public long getMsec() {
        return msec;
    }
}
