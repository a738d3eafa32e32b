/*
 * Stand-in for the app's backend: one account as the backend stand-in keeps it (in memory only).
 */
package backend;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One user of the backend stand-in. The daily counters belong to {@link #day} and are cleared by
 * {@link #today()} when the date changes.
 */
final class Account {
    final String userid;
    final String usercode;
    final String clientsign;
    String token;
    double balance;
    /** Bound phone as country code + number without "+", "" while none is bound. */
    String authtel = "";
    String nprefix = "";
    String ncode = "";
    String ntel = "";
    boolean bindRewarded;
    String referrer;

    LocalDate day = LocalDate.now();
    int spinsUsed;
    int spinEarns;
    int watches;
    int watch1;
    int watch2;
    int smsRequests;
    final Set<Integer> signedHours = new HashSet<>();

    /** Userid of the account whose invite code this one entered, null while none. */
    String invitedBy;
    boolean inviteClaimed;
    /** Rewarded videos ever watched and the coins they gave, shown in the inviter's list. */
    int totalWatches;
    int watchCoins;

    final Set<Integer> readMessages = new HashSet<>();
    /** /ad/operate reports by "placeId/adtype". */
    final Map<String, Integer> adOperations = new HashMap<>();

    /** The call opened by the last /call/limit: rate in coins per minute and its start, 0 if none. */
    int callRate;
    long callStart;
    /** When /call/end last charged a call, 0 if never. */
    long lastCallEnd;

    /** Phone verification started by /user/smsreqlimit, with the code the server "sent". */
    String pendingTel;
    String pendingNcode;
    String serverSmsCode;
    long pendingAt;

    /** Self verification: the code issued by /user/manualcode and the phone it was texted from. */
    String manualCode;
    String manualTel;

    Account(String userid, String usercode, String clientsign) {
        this.userid = userid;
        this.usercode = usercode;
        this.clientsign = clientsign;
    }

    /**
     * Starts a new day's counters when the date has changed since the last use.
     */
    Account today() {
        LocalDate now = LocalDate.now();
        if (!now.equals(day)) {
            day = now;
            spinsUsed = spinEarns = watches = watch1 = watch2 = smsRequests = 0;
            signedHours.clear();
        }
        return this;
    }

    /**
     * Invite row status as the inviter's list shows it: 0 until this account watched a rewarded
     * video, then 1 (ready to claim), 2 once the inviter claimed it.
     */
    int inviteStatus() {
        return inviteClaimed ? 2 : (totalWatches > 0 ? 1 : 0);
    }
}
