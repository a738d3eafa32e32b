// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): one outgoing call's SIP dialog.
package org.pjsip.pjsua2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * INVITE with an SDP offer, provisional and final responses, ACK, CANCEL before an answer, BYE both ways.
 * States follow pjsip: CALLING after the INVITE, EARLY on 18x, CONNECTING then CONFIRMED on 2xx (ACK sent
 * between), DISCONNECTED on a failure response, on the answer to our BYE or CANCEL, or on the peer's BYE.
 * Runs on the stack's worker thread; {@link #info()} and {@link #dtmf(String)} may be called from any thread.
 */
final class SipCall {
    static final String[] STATE_NAMES = {"NULL", "CALLING", "INCOMING", "EARLY", "CONNECTING", "CONFIRMED",
            "DISCONNCTD"};

    final SipStack stack;
    final int id;
    final String callId;
    /** The application's Call; cleared by Call.delete(), after which no callback is made. */
    volatile Call owner;
    private final AccountConfig account;
    private final SipStack.Flow flow;
    private final String targetUri;
    private final String localTag;
    private final long startedAt = System.currentTimeMillis();
    private final int ssrc;
    private String localUri = "";
    private String remoteTo;
    private String remoteTarget;
    private List<String> routes = Collections.emptyList();
    private int cseq = 1;
    private SipMessage invite;
    private SipMessage ack;
    private String[] auth;
    private boolean provisional;
    private boolean hangupWanted;
    private boolean cancelSent;
    private boolean byeSent;
    private int state;
    private int lastCode;
    private String lastReason = "";
    private long connectedAt;
    private long endedAt;
    private DatagramSocket rtp;
    private InetSocketAddress rtpPeer;
    private int dtmfType = 101;
    private int rtpSeq;
    private int rtpTime;

    SipCall(SipStack stack, Call owner, AccountConfig account, String targetUri) throws Exception {
        this.stack = stack;
        this.owner = owner;
        this.account = account;
        this.targetUri = SipMessage.uri(targetUri);
        this.flow = stack.flowTo(targetUri, account.getSipConfig().getTransportId());
        this.callId = stack.token() + stack.token();
        this.localTag = stack.token();
        this.ssrc = (int)Long.parseLong(stack.token().substring(0, 7), 16);
        this.id = stack.allocate(this);
        stack.dialogs.put(callId, this);
    }

    void start() {
        try {
            String idUri = account.getIdUri();
            localUri = idUri == null || idUri.isEmpty() ? "sip:anonymous@" + stack.localHost(flow) : SipMessage.uri(idUri);
            // In this stub the socket carries only the DTMF packets from dtmf() and nothing
            // received on it is read, whereas pjsua2 sends and receives encoded audio on the
            // call's RTP stream once media is active.
            rtp = new DatagramSocket();
            setState(pjsip_inv_state.PJSIP_INV_STATE_CALLING, 0, "");
            sendInvite();
        } catch (IOException e) {
            stack.log(2, "Call " + id + ": " + e);
            disconnect(503, "Service Unavailable");
        }
    }

    private void sendInvite() throws IOException {
        SipMessage m = stack.newRequest("INVITE", targetUri, flow);
        m.add("From", "<" + localUri + ">;tag=" + localTag).add("To", "<" + targetUri + ">");
        m.add("Call-ID", callId).add("CSeq", cseq + " INVITE").add("Contact", stack.contact(flow, localUri));
        m.add("Allow", "INVITE, ACK, BYE, CANCEL, OPTIONS, INFO");
        if (auth != null) {
            m.add(auth[0], auth[1]);
        }
        String host = stack.localHost(flow).replaceAll("[\\[\\]]", "");
        String ip = host.contains(":") ? "IP6 " : "IP4 ";
        m.add("Content-Type", "application/sdp");
        m.body = "v=0\r\no=- " + startedAt / 1000 + " " + startedAt / 1000 + " IN " + ip + host + "\r\ns=pjmedia\r\n"
                + "c=IN " + ip + host + "\r\nt=0 0\r\nm=audio " + rtp.getLocalPort() + " RTP/AVP 0 8 101\r\n"
                + "a=rtpmap:0 PCMU/8000\r\na=rtpmap:8 PCMA/8000\r\na=rtpmap:101 telephone-event/8000\r\n"
                + "a=fmtp:101 0-16\r\na=sendrecv\r\n";
        invite = m;
        stack.request(m, flow, this::onInviteResponse);
    }

