// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a tone player; plays no sound.
package org.pjsip.pjsua2;

/**
 * Keeps pjsua's order of use (create, then play or stop); nothing is heard.
 */
public class ToneGenerator extends AudioMedia {
    private boolean created;

    public void createToneGenerator() throws Exception {
        if (created) {
            throw new Exception("createToneGenerator(): already created (PJ_EEXISTS)");
        }
        created = true;
    }

    public void play(ToneDescVector tones, boolean loop) throws Exception {
        if (!created || tones == null || tones.isEmpty()) {
            throw new Exception("play(): no generator or no tones (PJ_EINVAL)");
        }
    }

    public void stop() throws Exception {
        if (!created) {
            throw new Exception("stop(): no generator (PJ_EINVALIDOP)");
        }
    }

    public void delete() {
        created = false;
    }
}
