// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the library's one endpoint.
package org.pjsip.pjsua2;

/**
 * As in pjsua, one library per process: libCreate fails while another endpoint lives (until its libDestroy
 * or delete). Transports are real sockets; sound devices are plain.
 */
public class Endpoint {
    private static Endpoint instance;
    private final AudDevManager audDevManager = new AudDevManager();
    private SipStack stack;

    /** The running engine, for Account and Call. */
    static synchronized SipStack stack(String op) throws Exception {
        if (instance == null || instance.stack == null || instance.stack.closed) {
            throw new Exception(op + ": library not created (PJ_EINVALIDOP)");
        }
        return instance.stack;
    }

    public void libCreate() throws Exception {
        synchronized (Endpoint.class) {
            if (instance != null) {
                throw new Exception("libCreate(): library already created (PJ_EEXISTS)");
            }
            instance = this;
            stack = new SipStack();
        }
    }

    public Version libVersion() {
        return new Version();
    }

    public void libInit(EpConfig prmEpConfig) throws Exception {
        running("libInit()").config = prmEpConfig;
    }

    /**
     * Opens a UDP socket or a TCP listener on the first free port of the configured range; returns its id.
     */
    public int transportCreate(int type, TransportConfig cfg) throws Exception {
        return running("transportCreate()").createTransport(type, cfg);
    }

    public void libStart() throws Exception {
        running("libStart()").log(4, "Library started");
    }

    /**
     * Hangs up active calls, unregisters accounts and closes every socket; then a new endpoint may be created.
     */
    public void libDestroy() throws Exception {
        SipStack s;
        synchronized (Endpoint.class) {
            s = stack;
            stack = null;
            if (instance == this) {
                instance = null;
            }
        }
        if (s != null) {
            s.shutdown();
        }
    }

    public AudDevManager audDevManager() {
        return audDevManager;
    }

    /**
     * Reopens TCP connections on next use and renews registrations.
     */
    public void handleIpChange(IpChangeParam param) throws Exception {
        running("handleIpChange()").ipChanged();
    }

    /**
     * Like pjsua2's destructor: destroys the library if this endpoint created it.
     */
    public void delete() {
        try {
            libDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private SipStack running(String op) throws Exception {
        if (stack == null || stack.closed) {
            throw new Exception(op + ": library not created (PJ_EINVALIDOP)");
        }
        return stack;
    }
}
