/*
 * Drives the invite screens under Robolectric and checks their effect through the server field and
 * post helper inherited from AppTestBase. One test types a friend's code and waits for the credit;
 * the other has a friend enter this account's code and watch a video, then claims that invite from
 * the list and checks that only the first claim pays.
 */
package com.telvilia.ui.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.JsonObject;
import com.telvilia.AppTestBase;
import com.telvilia.db.data.table.BaseDataTable;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Invites: entering a friend's code, and claiming a friend from the invite list.
 */
public class InviteTest extends AppTestBase {

    /**
     * Posts to /user/account as the session's user, with its userid and token, and takes
     * data.usercode from the reply.
     */
    private static String usercode(JsonObject session) {
        return post("/user/account", "{}", session.get("userid").getAsString(), session.get("token").getAsString())
                .getAsJsonObject("data").get("usercode").getAsString();
    }

    @Test
    public void enteringAFriendsCodeCreditsTheAccount() {
        BaseDataTable table = registered();
        double before = server.balance(table.userid);
        String code = usercode(friend());
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        screen.getBinding().edit.setText(code);
        screen.getBinding().btnInput.performClick();
        waitUntil("credit", () -> server.balance(table.userid) > before);
        waitUntil("balance shown", () -> table.mUserInfo.balance == server.balance(table.userid));
    }

    @Test
    public void theInviteListShowsAFriendAndItsRewardIsClaimedOnce() {
        BaseDataTable table = registered();
        String myCode = usercode(sessionOf(table));
        JsonObject friend = friend();
        String fid = friend.get("userid").getAsString();
        String ftoken = friend.get("token").getAsString();
        // The friend, under its own session, enters this account's code, which is placed inside a
        // JSON string literal by concatenation.
        post("/invite/verifycode", "{\"inputcode\":\"" + myCode + "\"}", fid, ftoken);
        // the friend watches a rewarded video, which makes the invite claimable
        post("/ad/watch", "{\"usevpn\":0,\"oprtime\":1}", fid, ftoken);

        InviteListActivity list = Robolectric.buildActivity(InviteListActivity.class).setup().get();
        waitUntil("list", () -> list.invites.size() == 1);
        double before = server.balance(table.userid);
        // Measuring with a zero spec (unspecified mode) and laying out at a fixed screen size
        // makes the recycler bind its first row; without it findViewHolderForAdapterPosition(0)
        // would return null.
        list.getBinding().recycler.measure(0, 0);
        list.getBinding().recycler.layout(0, 0, 1080, 1920);
        InviteListActivity.InviteViewHolder holder =
                (InviteListActivity.InviteViewHolder) list.getBinding().recycler.findViewHolderForAdapterPosition(0);
        holder.binding.btnGain.performClick();
        // Waits until the first invite's status reads 2, the value this test treats as claimed.
        waitUntil("claimed", () -> list.invites.get(0).status == 2);
        double after = server.balance(table.userid);
        assertEquals(before + 100, after, 0.001);
        // A second tap on the same row must leave the balance unchanged and the button disabled.
        holder.binding.btnGain.performClick();
        waitUntil("settled", () -> true);
        assertEquals(after, server.balance(table.userid), 0.001);
        assertFalse(holder.binding.btnGain.isEnabled());
    }

    /**
     * Builds the same userid/token shape that friend() returns, so usercode can read this
     * account's own code.
     */
    private static JsonObject sessionOf(BaseDataTable table) {
        JsonObject session = new JsonObject();
        session.addProperty("userid", table.userid);
        session.addProperty("token", table.token);
        return session;
    }
}
