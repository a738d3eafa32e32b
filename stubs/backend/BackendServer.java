/*
 * Stand-in for the app's backend: a small HTTP server on loopback that answers every path the app
 * sends, from the data files in stubs/backend/.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * The backend stand-in. Requests are POSTs of a JSON body with the identity in the headers
 * {@code X-User-Id} and {@code X-Token}; replies are {@code {"code","message","data"}}. Only
 * {@code GET /game.html} serves a page, the H5 game.
 */
public final class BackendServer {
    /**
     * Whether a Google Play purchase token was really bought. It refuses every token until the
     * start code or a test points it at the billing stand-in's BillingClient, e.g.
     * {@code BackendServer.purchaseCheck = BillingClient::isPurchaseRecorded}.
     */
    public static volatile Predicate<String> purchaseCheck = token -> false;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final BackendRules rules;
    private final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(HttpServer http, BackendRules rules) {
        this.http = http;
        this.rules = rules;
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        rules.purchaseCheck = token -> purchaseCheck.test(token);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /**
     * Starts a server on 127.0.0.1 with fresh state; port 0 takes a free port.
     */
    public static BackendServer start(int port) throws IOException {
        JsonObject config = JsonParser.parseString(readData("config.json")).getAsJsonObject();
        BackendRules rules = new BackendRules(config, readTsv("rates.tsv"), readTsv("products.tsv"),
                readTsv("slices.tsv"), readTsv("nicetels.tsv"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, rules);
        rules.baseUrl = server.url();
        http.start();
        return server;
    }

    /** The base address, e.g. {@code http://127.0.0.1:18080}. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Names the SIP peer that /extra/sipconfig gives out, e.g. ("127.0.0.1", 5060, "udp"). */
    public void setSipPeer(String host, int port, String proto) {
        synchronized (rules) {
            rules.sip.addProperty("sipserverip", host);
            rules.sip.addProperty("sipport", String.valueOf(port));
            rules.sip.addProperty("sipproto", proto);
        }
    }

    /**
     * The server "receives" a text: when it carries a pending self-verification code, the phone it
     * came from is the one /user/manuallogin binds. False if no account waits for that code.
     */
    public boolean smsReceived(String fromTel, String text) {
        return rules.smsReceived(fromTel, text);
    }

    /** The code the server "texted" to a phone at /user/smsreqlimit, for /user/login; or null. */
    public String serverSmsCode(String authtel) {
        return rules.serverSmsCode(authtel);
    }

    /** The balance of an account, NaN for an unknown userid. */
    public double balance(String userid) {
        synchronized (rules) {
            Account acc = rules.byId.get(userid);
            return acc == null ? Double.NaN : acc.balance;
        }
    }

    /** How many /ad/operate reports an account sent for a placement and ad type. */
    public int adOperations(String userid, int placeId, int adtype) {
        synchronized (rules) {
            Account acc = rules.byId.get(userid);
            return acc == null ? 0 : acc.adOperations.getOrDefault(placeId + "/" + adtype, 0);
        }
    }

    /** How many requests a path has had, e.g. "/user" for registrations. */
    public int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    /** Feedback stored so far, each with userid, from, msg and fbemail. */
    public List<Map<String, String>> feedback() {
        synchronized (rules) {
            return new ArrayList<>(rules.feedback);
        }
    }

    /**
     * Runs a server for manual use: {@code [port [sipHost sipPort sipProto]]}, port 18080 by default.
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        if (args.length >= 4) {
            server.setSipPeer(args[1], Integer.parseInt(args[2]), args[3]);
        }
        System.out.println("Backend stand-in at " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && "/game.html".equals(path)) {
                send(ex, 200, "text/html; charset=utf-8", readData("game.html"));
                return;
            }
            BackendRules.Handler handler = rules.routes.get(path);
            if (handler == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "no such path", null));
                return;
            }
            requests.merge(path, 1, Integer::sum);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            BackendRules.Reply reply;
            try {
                JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
                Account acc = rules.authenticate(ex.getRequestHeaders().getFirst("X-User-Id"),
                        ex.getRequestHeaders().getFirst("X-Token"));
                if (acc == null && !BackendRules.OPEN_PATHS.contains(path)) {
                    reply = new BackendRules.Reply(401, "invalid token", null);
                } else {
                    reply = rules.run(handler, acc, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
                }
            } catch (RuntimeException e) {
                reply = new BackendRules.Reply(400, "bad request: " + e.getMessage(), null);
            }
            send(ex, 200, "application/json; charset=utf-8", envelope(reply.code, reply.message, reply.data));
        }
    }

    private static String envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return GSON.toJson(m);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A data file from stubs/backend/ under the working directory, else from the class path
     * (backend/NAME).
     */
    static String readData(String name) {
        try {
            Path file = Path.of("stubs", "backend", name);
            if (Files.isRegularFile(file)) {
                return Files.readString(file);
            }
            try (InputStream in = BackendServer.class.getResourceAsStream(name)) {
                if (in == null) {
                    throw new IllegalStateException("backend data file not found: " + name);
                }
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The rows of a tab-separated data file; blank lines and lines starting with # are skipped. */
    static List<String[]> readTsv(String name) {
        List<String[]> rows = new ArrayList<>();
        for (String line : readData(name).split("\r?\n")) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }
}
