// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): an audio port; no sound is made.
package org.pjsip.pjsua2;

/**
 * Accepts connections between ports and does nothing with them.
 */
public class AudioMedia {
    public void startTransmit(AudioMedia sink) throws Exception {
        if (sink == null) {
            throw new Exception("startTransmit(): no sink (PJ_EINVAL)");
        }
    }

    public void stopTransmit(AudioMedia sink) throws Exception {
        if (sink == null) {
            throw new Exception("stopTransmit(): no sink (PJ_EINVAL)");
        }
    }
}
