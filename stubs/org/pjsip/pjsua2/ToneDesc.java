// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): one tone of a pattern; no sound is made.
package org.pjsip.pjsua2;

public class ToneDesc {
    public void setFreq1(short freq1) {
    }

    public void setFreq2(short freq2) {
    }

    public void setOn_msec(short onMsec) {
    }

    public void setOff_msec(short offMsec) {
    }
}
