// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a SIP message, read and written.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A start line, header lines in order and a body. Content-Length is written from the body.
 */
final class SipMessage {
    private static final Map<String, String> COMPACT = Map.of("v", "via", "f", "from", "t", "to", "i", "call-id",
            "m", "contact", "l", "content-length", "c", "content-type");

    final String startLine;
    final List<String[]> headers = new ArrayList<>();
    String body = "";

    SipMessage(String startLine) {
        this.startLine = startLine;
    }

    static SipMessage request(String method, String uri) {
        return new SipMessage(method + " " + uri + " SIP/2.0");
    }

    /**
     * Reads the start line and headers (the text before the blank line); folded lines are joined.
     */
    static SipMessage parseHead(String head) {
        String[] lines = head.split("\r?\n");
        SipMessage m = new SipMessage(lines[0].trim());
        for (int i = 1; i < lines.length; i++) {
            String line = lines[i];
            if ((line.startsWith(" ") || line.startsWith("\t")) && !m.headers.isEmpty()) {
                String[] last = m.headers.get(m.headers.size() - 1);
                last[1] = last[1] + " " + line.trim();
                continue;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                m.headers.add(new String[] {line.substring(0, colon).trim(), line.substring(colon + 1).trim()});
            }
        }
        return m;
    }

    SipMessage add(String name, String value) {
        headers.add(new String[] {name, value});
        return this;
    }

    /**
     * All values of a header by its full or compact name; comma-joined Via and Record-Route values are split.
     */
    List<String> all(String name) {
        String wanted = norm(name);
        List<String> values = new ArrayList<>();
        for (String[] h : headers) {
            if (norm(h[0]).equals(wanted)) {
                if (wanted.equals("via") || wanted.equals("record-route")) {
                    for (String part : h[1].split(",")) {
                        values.add(part.trim());
                    }
                } else {
                    values.add(h[1]);
                }
            }
        }
        return values;
    }

    String get(String name) {
        List<String> values = all(name);
        return values.isEmpty() ? null : values.get(0);
    }

    boolean isRequest() {
        return !startLine.startsWith("SIP/");
    }

    String method() {
        return startLine.substring(0, startLine.indexOf(' '));
    }

    int code() {
        return Integer.parseInt(startLine.split(" ", 3)[1]);
    }

    String reason() {
        String[] parts = startLine.split(" ", 3);
        return parts.length > 2 ? parts[2] : "";
    }

    String callId() {
        return get("call-id");
    }

    String cseqMethod() {
        String cseq = get("cseq");
        return cseq == null ? "" : cseq.replaceFirst("^\\s*\\d+\\s+", "").trim();
    }

    String branch() {
        return param(get("via"), "branch");
    }

    /**
     * A ";name=value" parameter of a header value, after the URI of a name-addr; "" for a bare name, null if absent.
     */
    static String param(String value, String name) {
        if (value == null) {
            return null;
        }
        int gt = value.lastIndexOf('>');
        String[] parts = (gt >= 0 ? value.substring(gt + 1) : value).split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if ((eq < 0 ? parts[i] : parts[i].substring(0, eq)).trim().equalsIgnoreCase(name)) {
                return eq < 0 ? "" : parts[i].substring(eq + 1).trim();
            }
        }
        return null;
    }

    /**
     * The URI of a name-addr ("Bob" &lt;sip:b@h&gt;;tag=1) or of a bare addr-spec (parameters dropped).
     */
    static String uri(String nameAddr) {
        int lt = nameAddr.indexOf('<');
        if (lt >= 0) {
            return nameAddr.substring(lt + 1, nameAddr.indexOf('>', lt));
        }
        int semi = nameAddr.indexOf(';');
        return (semi < 0 ? nameAddr : nameAddr.substring(0, semi)).trim();
    }

    private static String norm(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return COMPACT.getOrDefault(lower, lower);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(startLine).append("\r\n");
        for (String[] h : headers) {
            if (!norm(h[0]).equals("content-length")) {
                sb.append(h[0]).append(": ").append(h[1]).append("\r\n");
            }
        }
        int length = body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        return sb.append("Content-Length: ").append(length).append("\r\n\r\n").append(body).toString();
    }
}
