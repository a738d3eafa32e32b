// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the SIP engine behind Endpoint.
package org.pjsip.pjsua2;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SIP over plain UDP and TCP sockets: transports, client transactions (RFC 3261 timers: retransmission from
 * T1 = 500 ms on UDP, give-up after 64*T1), answers to requests, digest authentication and the log. All protocol
 * work and every application callback runs on one worker thread ("pjsua-worker"); socket readers only hand
 * messages to it.
 */
final class SipStack {
    static final long T1 = 500;
    static final long T2 = 4000;
    static final long TIMEOUT = 64 * T1;
    static final int MAX_CALLS = 4;

    final ScheduledExecutorService worker;
    volatile Thread workerThread;
    volatile EpConfig config = new EpConfig();
    volatile boolean closed;
    final List<Transport> transports = new CopyOnWriteArrayList<>();
    final List<Account> accounts = new CopyOnWriteArrayList<>();
    final Map<String, SipCall> dialogs = new ConcurrentHashMap<>();
    private final SipCall[] slots = new SipCall[MAX_CALLS];
    private final Map<String, ClientTx> clientTxs = new HashMap<>();
    private final Map<InetSocketAddress, TcpConn> tcpConns = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    SipStack() {
        worker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "pjsua-worker");
            t.setDaemon(true);
            workerThread = t;
            return t;
        });
    }

    /** Where a message goes: a transport and the peer's address (and, on TCP, the connection once open). */
    static final class Flow {
        final Transport transport;
        final InetSocketAddress remote;
        TcpConn conn;
        String localHost;

        Flow(Transport transport, InetSocketAddress remote, TcpConn conn) {
            this.transport = transport;
            this.remote = remote;
            this.conn = conn;
        }
    }

    static final class Transport {
        final int id;
        final DatagramSocket udp;
        final ServerSocket tcp;

        Transport(int id, int type, int port) throws IOException {
            this.id = id;
            this.udp = type == pjsip_transport_type_e.PJSIP_TRANSPORT_UDP ? new DatagramSocket(port) : null;
            this.tcp = udp == null ? new ServerSocket(port) : null;
        }

        int port() {
            return udp != null ? udp.getLocalPort() : tcp.getLocalPort();
        }

        String name() {
            return udp != null ? "UDP" : "TCP";
        }
    }

    final class TcpConn {
        final Transport transport;
        final Socket socket;
        final InetSocketAddress remote;

        TcpConn(Transport transport, Socket socket) {
            this.transport = transport;
            this.socket = socket;
            this.remote = (InetSocketAddress)socket.getRemoteSocketAddress();
            tcpConns.put(remote, this);
            daemon("pjsua-tcp-" + remote.getPort(), this::readLoop);
        }

        synchronized void send(byte[] data) throws IOException {
            socket.getOutputStream().write(data);
            socket.getOutputStream().flush();
        }

        void readLoop() {
            try (InputStream in = new BufferedInputStream(socket.getInputStream())) {
                for (String head; (head = readHead(in)) != null; ) {
                    SipMessage m = SipMessage.parseHead(head);
                    String length = m.get("content-length");
                    int n = length == null ? 0 : Integer.parseInt(length.trim());
                    byte[] body = in.readNBytes(n);
                    if (body.length < n) {
                        break;
                    }
                    m.body = new String(body, StandardCharsets.UTF_8);
                    Flow from = new Flow(transport, remote, this);
                    post(() -> receive(m, from));
                }
            } catch (IOException | RuntimeException ignored) {
            }
            tcpConns.remove(remote, this);
            closeQuietly(socket);
        }
    }

    /** A request waiting for its final response. */
    private static final class ClientTx {
        final String key;
        final SipMessage request;
        final Flow flow;
        final java.util.function.Consumer<SipMessage> handler;
        Future<?> retransmit;
        Future<?> timeout;
        long interval = T1;

        ClientTx(SipMessage request, Flow flow, java.util.function.Consumer<SipMessage> handler) {
            this.key = request.branch() + " " + request.cseqMethod();
            this.request = request;
            this.flow = flow;
            this.handler = handler;
        }
    }

    int createTransport(int type, TransportConfig cfg) throws Exception {
        if (type != pjsip_transport_type_e.PJSIP_TRANSPORT_UDP && type != pjsip_transport_type_e.PJSIP_TRANSPORT_TCP) {
            throw new Exception("transportCreate(): unsupported transport type " + type + " (PJ_ENOTSUP)");
        }
        int first = (int)cfg.getPort();
        int count = first == 0 ? 1 : (int)Math.max(1, cfg.getPortRange());
        IOException error = null;
        for (int i = 0; i < count; i++) {
            try {
                Transport t = new Transport(transports.size(), type, first == 0 ? 0 : first + i);
                transports.add(t);
                daemon("pjsua-" + t.name().toLowerCase() + "-" + t.port(), () -> readLoop(t));
                log(4, "SIP " + t.name() + " transport " + t.id + " listening on port " + t.port());
                return t.id;
            } catch (IOException e) {
                error = e;
            }
        }
        throw new Exception("transportCreate(): no free port from " + first + " (" + error.getMessage() + ")");
    }

    private void readLoop(Transport t) {
        if (t.tcp != null) {
            while (!closed) {
                try {
                    new TcpConn(t, t.tcp.accept());
                } catch (IOException e) {
                    return;
                }
            }
            return;
        }
        byte[] buf = new byte[65535];
        while (!closed) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                t.udp.receive(p);
            } catch (IOException e) {
                return;
            }
            String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
            int end = text.indexOf("\r\n\r\n");
            if (end <= 0) {
                continue;
            }
            try {
                SipMessage m = SipMessage.parseHead(text.substring(0, end));
                m.body = text.substring(end + 4);
                Flow from = new Flow(t, (InetSocketAddress)p.getSocketAddress(), null);
                post(() -> receive(m, from));
            } catch (RuntimeException e) {
                log(2, "Dropped an unreadable datagram: " + e);
            }
        }
    }

    /** Reads header lines up to the blank line; CRLF keep-alives before a message are skipped. */
    private static String readHead(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c; (c = in.read()) >= 0; ) {
            if (sb.length() == 0 && (c == '\r' || c == '\n')) {
                continue;
            }
            sb.append((char)c);
            int n = sb.length();
            if (c == '\n' && (sb.charAt(n - 2) == '\n' || n > 3 && sb.substring(n - 4).equals("\r\n\r\n"))) {
                return sb.toString().trim();
            }
        }
        return null;
    }

    /**
     * The transport for a target: the given transport id, else the URI's transport parameter (UDP if none).
     */
    Flow flowTo(String uri, int transportId) throws Exception {
        Transport transport = null;
        if (transportId >= 0) {
            transport = transportId < transports.size() ? transports.get(transportId) : null;
        } else {
            boolean tcp = "tcp".equalsIgnoreCase(SipMessage.param(uri, "transport"));
            for (Transport t : transports) {
                if (transport == null && (t.tcp != null) == tcp) {
                    transport = t;
                }
            }
        }
        if (transport == null) {
            throw new Exception("No transport for " + uri + " (PJSIP_EUNSUPTRANSPORT)");
        }
        String hostPort = SipMessage.uri(uri).replaceFirst("^sips?:", "").replaceFirst("^.*@", "");
        int colon = hostPort.lastIndexOf(':');
        if (hostPort.isEmpty() || !uri.matches("(?i)\\s*<?sips?:.*")) {
            throw new Exception("Invalid URI " + uri + " (PJSIP_EINVALIDURI)");
        }
        String host = colon > 0 ? hostPort.substring(0, colon) : hostPort;
        int port = colon > 0 ? Integer.parseInt(hostPort.substring(colon + 1)) : 5060;
        return new Flow(transport, new InetSocketAddress(InetAddress.getByName(host), port), null);
    }

    /** Our address as the peer reaches it (opens the TCP connection if needed). */
    String localHost(Flow f) throws IOException {
        if (f.localHost == null) {
            InetAddress local;
            if (f.transport.tcp != null) {
                local = connection(f).socket.getLocalAddress();
            } else {
                try (DatagramSocket probe = new DatagramSocket()) {
                    probe.connect(f.remote);
                    local = probe.getLocalAddress();
                }
            }
            String host = local.getHostAddress();
            f.localHost = host.contains(":") ? "[" + host + "]" : host;
        }
        return f.localHost;
    }

    private TcpConn connection(Flow f) throws IOException {
        if (f.conn == null || f.conn.socket.isClosed()) {
            TcpConn open = tcpConns.get(f.remote);
            if (open == null || open.socket.isClosed()) {
                Socket s = new Socket();
                s.connect(f.remote, 5000);
                open = new TcpConn(f.transport, s);
            }
            f.conn = open;
        }
        return f.conn;
    }

    void send(Flow f, SipMessage m) throws IOException {
        if (closed) {
            throw new IOException("library destroyed");
        }
        byte[] data = m.toString().getBytes(StandardCharsets.UTF_8);
        if (f.transport.udp != null) {
            f.transport.udp.send(new DatagramPacket(data, data.length, f.remote));
        } else {
            connection(f).send(data);
        }
        log(5, "TX " + data.length + " bytes " + f.transport.name() + " to " + f.remote + ":\n" + m);
    }

    /** A new request with a fresh Via branch, Max-Forwards and User-Agent; the caller adds the rest. */
    SipMessage newRequest(String method, String uri, Flow f) throws IOException {
        SipMessage m = SipMessage.request(method, uri);
        m.add("Via", "SIP/2.0/" + f.transport.name() + " " + localHost(f) + ":" + f.transport.port()
                + ";rport;branch=z9hG4bKPj" + token());
        m.add("Max-Forwards", "70");
        String ua = config.getUaConfig().getUserAgent();
        m.add("User-Agent", ua == null || ua.isEmpty() ? "pjsua2 " + new Version().getFull() : ua);
        return m;
    }

    /** Our Contact for an address of record: its user part at our transport address. */
    String contact(Flow f, String aor) throws IOException {
        String user = aor == null || !aor.contains("@") ? "" : SipMessage.uri(aor).replaceFirst("^sips?:", "")
                .replaceFirst("@.*$", "") + "@";
        return "<sip:" + user + localHost(f) + ":" + f.transport.port()
                + (f.transport.tcp != null ? ";transport=tcp" : "") + ">";
    }

    /**
     * Sends a request in a client transaction. The handler gets each response, or a made-up 408 (no final
     * response in time) or 503 (transport failure). Worker thread only.
     */
    void request(SipMessage req, Flow flow, java.util.function.Consumer<SipMessage> handler) {
        ClientTx tx = new ClientTx(req, flow, handler);
        clientTxs.put(tx.key, tx);
        tx.timeout = schedule(() -> finish(tx, failure(408, "Request Timeout")), TIMEOUT);
        transmit(tx);
    }

    private void transmit(ClientTx tx) {
        if (clientTxs.get(tx.key) != tx) {
            return;
        }
        try {
            send(tx.flow, tx.request);
        } catch (IOException e) {
            log(2, "Sending " + tx.request.method() + " failed: " + e);
            finish(tx, failure(503, "Service Unavailable"));
            return;
        }
        if (tx.flow.transport.udp != null) {
            tx.retransmit = schedule(() -> transmit(tx), tx.interval);
            tx.interval = tx.request.method().equals("INVITE") ? tx.interval * 2 : Math.min(tx.interval * 2, T2);
        }
    }

    private void finish(ClientTx tx, SipMessage response) {
        if (clientTxs.remove(tx.key, tx)) {
            cancel(tx.retransmit);
            cancel(tx.timeout);
            tx.handler.accept(response);
        }
    }

    /** Drops a transaction without telling its handler (an INVITE whose CANCEL was never answered). */
    void abandon(SipMessage req) {
        ClientTx tx = clientTxs.remove(req.branch() + " " + req.cseqMethod());
        if (tx != null) {
            cancel(tx.retransmit);
            cancel(tx.timeout);
        }
    }

    static SipMessage failure(int code, String reason) {
        return new SipMessage("SIP/2.0 " + code + " " + reason);
    }

    private void receive(SipMessage m, Flow from) {
        log(5, "RX from " + from.transport.name() + " " + from.remote + ":\n" + m);
        if (!m.isRequest()) {
            ClientTx tx = clientTxs.get(m.branch() + " " + m.cseqMethod());
            SipCall call = dialogs.get(String.valueOf(m.callId()));
            if (tx != null && m.code() >= 200) {
                finish(tx, m);
            } else if (tx != null) {
                if (tx.request.method().equals("INVITE")) {
                    cancel(tx.retransmit);
                    cancel(tx.timeout);
                }
                tx.handler.accept(m);
            } else if (call != null && m.cseqMethod().equals("INVITE") && m.code() >= 200) {
                call.resendAck();
            }
            return;
        }
        String method = m.method();
        SipCall call = dialogs.get(String.valueOf(m.callId()));
        if (method.equals("ACK")) {
            return;
        } else if (call != null) {
            call.onRequest(m, from);
        } else if (method.equals("OPTIONS")) {
            respond(m, from, 200, "OK");
        } else if (method.equals("INVITE")) {
            // Every INVITE that matches no dialog is turned away with 480, and no account is told
            // of it, unlike pjsua2, which offers a new incoming call to the matching account
            // through Account.onIncomingCall.
            respond(m, from, 480, "Temporarily Unavailable");
        } else {
            // Any other request outside a dialog, such as a MESSAGE, gets 481 here and reaches no
            // callback, unlike pjsua2, which hands an out-of-dialog MESSAGE to the account through
            // Account.onInstantMessage.
            respond(m, from, 481, "Call/Transaction Does Not Exist");
        }
    }

    /** Answers a request on the flow it came in on (UDP: its source address). */
    void respond(SipMessage req, Flow from, int code, String reason) {
        SipMessage r = new SipMessage("SIP/2.0 " + code + " " + reason);
        for (String via : req.all("via")) {
            r.add("Via", via);
        }
        String to = req.get("to");
        r.add("From", req.get("from"));
        r.add("To", SipMessage.param(to, "tag") == null ? to + ";tag=" + token() : to);
        r.add("Call-ID", req.callId());
        r.add("CSeq", req.get("cseq"));
        try {
            send(from, r);
        } catch (IOException e) {
            log(2, "Sending " + code + " failed: " + e);
        }
    }

    /**
     * The Authorization (401) or Proxy-Authorization (407) header answering a digest challenge, or null
     * when no credential fits its realm. Credential data type 0 is a password, 1 the HA1 digest.
     */
    String[] authorize(SipMessage challenge, String method, String uri, AuthCredInfoVector creds) {
        boolean proxy = challenge.code() == 407;
        String header = challenge.get(proxy ? "proxy-authenticate" : "www-authenticate");
        if (header == null || !header.regionMatches(true, 0, "Digest", 0, 6)) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        Matcher param = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|[^,\\s]+)").matcher(header.substring(6));
        while (param.find()) {
            params.put(param.group(1).toLowerCase(), param.group(3) != null ? param.group(3) : param.group(2));
        }
        String realm = params.getOrDefault("realm", "");
        AuthCredInfo cred = creds.stream().filter(a -> "*".equals(a.realm) || realm.equals(a.realm))
                .findFirst().orElse(null);
        if (cred == null) {
            return null;
        }
        String nonce = params.getOrDefault("nonce", "");
        String cnonce = token();
        boolean qop = params.containsKey("qop") && (params.get("qop") + ",").matches("(?i).*\\bauth\\s*,.*");
        String ha1 = cred.dataType == 1 ? cred.data : md5(cred.username + ":" + realm + ":" + cred.data);
        String ha2 = md5(method + ":" + uri);
        String response = md5(ha1 + ":" + nonce + ":" + (qop ? "00000001:" + cnonce + ":auth:" : "") + ha2);
        StringBuilder authorization = new StringBuilder("Digest username=\"" + cred.username + "\", realm=\"" + realm
                + "\", nonce=\"" + nonce + "\", uri=\"" + uri + "\", response=\"" + response + "\", algorithm=MD5");
        if (params.containsKey("opaque")) {
            authorization.append(", opaque=\"").append(params.get("opaque")).append('"');
        }
        if (qop) {
            authorization.append(", qop=auth, nc=00000001, cnonce=\"").append(cnonce).append('"');
        }
        return new String[] {proxy ? "Proxy-Authorization" : "Authorization", authorization.toString()};
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    synchronized int allocate(SipCall call) throws Exception {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = call;
                return i;
            }
        }
        throw new Exception("makeCall(): too many calls (PJ_ETOOMANY)");
    }

    synchronized void free(SipCall call) {
        if (slots[call.id] == call) {
            slots[call.id] = null;
        }
    }

    /** Runs a task on the worker; a task's failure is logged, not thrown. */
    void post(Runnable task) {
        schedule(task, 0);
    }

    Future<?> schedule(Runnable task, long millis) {
        try {
            return worker.schedule(() -> {
                try {
                    if (!closed) {
                        task.run();
                    }
                } catch (RuntimeException e) {
                    log(1, "Error on the SIP worker: " + e);
                    e.printStackTrace();
                }
            }, millis, TimeUnit.MILLISECONDS);
        } catch (java.util.concurrent.RejectedExecutionException e) {
            return null;
        }
    }

    private static void cancel(Future<?> future) {
        if (future != null) {
            future.cancel(false);
        }
    }

    static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(String name, Runnable body) {
        Thread t = new Thread(body, name);
        t.setDaemon(true);
        t.start();
    }

    /** Drops open TCP connections (they reopen on the next send) and renews registrations. */
    void ipChanged() {
        post(() -> {
            tcpConns.values().forEach(c -> closeQuietly(c.socket));
            accounts.forEach(Account::renew);
        });
    }

    /**
     * Ends active calls (BYE or CANCEL) and registrations (REGISTER with Expires 0), then closes every socket.
     */
    void shutdown() {
        Runnable last = () -> {
            dialogs.values().forEach(SipCall::hangup);
            accounts.forEach(Account::unregister);
        };
        if (Thread.currentThread() == workerThread) {
            last.run();
        } else {
            try {
                worker.submit(last).get(2, TimeUnit.SECONDS);
            } catch (Exception e) {
                log(2, "Shutdown: " + e);
            }
        }
        closed = true;
        worker.shutdownNow();
        transports.forEach(t -> closeQuietly(t.udp != null ? t.udp : t.tcp));
        tcpConns.values().forEach(c -> closeQuietly(c.socket));
        dialogs.values().forEach(SipCall::closeMedia);
        log(4, "Library destroyed");
    }

    void log(int level, String msg) {
        LogConfig lc = config.getLogConfig();
        LogWriter writer = lc.getWriter();
        try {
            if (writer != null && level <= lc.getLevel()) {
                writer.write(new LogEntry(level, msg));
            } else if (writer == null && level <= lc.getConsoleLevel()) {
                System.out.println("pjsua " + msg);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
