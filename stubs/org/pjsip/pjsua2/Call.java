// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a call an app subclasses.
package org.pjsip.pjsua2;

/**
 * An outgoing call over real SIP (see SipCall). onCallState and onCallMediaState are called on the library's
 * worker thread, never on the caller's.
 */
public class Call {
    private final Account account;
    private final AudioMedia audioMedia = new AudioMedia();
    private int id;
    private SipCall session;

    public Call(Account account, int callId) {
        this.account = account;
        this.id = callId;
    }

    /**
     * Starts the call and returns at once with {@link #getId()} set; the INVITE goes out on the worker.
     */
    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (session != null) {
            throw new Exception("makeCall(): call already made (PJ_EINVALIDOP)");
        }
        if (account == null || !account.isValid()) {
            throw new Exception("makeCall(): invalid account (PJ_EINVAL)");
        }
        SipStack stack = Endpoint.stack("makeCall()");
        session = new SipCall(stack, this, account.config, dstUri);
        id = session.id;
        stack.post(session::start);
    }

    /**
     * Ends the call: BYE once answered, CANCEL before; DISCONNECTED follows on the worker.
     */
    public void hangup(CallOpParam prm) throws Exception {
        SipCall s = session;
        if (s == null) {
            throw new Exception("hangup(): no call (PJ_EINVALIDOP)");
        }
        s.stack.post(s::hangup);
    }

    public CallInfo getInfo() throws Exception {
        if (session == null) {
            throw new Exception("getInfo(): no call (PJ_EINVALIDOP)");
        }
        return session.info();
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return session != null && session.state() != pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED;
    }

    /**
     * The call's audio stream (index 0, or -1 for the first), once the peer's SDP has arrived.
     */
    public AudioMedia getAudioMedia(int medIdx) throws Exception {
        if (medIdx > 0 || session == null || !session.isMediaActive()) {
            throw new Exception("getAudioMedia(): no active audio media at " + medIdx + " (PJ_EINVAL)");
        }
        return audioMedia;
    }

    /**
     * Sends the digits as RFC 4733 telephone-events on the call's RTP path.
     */
    public void dialDtmf(String digits) throws Exception {
        if (session == null) {
            throw new Exception("dialDtmf(): no call (PJ_EINVALIDOP)");
        }
        session.dtmf(digits);
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    /**
     * Detaches this object (no more callbacks) and hangs up the call if it is still active.
     */
    public void delete() {
        SipCall s = session;
        if (s != null) {
            s.owner = null;
            s.stack.post(s::hangup);
        }
    }
}
