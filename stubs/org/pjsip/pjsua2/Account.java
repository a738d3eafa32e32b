// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a SIP account an app subclasses.
package org.pjsip.pjsua2;

import java.io.IOException;
import java.util.concurrent.Future;

/**
 * Holds the settings calls use (address of record, transport, credentials). With a registrar URI it
 * registers (digest authentication when challenged), refreshes before expiry and unregisters on modify()
 * and delete(); onRegState is called on the library's worker thread.
 */
public class Account {
    volatile AccountConfig config;
    private SipStack engine;
    private volatile boolean deleted;
    private int id = -1;
    /** The registration in place (worker thread only): its settings, flow, dialog and expiry. */
    private AccountConfig regConfig;
    private SipStack.Flow flow;
    private String regCallId;
    private String regTag;
    private int regCseq;
    private String[] auth;
    private int authAttempts;
    private long expires;
    private Future<?> refresh;

    public void create(AccountConfig cfg) throws Exception {
        create(cfg, false);
    }

    public void create(AccountConfig cfg, boolean makeDefault) throws Exception {
        if (engine != null) {
            throw new Exception("create(): account already created (PJ_EEXISTS)");
        }
        SipStack s = Endpoint.stack("create()");
        config = cfg;
        engine = s;
        id = s.accounts.isEmpty() ? 0 : s.accounts.get(s.accounts.size() - 1).id + 1;
        s.accounts.add(this);
        if (cfg.getRegConfig().getRegisterOnAdd()) {
            startRegistration(cfg);
        }
    }

    /**
     * Takes new settings for the next call at once; any registration is removed and, with a registrar,
     * made again under the new settings.
     */
    public void modify(AccountConfig cfg) throws Exception {
        if (!isValid()) {
            throw new Exception("modify(): invalid account (PJ_EINVAL)");
        }
        config = cfg;
        startRegistration(cfg);
    }

    public boolean isValid() {
        return engine != null && !deleted && !engine.closed;
    }

    public int getId() {
        return id;
    }

    public void onRegState(OnRegStateParam prm) {
    }

    /**
     * Unregisters if registered; no callback is made after this.
     */
    public void delete() {
        if (engine != null && !deleted) {
            deleted = true;
            engine.accounts.remove(this);
            engine.post(this::unregister);
        }
    }

    /** Checks the registrar's URI and transport on the caller's thread, then registers on the worker. */
    private void startRegistration(AccountConfig cfg) throws Exception {
        String registrar = cfg.getRegConfig().getRegistrarUri();
        SipStack.Flow f = registrar == null || registrar.isEmpty() ? null
                : engine.flowTo(registrar, cfg.getSipConfig().getTransportId());
        engine.post(() -> {
            if (regConfig != cfg) {
                unregister();
            }
            if (f != null) {
                regConfig = cfg;
                flow = f;
                authAttempts = 0;
                register(cfg.getRegConfig().getTimeoutSec());
            }
        });
    }

    /** Worker thread: sends a REGISTER for the registration in place; Expires 0 removes the binding. */
    private void register(long seconds) {
        if (refresh != null) {
            refresh.cancel(false);
        }
        if (regCallId == null) {
            regCallId = engine.token() + engine.token();
            regTag = engine.token();
        }
        AccountConfig cfg = regConfig;
        String aor = SipMessage.uri(cfg.getIdUri());
        try {
            SipMessage m = engine.newRequest("REGISTER", cfg.getRegConfig().getRegistrarUri(), flow);
            m.add("From", "<" + aor + ">;tag=" + regTag).add("To", "<" + aor + ">").add("Call-ID", regCallId);
            m.add("CSeq", ++regCseq + " REGISTER").add("Contact", engine.contact(flow, aor));
            m.add("Expires", String.valueOf(seconds));
            if (auth != null) {
                m.add(auth[0], auth[1]);
            }
            engine.request(m, flow, r -> onRegisterResponse(cfg, r, seconds));
        } catch (IOException e) {
            onRegisterResponse(cfg, SipStack.failure(503, "Service Unavailable"), seconds);
        }
    }

    private void onRegisterResponse(AccountConfig cfg, SipMessage r, long seconds) {
        int code = r.code();
        if (cfg != regConfig) {
            return;
        }
        if ((code == 401 || code == 407) && r.get("via") != null && authAttempts++ < 2) {
            auth = engine.authorize(r, "REGISTER", cfg.getRegConfig().getRegistrarUri(),
                    cfg.getSipConfig().getAuthCreds());
            if (auth != null) {
                register(seconds);
                return;
            }
        }
        authAttempts = 0;
        expires = code / 100 == 2 ? seconds : 0;
        if (expires > 0) {
            refresh = engine.schedule(this::renew, (expires > 10 ? expires - 5 : expires / 2 + 1) * 1000);
        }
        engine.log(4, "Account " + id + (seconds > 0 ? " registration: " : " unregistration: ") + code + " "
                + r.reason());
        if (!deleted) {
            onRegState(new OnRegStateParam(code, r.reason()));
        }
    }

    /** Worker thread: renews a registration in place (refresh, IP change). */
    void renew() {
        if (expires > 0) {
            authAttempts = 0;
            register(expires);
        }
    }

    /** Worker thread: removes the registration in place, if any. */
    void unregister() {
        if (refresh != null) {
            refresh.cancel(false);
        }
        if (expires > 0) {
            expires = 0;
            register(0);
        }
        regConfig = null;
        regCallId = null;
    }
}
