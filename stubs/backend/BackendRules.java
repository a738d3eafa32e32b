/*
 * Stand-in for the app's backend: the state and the rules behind every path the app sends.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Accounts, balances and the rules of each path. Every handler runs under this object's lock, so
 * the state needs no other guard. Replies are maps whose keys are the field names of the app's
 * reply beans.
 */
final class BackendRules {
    /** Paths answered without a valid token. */
    static final Set<String> OPEN_PATHS = Set.of("/user", "/extra/sipconfig", "/extra/valueconfig",
            "/extra/adunit", "/extra/callrate", "/pay/product");

    /** A path's work: the caller's account (null on open paths without identity) and the body. */
    interface Handler {
        Reply handle(Account acc, JsonObject body);
    }

    /** The envelope's code, message and payload. */
    static final class Reply {
        final int code;
        final String message;
        final Object data;

        Reply(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        static Reply ok(Object data) {
            return new Reply(0, "ok", data);
        }

        static Reply ok(String message, Object data) {
            return new Reply(0, message, data);
        }

        static Reply fail(String message) {
            return new Reply(1, message, null);
        }
    }

    /** A rate row of rates.tsv. */
    static final class Rate {
        String ncode, pname, pprefix;
        int feerate1, feerate2, feerate3;
    }

    /** A nice number of nicetels.tsv with its current owner. */
    static final class NiceTel {
        int nicetelid, price;
        String cli;
        String owner = "";
        LocalDate expires;
    }

    final Map<String, Handler> routes = new HashMap<>();
    final JsonObject value;
    /** The ad unit id of each ad location the app shows. */
    final JsonArray adunits;
    final JsonObject sip;
    final JsonObject rules;
    final JsonArray messages;
    final List<Rate> rates = new ArrayList<>();
    final List<String[]> products;
    final List<int[]> slices = new ArrayList<>();
    final List<NiceTel> niceTels = new ArrayList<>();
    /** The server's own address, for h5gameurl. */
    String baseUrl = "";
    Predicate<String> purchaseCheck = token -> false;

    final Map<String, Account> byId = new LinkedHashMap<>();
    final Map<String, Account> bySign = new HashMap<>();
    final Map<String, Account> byCode = new HashMap<>();
    final Map<String, Account> byTel = new HashMap<>();
    final Set<String> usedPurchaseTokens = new java.util.HashSet<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 100001;

