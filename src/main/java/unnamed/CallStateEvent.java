package unnamed;

import org.pjsip.pjsua2.CallInfo;

/**
 * A copy of one call state, taken from the library's CallInfo before that is deleted.
 */
public class CallStateEvent {
    /**
     * The pjsip_inv_state number: 1 calling, 3 early (ringing), 4 connecting, 5 confirmed, 6
     * disconnected.
     */
    public final int state;
    /**
     * The cause text of the last SIP response or request, e.g. "Busy Here" or "Normal call
     * clearing"; may be empty.
     */
    public final String message;

    public CallStateEvent(CallInfo info) {
        this.state = info.getState();
        this.message = info.getLastReason();
    }
}