    private void onInviteResponse(SipMessage r) {
        int code = r.code();
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            return;
        } else if (code < 200) {
            provisional = true;
            if (hangupWanted) {
                cancel();
            }
            if (code > 100) {
                media(r);
                setState(pjsip_inv_state.PJSIP_INV_STATE_EARLY, code, r.reason());
            }
        } else if (code < 300) {
            remoteTo = r.get("to");
            remoteTarget = r.get("contact") == null ? targetUri : SipMessage.uri(r.get("contact"));
            routes = new ArrayList<>(r.all("record-route"));
            Collections.reverse(routes);
            setState(pjsip_inv_state.PJSIP_INV_STATE_CONNECTING, code, r.reason());
            media(r);
            try {
                ack = inDialog("ACK", Integer.parseInt(invite.get("cseq").split(" ")[0]));
                stack.send(flow, ack);
            } catch (IOException e) {
                stack.log(2, "Call " + id + ": ACK failed: " + e);
            }
            connectedAt = System.currentTimeMillis();
            setState(pjsip_inv_state.PJSIP_INV_STATE_CONFIRMED, code, r.reason());
            if (hangupWanted) {
                bye();
            }
        } else {
            if (r.get("via") != null) {
                ack = sibling("ACK", r.get("to"));
                resendAck();
            }
            if ((code == 401 || code == 407) && auth == null && !hangupWanted
                    && (auth = stack.authorize(r, "INVITE", targetUri, account.getSipConfig().getAuthCreds())) != null) {
                try {
                    cseq++;
                    sendInvite();
                    return;
                } catch (IOException e) {
                    stack.log(2, "Call " + id + ": " + e);
                }
            }
            disconnect(code, r.reason());
        }
    }

    /** Takes the peer's SDP (c= address, m=audio port, telephone-event type); the first one brings media up. */
    private void media(SipMessage r) {
        if (rtpPeer != null || !r.body.contains("m=audio")) {
            return;
        }
        Matcher c = Pattern.compile("(?m)^c=IN IP[46] (\\S+)").matcher(r.body);
        Matcher m = Pattern.compile("(?m)^m=audio (\\d+)").matcher(r.body);
        Matcher t = Pattern.compile("(?m)^a=rtpmap:(\\d+) telephone-event").matcher(r.body);
        if (!c.find() || !m.find() || Integer.parseInt(m.group(1)) == 0) {
            return;
        }
        synchronized (this) {
            rtpPeer = new InetSocketAddress(c.group(1), Integer.parseInt(m.group(1)));
            // If the peer's SDP has no telephone-event, this stub keeps payload type 101 and
            // dtmf() still sends, whereas pjsua2's dialDtmf fails with an error that the remote
            // does not support RFC 2833.
            dtmfType = t.find() ? Integer.parseInt(t.group(1)) : dtmfType;
        }
        stack.log(4, "Call " + id + " media active, remote RTP " + rtpPeer);
        Call call = owner;
        if (call != null) {
            call.onCallMediaState(new OnCallMediaStateParam());
        }
    }

    /** A request inside the dialog (after a 2xx): to the peer's Contact, with its To tag and route set. */
    private SipMessage inDialog(String method, int seq) throws IOException {
        SipMessage m = stack.newRequest(method, remoteTarget, flow);
        for (String route : routes) {
            m.add("Route", route);
        }
        m.add("From", "<" + localUri + ">;tag=" + localTag).add("To", remoteTo);
        return m.add("Call-ID", callId).add("CSeq", seq + " " + method);
    }

    /** ACK of a failure response, or CANCEL: same URI, Via and CSeq number as the INVITE. */
    private SipMessage sibling(String method, String to) {
        SipMessage m = SipMessage.request(method, targetUri).add("Via", invite.get("via")).add("Max-Forwards", "70");
        m.add("From", invite.get("from")).add("To", to).add("Call-ID", callId);
        return m.add("CSeq", invite.get("cseq").split(" ")[0] + " " + method);
    }

    void resendAck() {
        try {
            if (ack != null) {
                stack.send(flow, ack);
            }
        } catch (IOException e) {
            stack.log(2, "Call " + id + ": ACK failed: " + e);
        }
    }

    /**
     * Our hang-up: BYE once answered; before that CANCEL, sent as soon as a provisional response allows it.
     */
    void hangup() {
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED || hangupWanted) {
            return;
        }
        hangupWanted = true;
        if (state >= pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
            bye();
        } else if (provisional) {
            cancel();
        }
    }

    private void cancel() {
        if (cancelSent) {
            return;
        }
        cancelSent = true;
        stack.request(sibling("CANCEL", invite.get("to")), flow, r -> { });
        stack.schedule(() -> {
            if (state < pjsip_inv_state.PJSIP_INV_STATE_CONNECTING) {
                stack.abandon(invite);
                disconnect(487, "Request Terminated");
            }
        }, SipStack.TIMEOUT);
    }

    private void bye() {
        if (byeSent) {
            return;
        }
        byeSent = true;
        try {
            stack.request(inDialog("BYE", ++cseq), flow, r -> disconnect(200, null));
        } catch (IOException e) {
            stack.log(2, "Call " + id + ": BYE failed: " + e);
            disconnect(200, null);
        }
    }

    /** A request from the peer in this dialog: BYE ends the call. */
    void onRequest(SipMessage m, SipStack.Flow from) {
        switch (m.method()) {
            case "BYE":
                stack.respond(m, from, 200, "OK");
                disconnect(200, null);
                break;
            case "OPTIONS":
            case "INFO":
            case "UPDATE":
            case "NOTIFY":
                stack.respond(m, from, 200, "OK");
                break;
            // Any other method, including a re-INVITE or REFER, gets 501 in this stub, whereas
            // pjsua2 handles a re-INVITE (for example hold or session refresh) and REFER (call
            // transfer).
            default:
                stack.respond(m, from, 501, "Not Implemented");
        }
    }

    private void disconnect(int code, String reason) {
        if (state == pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED) {
            return;
        }
        endedAt = System.currentTimeMillis();
        closeMedia();
        stack.free(this);
        stack.schedule(() -> stack.dialogs.remove(callId, this), SipStack.TIMEOUT);
        setState(pjsip_inv_state.PJSIP_INV_STATE_DISCONNECTED, code, reason);
    }

    synchronized void closeMedia() {
        if (rtp != null) {
            rtp.close();
        }
        rtpPeer = null;
    }

    /** pjsip's cause text: the response's reason phrase, "Normal call clearing" for a 2xx without one. */
    private void setState(int newState, int code, String reason) {
        synchronized (this) {
            state = newState;
            lastCode = code;
            lastReason = reason != null ? reason : "Normal call clearing";
        }
        stack.log(4, "Call " + id + " state changed to " + STATE_NAMES[newState] + " (" + code + " " + lastReason + ")");
        Call call = owner;
        if (call != null) {
            call.onCallState(new OnCallStateParam());
        }
    }

    int state() {
        return state;
    }

    synchronized boolean isMediaActive() {
        return rtpPeer != null;
    }

    synchronized CallInfo info() {
        CallInfo info = new CallInfo();
        long end = endedAt > 0 ? endedAt : System.currentTimeMillis();
        info.id = id;
        info.state = state;
        info.lastStatusCode = lastCode;
        info.lastReason = lastReason;
        info.remoteUri = "<" + targetUri + ">";
        info.connectDuration = new TimeVal(connectedAt > 0 ? end - connectedAt : 0);
        info.media.add(new CallMediaInfo(rtpPeer != null ? pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE
                : pjsua_call_media_status.PJSUA_CALL_MEDIA_NONE));
        return info;
    }

    /**
     * Sends each digit as RFC 4733 telephone-events to the peer's RTP address: a start packet, then the end
     * packet three times.
     */
    synchronized void dtmf(String digits) throws Exception {
        if (rtpPeer == null) {
            throw new Exception("dialDtmf(): no active audio media (PJ_EINVALIDOP)");
        }
        for (char ch : digits.toCharArray()) {
            int event = "0123456789*#ABCD".indexOf(Character.toUpperCase(ch));
            if (event < 0) {
                throw new Exception("dialDtmf(): invalid digit '" + ch + "' (PJ_EINVAL)");
            }
            rtpTime += 1600;
            // This stub sends one start packet and three end packets per digit, all at once and
            // with fixed durations of 160 and 800 samples, whereas pjmedia keeps sending the event
            // with a growing duration through the tone and then sends the end packets.
            for (int n = 0; n < 4; n++) {
                ByteBuffer b = ByteBuffer.allocate(16).put((byte)0x80).put((byte)((n == 0 ? 0x80 : 0) | dtmfType));
                b.putShort((short)rtpSeq++).putInt(rtpTime).putInt(ssrc);
                b.put((byte)event).put((byte)((n > 0 ? 0x80 : 0) | 10)).putShort((short)(n > 0 ? 800 : 160));
                rtp.send(new DatagramPacket(b.array(), 16, rtpPeer));
            }
            stack.log(4, "Call " + id + " sent DTMF digit " + ch);
        }
    }
}