    BackendRules(JsonObject config, List<String[]> rateRows, List<String[]> products, List<String[]> sliceRows,
                 List<String[]> niceRows) {
        value = config.getAsJsonObject("value");
        adunits = config.getAsJsonArray("adunit");
        sip = config.getAsJsonObject("sip");
        rules = config.getAsJsonObject("rules");
        messages = config.getAsJsonArray("messages");
        for (String[] r : rateRows) {
            Rate rate = new Rate();
            rate.ncode = r[0];
            rate.pname = r[1];
            rate.pprefix = r[2];
            rate.feerate1 = Integer.parseInt(r[3]);
            rate.feerate2 = Integer.parseInt(r[4]);
            rate.feerate3 = Integer.parseInt(r[5]);
            rates.add(rate);
        }
        this.products = products;
        for (String[] s : sliceRows) {
            slices.add(new int[]{Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2])});
        }
        for (String[] n : niceRows) {
            NiceTel tel = new NiceTel();
            tel.nicetelid = Integer.parseInt(n[0]);
            tel.cli = n[1];
            tel.price = Integer.parseInt(n[2]);
            niceTels.add(tel);
        }
        routes.put("/user", this::register);
        routes.put("/user/account", (acc, b) -> Reply.ok(userInfo(acc)));
        routes.put("/user/smsreqlimit", this::smsReqLimit);
        routes.put("/user/smsreq", (acc, b) -> Reply.ok(null));
        routes.put("/user/smslogin", (acc, b) -> phoneLogin(acc, b, false));
        routes.put("/user/login", (acc, b) -> phoneLogin(acc, b, true));
        routes.put("/user/manualcode", this::manualCode);
        routes.put("/user/manuallogin", this::manualLogin);
        routes.put("/invite/verifycode", this::inviteVerify);
        routes.put("/invite/invitelist", this::inviteList);
        routes.put("/invite/invitegain", this::inviteGain);
        routes.put("/extra/sipconfig", (acc, b) -> Reply.ok(sipConfig()));
        routes.put("/extra/valueconfig", (acc, b) -> Reply.ok(valueConfig()));
        routes.put("/extra/adunit", (acc, b) -> {
            JsonObject d = new JsonObject();
            d.add("adunit", adunits.deepCopy());
            return Reply.ok(d);
        });
        routes.put("/extra/msgget", this::message);
        routes.put("/extra/feedback", this::feedback);
        routes.put("/extra/callrate", this::callRates);
        routes.put("/call/limit", this::callLimit);
        routes.put("/call/end", this::callEnd);
        routes.put("/call/nicetellist", this::niceTelList);
        routes.put("/call/nicetelclilist", this::niceTelMine);
        routes.put("/call/nicetelbuy", this::niceTelBuy);
        routes.put("/ad/operate", (acc, b) -> {
            acc.adOperations.merge(num(b, "placeId") + "/" + num(b, "adtype"), 1, Integer::sum);
            return Reply.ok(null);
        });
        routes.put("/ad/watch", (acc, b) -> watch(acc, b, 0));
        routes.put("/ad/watch1", (acc, b) -> watch(acc, b, 1));
        routes.put("/ad/watch2", (acc, b) -> watch(acc, b, 2));
        routes.put("/ad/sign", this::sign);
        routes.put("/ad/signlist", this::signList);
        routes.put("/ad/spininfo", (acc, b) -> Reply.ok(spinInfo(acc.today())));
        routes.put("/ad/spingain", this::spinGain);
        routes.put("/ad/spincoin", this::spinCoin);
        routes.put("/pay/product", this::productList);
        routes.put("/pay/gpayorder", this::payOrder);
    }

    /** The account whose token matches, or null. */
    synchronized Account authenticate(String userid, String token) {
        Account acc = userid == null ? null : byId.get(userid);
        return acc != null && token != null && token.equals(acc.token) ? acc : null;
    }

    synchronized Reply run(Handler handler, Account acc, JsonObject body) {
        return handler.handle(acc, body);
    }

    // ---- accounts and login ----

    /**
     * A known clientsign restores its account when the sent userid is empty or matches it; any
     * other registration creates a new account that starts with regreward coins.
     */
    private Reply register(Account caller, JsonObject b) {
        String sign = str(b, "clientsign");
        String userid = str(b, "userid");
        if (sign.isEmpty()) {
            return Reply.fail("clientsign required");
        }
        Account acc = bySign.get(sign);
        if (acc == null || !(userid.isEmpty() || userid.equals(acc.userid))) {
            acc = new Account(String.valueOf(nextUserId++), newUserCode(), sign);
            acc.token = newToken();
            acc.balance = value.get("regreward").getAsInt();
            acc.referrer = str(b, "referrer");
            byId.put(acc.userid, acc);
            bySign.put(sign, acc);
            byCode.put(acc.usercode, acc);
        }
        return Reply.ok(tokenResult(acc, 0));
    }

    private Reply smsReqLimit(Account acc, JsonObject b) {
        String tel = digits(str(b, "authtel"));
        if (tel.length() < 6 || tel.length() > 16) {
            return Reply.fail("Please enter a valid phone number");
        }
        if (acc.today().smsRequests >= rule("smsPerDay")) {
            return Reply.fail("Too many verification requests today, please try again tomorrow");
        }
        acc.smsRequests++;
        acc.pendingTel = tel;
        acc.pendingNcode = str(b, "authtelncode");
        acc.pendingAt = System.currentTimeMillis();
        acc.serverSmsCode = String.format("%06d", random.nextInt(1000000));
        return Reply.ok(null);
    }

    /**
     * Phone login for the number verified since the last /user/smsreqlimit. The server SMS login
     * (/user/login) also needs the code the server sent; the phone-auth login trusts the device's
     * verification.
     */
    private Reply phoneLogin(Account acc, JsonObject b, boolean serverCode) {
        String tel = digits(str(b, "authtel"));
        long valid = rule("smsValidMinutes") * 60_000L;
        if (acc.pendingTel == null || !acc.pendingTel.equals(tel)
                || System.currentTimeMillis() - acc.pendingAt > valid) {
            return Reply.fail("Please verify this phone number first");
        }
        if (serverCode && !acc.serverSmsCode.equals(str(b, "smscode"))) {
            return Reply.fail("Wrong verification code");
        }
        acc.pendingTel = null;
        return login(acc, tel, str(b, "nprefix"), acc.pendingNcode);
    }

    private Reply manualCode(Account acc, JsonObject b) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (findManualCode(code) != null);
        acc.manualCode = code;
        acc.manualTel = null;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("manualcode", code);
        d.put("servicetel", rules.get("serviceTel").getAsString());
        return Reply.ok(d);
    }

    private Reply manualLogin(Account acc, JsonObject b) {
        String code = str(b, "manualcode");
        if (acc.manualCode == null || !acc.manualCode.equals(code)) {
            return Reply.fail("This code is not valid, please request a new one");
        }
        if (acc.manualTel == null) {
            return Reply.fail("We have not received your message yet, please try again shortly");
        }
        String tel = acc.manualTel;
        acc.manualCode = acc.manualTel = null;
        Rate rate = rateFor(tel);
        return login(acc, tel, rate == null ? "" : rate.pprefix, rate == null ? "" : rate.ncode);
    }

    /** Marks a self-verification code as texted from a phone; false if no account waits for it. */
    synchronized boolean smsReceived(String fromTel, String text) {
        Account acc = findManualCode(text == null ? "" : text.trim());
        if (acc == null) {
            return false;
        }
        acc.manualTel = digits(fromTel);
        return true;
    }

    synchronized String serverSmsCode(String authtel) {
        for (Account acc : byId.values()) {
            if (digits(authtel).equals(acc.pendingTel)) {
                return acc.serverSmsCode;
            }
        }
        return null;
    }

    private Account findManualCode(String code) {
        for (Account acc : byId.values()) {
            if (code.equals(acc.manualCode)) {
                return acc;
            }
        }
        return null;
    }

    /**
     * A phone already bound to another account logs into that account (logintype 1); otherwise the
     * phone is bound to the caller, the first binding paying bindCoins. A login issues a new token.
     */
    private Reply login(Account acc, String tel, String nprefix, String ncode) {
        Account owner = byTel.get(tel);
        int logintype = 0;
        if (owner != null && owner != acc) {
            acc = owner;
            logintype = 1;
        } else {
            acc.authtel = tel;
            acc.nprefix = nprefix == null ? "" : digits(nprefix);
            acc.ncode = ncode == null ? "" : ncode;
            acc.ntel = tel.startsWith(acc.nprefix) ? tel.substring(acc.nprefix.length()) : tel;
            byTel.put(tel, acc);
            if (!acc.bindRewarded) {
                acc.bindRewarded = true;
                acc.balance += rule("bindCoins");
            }
        }
        acc.token = newToken();
        return Reply.ok(tokenResult(acc, logintype));
    }

    private Map<String, Object> tokenResult(Account acc, int logintype) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("token", acc.token);
        d.put("logintype", logintype);
        d.put("ncode", acc.ncode);
        d.put("authtel", acc.authtel);
        return d;
    }

    private Map<String, Object> userInfo(Account acc) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("usercode", acc.usercode);
        d.put("balance", acc.balance);
        d.put("authtel", acc.authtel);
        d.put("nprefix", acc.nprefix);
        d.put("ncode", acc.ncode);
        d.put("ntel", acc.ntel);
        d.put("adabnormal", 0);
        d.put("adallowvpn", value.get("adallowvpn").getAsInt());
        d.put("admaxclick", rule("adMaxClick"));
        d.put("rewardadwait", rule("rewardAdWait"));
        return d;
    }

    // ---- invites ----

    private Reply inviteVerify(Account acc, JsonObject b) {
        Account inviter = byCode.get(str(b, "inputcode").trim().toUpperCase());
        if (inviter == null) {
            return Reply.fail("This invite code does not exist");
        }
        if (inviter == acc) {
            return Reply.fail("You cannot enter your own invite code");
        }
        if (acc.invitedBy != null) {
            return Reply.fail("You have already entered an invite code");
        }
        if (acc.userid.equals(inviter.invitedBy)) {
            return Reply.fail("This friend was invited by you");
        }
        acc.invitedBy = inviter.userid;
        acc.balance += rule("invitedCoins");
        return Reply.ok("Invite code accepted", null);
    }

    /** The caller's invitees, newest first, in pages after the row id given (0 = first page). */
    private Reply inviteList(Account acc, JsonObject b) {
        int after = num(b, "id");
        List<Account> invitees = new ArrayList<>();
        for (Account a : byId.values()) {
            if (acc.userid.equals(a.invitedBy) && (after == 0 || Integer.parseInt(a.userid) < after)) {
                invitees.add(a);
            }
        }
        Collections.reverse(invitees);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Account a : invitees.subList(0, Math.min(invitees.size(), rule("pageSize")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("tel", a.authtel.isEmpty() ? a.userid : a.authtel);
            row.put("status", a.inviteStatus());
            row.put("id", Integer.parseInt(a.userid));
            row.put("watched", a.watchCoins);
            row.put("earned", rule("inviteCoins"));
            rows.add(row);
        }
        return Reply.ok(Map.of("invitelist", rows));
    }

    private Reply inviteGain(Account acc, JsonObject b) {
        Account invitee = byId.get(String.valueOf(num(b, "id")));
        if (invitee == null || !acc.userid.equals(invitee.invitedBy)) {
            return Reply.fail("This invite was not found");
        }
        if (invitee.inviteStatus() == 0) {
            return Reply.fail("Your friend has not watched a video yet");
        }
        if (invitee.inviteStatus() == 2) {
            return Reply.fail("This reward was already claimed");
        }
        invitee.inviteClaimed = true;
        return Reply.ok(reward(acc, rule("inviteCoins")));
    }

    // ---- config, messages, feedback, rates ----

    Map<String, Object> sipConfig() {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("sipserverip", sip.get("sipserverip").getAsString());
        d.put("sipport", sip.get("sipport").getAsString());
        d.put("sipproto", sip.get("sipproto").getAsString());
        d.put("sipprotoaircall", sip.get("sipproto").getAsString());
        d.put("promomsg", sip.get("promomsg").getAsString());
        return d;
    }

    private JsonObject valueConfig() {
        JsonObject d = value.deepCopy();
        String game = d.get("h5gameurl").getAsString();
        d.addProperty("h5gameurl", game.startsWith("/") ? baseUrl + game : game);
        return d;
    }

    /** The first message of messages this account has not been given yet, "" when none is left. */
    private Reply message(Account acc, JsonObject b) {
        for (JsonElement e : messages) {
            JsonObject m = e.getAsJsonObject();
            if (acc.readMessages.add(m.get("id").getAsInt())) {
                return Reply.ok(Map.of("msgcontent", m.get("msgcontent").getAsString()));
            }
        }
        return Reply.ok(Map.of("msgcontent", ""));
    }

    private Reply feedback(Account acc, JsonObject b) {
        String msg = str(b, "msg").trim();
        String email = str(b, "fbemail").trim();
        if (msg.isEmpty()) {
            return Reply.fail("Please write your feedback");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Reply.fail("Please enter a valid e-mail address");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("userid", acc.userid);
        f.put("from", str(b, "from"));
        f.put("msg", msg);
        f.put("fbemail", email);
        feedback.add(f);
        return Reply.ok("Thank you for your feedback", null);
    }

    private Reply callRates(Account acc, JsonObject b) {
        String ncode = str(b, "ncode");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Rate r : rates) {
            if (r.ncode.equalsIgnoreCase(ncode)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("pname", r.pname);
                row.put("pprefix", r.pprefix);
                row.put("ncode", r.ncode);
                row.put("feerate1", r.feerate1);
                row.put("feerate2", r.feerate2);
                row.put("feerate3", r.feerate3);
                rows.add(row);
            }
        }
        return Reply.ok(Map.of("callratelist", rows));
    }

    /** The rate row with the longest prefix of the number, or null. */
    private Rate rateFor(String number) {
        Rate best = null;
        for (Rate r : rates) {
            if (number.startsWith(r.pprefix) && (best == null || r.pprefix.length() > best.pprefix.length())) {
                best = r;
            }
        }
        return best;
    }

    // ---- calls ----

    /**
     * Quotes a call: line 2 (advanced, prefix "00") costs feerate1, the normal line feerate2, in
     * coins per minute; userquota is the whole minutes the balance pays for. The quote opens the
     * call that /call/end charges. A quote within highfreqinterval seconds of the last charged call
     * is refused, as an invalid number is.
     */
    private Reply callLimit(Account acc, JsonObject b) {
        String destination = str(b, "destination");
        int line = num(b, "line");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("pwdvalid", 1);
        d.put("rpid", callerId(acc, num(b, "anonymous")));
        d.put("precode", 0);
        d.put("Premessage", "");
        d.put("lineprefix", "");
        d.put("feerate", 0);
        d.put("userquota", 0);
        if (!destination.matches("\\d{6,16}")) {
            d.put("precode", 1);
            d.put("Premessage", "The number " + destination + " is not valid");
            return Reply.ok(d);
        }
        if (System.currentTimeMillis() - acc.lastCallEnd < value.get("highfreqinterval").getAsInt() * 1000L) {
            d.put("precode", 1);
            d.put("Premessage", "You are calling too often, please wait a moment and try again");
            return Reply.ok(d);
        }
        Rate rate = rateFor(destination);
        int feerate = rate == null ? 0 : (line == 2 ? rate.feerate1 : rate.feerate2);
        d.put("lineprefix", rules.get(line == 2 ? "advancedLinePrefix" : "normalLinePrefix").getAsString());
        d.put("feerate", feerate);
        d.put("userquota", feerate <= 0 ? 0 : (int) Math.floor(acc.balance / feerate));
        acc.callRate = feerate;
        acc.callStart = feerate > 0 ? System.currentTimeMillis() : 0;
        return Reply.ok(d);
    }

    /** Caller id shown: 1 = the bound phone, 2 = an owned nice number, 0 or none = hidden. */
    private String callerId(Account acc, int anonymous) {
        if (anonymous == 1) {
            return acc.authtel;
        }
        if (anonymous == 2) {
            for (NiceTel t : niceTels) {
                if (ownedBy(t, acc)) {
                    return t.cli;
                }
            }
        }
        return "";
    }

    /** Charges the open call: whole minutes rounded up since its quote, times the quoted rate. */
    private Reply callEnd(Account acc, JsonObject b) {
        if (acc.callStart == 0) {
            return Reply.fail("No call to end");
        }
        long sec = (System.currentTimeMillis() - acc.callStart + 999) / 1000;
        int minutes = (int) Math.max(1, (sec + 59) / 60);
        int coins = minutes * acc.callRate;
        acc.balance = Math.max(0, acc.balance - coins);
        acc.callStart = 0;
        acc.lastCallEnd = System.currentTimeMillis();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("balance", acc.balance);
        d.put("minutes", minutes);
        d.put("coins", coins);
        return Reply.ok(d);
    }

    // ---- nice numbers ----

    private boolean ownedBy(NiceTel t, Account acc) {
        return acc.userid.equals(t.owner) && !t.expires.isBefore(LocalDate.now());
    }

    private Map<String, Object> niceRow(NiceTel t) {
        boolean owned = !t.owner.isEmpty() && !t.expires.isBefore(LocalDate.now());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("nicetelid", t.nicetelid);
        row.put("cli", t.cli);
        row.put("price", t.price);
        row.put("expiretime", owned ? t.expires.toString() : "");
        row.put("userid", owned ? t.owner : "");
        return row;
    }

    /** All numbers by id, in pages after the id given (0 = first page). */
    private Reply niceTelList(Account acc, JsonObject b) {
        int after = num(b, "nicetelid");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (NiceTel t : niceTels) {
            if (t.nicetelid > after && rows.size() < rule("pageSize")) {
                rows.add(niceRow(t));
            }
        }
        return Reply.ok(Map.of("nicetellist", rows));
    }

    private Reply niceTelMine(Account acc, JsonObject b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (NiceTel t : niceTels) {
            if (ownedBy(t, acc)) {
                rows.add(niceRow(t));
            }
        }
        return Reply.ok(Map.of("nicetelclilist", rows));
    }

    private Reply niceTelBuy(Account acc, JsonObject b) {
        int id = num(b, "nicetelid");
        NiceTel tel = niceTels.stream().filter(t -> t.nicetelid == id).findFirst().orElse(null);
        if (tel == null) {
            return Reply.fail("This number does not exist");
        }
        if (ownedBy(tel, acc)) {
            return Reply.fail("You already own this number");
        }
        if (!tel.owner.isEmpty() && !tel.expires.isBefore(LocalDate.now())) {
            return Reply.fail("This number is already taken");
        }
        if (acc.balance < tel.price) {
            return Reply.fail("Not enough coins: this number costs " + tel.price + " coins");
        }
        acc.balance -= tel.price;
        tel.owner = acc.userid;
        tel.expires = LocalDate.now().plusDays(rule("niceDays"));
        Map<String, Object> d = niceRow(tel);
        d.put("balance", acc.balance);
        return Reply.ok("You now own +" + tel.cli, d);
    }

    // ---- rewards ----

    /** Adds coins and answers a RewardResult. */
    private Map<String, Object> reward(Account acc, int coins) {
        acc.balance += coins;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("balance", acc.balance);
        d.put("addcoins", coins);
        d.put("backstatus", 1);
        return d;
    }

    /** Refuses rewards to a device on a VPN while adallowvpn is 0; null when allowed. */
    private Reply vpnRefusal(JsonObject b) {
        if (num(b, "usevpn") == 1 && value.get("adallowvpn").getAsInt() == 0) {
            return Reply.fail("Rewards are not available while a VPN is on");
        }
        return null;
    }

    /**
     * Rewarded videos: kind 0 (/ad/watch) up to rewardAdMax a day, kind 1 (/ad/watch1, "more
     * coins") once per spin used today, kind 2 (/ad/watch2, the game) up to gameChance a day.
     */
    private Reply watch(Account acc, JsonObject b, int kind) {
        Reply refusal = vpnRefusal(b);
        if (refusal != null) {
            return refusal;
        }
        acc.today();
        if (kind == 0 && acc.watches >= rule("rewardAdMax")) {
            return Reply.fail("No more reward videos today");
        }
        if (kind == 1 && acc.watch1 >= acc.spinsUsed) {
            return Reply.fail("Spin the wheel first");
        }
        if (kind == 2 && acc.watch2 >= rule("gameChance")) {
            return Reply.fail("No more game rewards today");
        }
        JsonArray range = rules.getAsJsonArray(kind == 0 ? "watchCoins" : kind == 1 ? "watch1Coins" : "watch2Coins");
        int min = range.get(0).getAsInt();
        int coins = min + random.nextInt(range.get(1).getAsInt() - min + 1);
        if (kind == 0) {
            acc.watches++;
        } else if (kind == 1) {
            acc.watch1++;
        } else {
            acc.watch2++;
        }
        acc.totalWatches++;
        acc.watchCoins += coins;
        return Reply.ok(reward(acc, coins));
    }

    /** Hourly sign-in: each hour of today up to the current one, once; a repeat answers -1. */
    private Reply sign(Account acc, JsonObject b) {
        Reply refusal = vpnRefusal(b);
        if (refusal != null) {
            return refusal;
        }
        int hour = num(b, "signhour");
        if (hour < 0 || hour > LocalTime.now().getHour()) {
            return Reply.fail("This hour cannot be signed yet");
        }
        if (!acc.today().signedHours.add(hour)) {
            return new Reply(-1, "You have already signed in this hour", null);
        }
        return Reply.ok(reward(acc, rule("signCoins")));
    }

    private Reply signList(Account acc, JsonObject b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int hour : new java.util.TreeSet<>(acc.today().signedHours)) {
            rows.add(Map.of("userid", acc.userid, "signhour", hour));
        }
        return Reply.ok(Map.of("signlist", rows));
    }

    private Map<String, Object> spinInfo(Account acc) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("total", rule("spinTotal"));
        d.put("remains", Math.max(0, rule("spinTotal") - acc.spinsUsed));
        d.put("earns", acc.spinEarns);
        d.put("adabnormal", 0);
        d.put("adallowvpn", value.get("adallowvpn").getAsInt());
        d.put("admaxclick", rule("adMaxClick"));
        d.put("rewardadmax", rule("rewardAdMax"));
        d.put("rewardadrm", Math.max(0, rule("rewardAdMax") - acc.watches));
        d.put("rewardadwait", rule("rewardAdWait"));
        d.put("closespin", 0);
        d.put("closerwdinst", 0);
        d.put("gamechance", Math.max(0, rule("gameChance") - acc.watch2));
        return d;
    }

    /** One spin of today's spinTotal: a slice drawn by weight gives its coins. */
    private Reply spinGain(Account acc, JsonObject b) {
        Reply refusal = vpnRefusal(b);
        if (refusal != null) {
            return refusal;
        }
        if (acc.today().spinsUsed >= rule("spinTotal")) {
            return Reply.fail("No spins left today");
        }
        int total = 0;
        for (int[] s : slices) {
            total += s[2];
        }
        int pick = random.nextInt(total);
        int[] slice = slices.get(0);
        for (int[] s : slices) {
            if ((pick -= s[2]) < 0) {
                slice = s;
                break;
            }
        }
        acc.spinsUsed++;
        acc.spinEarns += slice[1];
        acc.balance += slice[1];
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("addcoins", slice[1]);
        d.put("slicekey", slice[0]);
        d.put("balance", acc.balance);
        return Reply.ok(d);
    }

    private Reply spinCoin(Account acc, JsonObject b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int[] s : slices) {
            rows.add(Map.of("slicekey", s[0], "slicevalue", s[1]));
        }
        return Reply.ok(Map.of("spincoin", rows));
    }

    // ---- coin store ----

    private Reply productList(Account acc, JsonObject b) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] p : products) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productgpayid", p[0]);
            row.put("productname", p[1]);
            row.put("coins", Integer.parseInt(p[2]));
            row.put("addition", Integer.parseInt(p[3]));
            rows.add(row);
        }
        return Reply.ok(Map.of("productlist", rows));
    }

    /**
     * Credits a purchase once: Verifyed 1 grants coins + addition, 2 answers an unknown product, a
     * token already credited or one the billing service has no record of.
     */
    private Reply payOrder(Account acc, JsonObject b) {
        String token = str(b, "gpaytoken");
        String[] product = products.stream().filter(p -> p[0].equals(str(b, "productgpayid"))).findFirst().orElse(null);
        Map<String, Object> d;
        String message;
        if (product == null) {
            message = "Unknown product";
        } else if (usedPurchaseTokens.contains(token)) {
            message = "This purchase was already credited";
        } else if (token.isEmpty() || !purchaseCheck.test(token)) {
            message = "This purchase could not be verified";
        } else {
            usedPurchaseTokens.add(token);
            d = reward(acc, Integer.parseInt(product[2]) + Integer.parseInt(product[3]));
            d.put("Verifyed", 1);
            return Reply.ok("Coins added", d);
        }
        d = new LinkedHashMap<>();
        d.put("userid", acc.userid);
        d.put("balance", acc.balance);
        d.put("addcoins", 0);
        d.put("backstatus", 0);
        d.put("Verifyed", 2);
        return Reply.ok(message, d);
    }

    // ---- helpers ----

    private int rule(String name) {
        return rules.get(name).getAsInt();
    }

    private String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    private String newUserCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(letters.charAt(random.nextInt(letters.length())));
            }
            code = sb.toString();
        } while (byCode.containsKey(code));
        return code;
    }

    static String str(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject b, String name) {
        JsonElement e = b.get(name);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }
}
