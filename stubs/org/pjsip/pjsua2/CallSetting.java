// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): call media counts.
package org.pjsip.pjsua2;

/**
 * Calls always offer one audio stream and no video, which is what callers ask for.
 */
public class CallSetting {
    public void setAudioCount(long audioCount) {
    }

    public void setVideoCount(long videoCount) {
    }
}
