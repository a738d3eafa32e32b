/*
 * Robolectric tests for the drawer's call-rate screen and the nice-number screens run against the
 * base class's test server. The server's per-path request counts and per-user balances are read to
 * check what the app sent. The helpers lay out lists on tall bounds so rows exist, tap after a
 * second of looper time, and read text. niceList and row open the nice-number list once its first
 * page has arrived and reach its laid-out rows by position.
 */
package com.telvilia.ui.nice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.telvilia.AppTestBase;
import com.telvilia.databinding.ActivityNiceTelListBinding;
import com.telvilia.databinding.ViewCallRateItemBinding;
import com.telvilia.databinding.ViewNiceTelItemBinding;
import com.telvilia.db.data.table.BaseDataTable;
import com.telvilia.ui.call.CallRateActivity;
import com.telvilia.ui.call.CallRateDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import freecall.phone.free.call.wifi.calling.R;

/**
 * The drawer's call rates per country, and the nice numbers: paging the server's list, buying one
 * with enough coins and being refused without.
 */
public class RatesAndNiceTest extends AppTestBase {

    private static void layout(View v) {
        v.measure(0, 0);
        // The tall 1080x4000 bounds give list rows real views, so getChildAt and
        // findViewHolderForAdapterPosition can reach them.
        v.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void choosingACountryShowsItsRatesFromTheServer() {
        registered();
        CallRateActivity screen = Robolectric.buildActivity(CallRateActivity.class).setup().visible().get();
        // Filters the countries to "United Kingdom". Tapping the row at adapter position 1 opens
        // the screen's CallRateDialog.
        screen.searchFrom("United Kingdom");
        RecyclerView countries = screen.findViewById(R.id.rv_pick);
        layout(countries);
        click(countries.findViewHolderForAdapterPosition(1).itemView);
        CallRateDialog dialog = screen.getRateDialog();
        assertTrue(dialog.isShowing());
        // The rates come from the server. The second row, child 1, is the mobile entry with prefix
        // +447 at "15/min".
        waitUntil("rates", () -> dialog.rates.size() == 2);
        layout(dialog.getBinding().rateRecycler);
        ViewCallRateItemBinding mobile = ViewCallRateItemBinding.bind(dialog.getBinding().rateRecycler.getChildAt(1));
        assertEquals("United Kingdom Mobile", text(mobile.tvName));
        assertEquals("+447", text(mobile.tvCode));
        assertEquals("15/min", text(mobile.tvRate));
    }

    private static NiceTelListActivity niceList() {
        NiceTelListActivity list = Robolectric.buildActivity(NiceTelListActivity.class).setup().visible().get();
        RecyclerView recycler = list.getBinding().recycler;
        // Layout waits for the first page, because laying out an empty list would create no rows
        // to read.
        waitUntil("first page", () -> recycler.getAdapter().getItemCount() > 0);
        layout(recycler);
        return list;
    }

    private static ViewNiceTelItemBinding row(NiceTelListActivity list, int position) {
        return ViewNiceTelItemBinding.bind(list.getBinding().recycler.getChildAt(position));
    }

    @Test
    public void theNiceListPagesThroughTheServersNumbers() {
        registered();
        // Counting from this baseline makes the request checks hold whatever earlier tests sent to
        // the same path.
        int before = server.requests("/call/nicetellist");
        NiceTelListActivity list = niceList();
        ActivityNiceTelListBinding b = list.getBinding();
        assertEquals(12, b.recycler.getAdapter().getItemCount());
        assertEquals("12025550100", text(row(list, 0).telText));
        // Row 0's price "100" is what the buying test pays with the account's whole balance.
        assertEquals("100", text(row(list, 0).priseText));
        // the next page, keyed by the last number, is empty: nothing is repeated
        b.refresh.autoLoadMore();
        // before + 2 covers the first-page request and the load-more request. The three seconds
        // then let the load-more finish, and the count stays 12 because the next page added
        // nothing.
        waitUntil("next page", () -> server.requests("/call/nicetellist") == before + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(12, b.recycler.getAdapter().getItemCount());
    }

    @Test
    public void loadingMoreAfterAFailedFirstPageFinishes() {
        BaseDataTable table = registered();
        // Replacing the session's token makes the server refuse the first page. The test then
        // waits for that refused request and gives it two seconds to settle.
        table.token = "expired";
        int before = server.requests("/call/nicetellist");
        NiceTelListActivity list = Robolectric.buildActivity(NiceTelListActivity.class).setup().visible().get();
        ActivityNiceTelListBinding b = list.getBinding();
        waitUntil("first page refused", () -> server.requests("/call/nicetellist") == before + 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        b.refresh.autoLoadMore();
        waitUntil("load-more refused", () -> server.requests("/call/nicetellist") == before + 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the refused load-more, the refresh layout returns to RefreshState.None instead of
        // staying in a loading state.
        assertEquals(RefreshState.None, b.refresh.getState());
    }

    @Test
    public void buyingNeedsEnoughCoinsAndABoughtNumberIsMine() {
        BaseDataTable table = registered();
        NiceTelListActivity list = niceList();
        // number 5 costs 800 of the new account's 100 coins
        click(row(list, 4).buyButton);
        // The server's balance stays at 100 and the buy button stays visible, so a refused
        // purchase charges nothing.
        waitUntil("refusal", () -> "Not enough coins: this number costs 800 coins".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, server.balance(table.userid), 0.001);
        assertEquals(View.VISIBLE, row(list, 4).buyButton.getVisibility());

        click(row(list, 0).buyButton);
        // Row 0 costs 100, which matches the 100-coin balance, so buying it leaves 100 - 100 = 0.
        waitUntil("bought", () -> server.balance(table.userid) == 0);
        layout(list.getBinding().recycler);
        // After a new layout, row 0 shows the buyer's userid and hides its buy button.
        assertEquals(table.userid, text(row(list, 0).buyText));
        assertEquals(View.GONE, row(list, 0).buyButton.getVisibility());

        click(list.getBinding().textSet);
        // textSet opens NiceTelMineActivity, which lists only the one bought number, the same cli
        // as row 0.
        Intent mine = shadowOf(list).getNextStartedActivity();
        NiceTelMineActivity screen = Robolectric.buildActivity(NiceTelMineActivity.class, mine).setup().get();
        waitUntil("mine", () -> screen.items.size() == 1);
        assertEquals("12025550100", screen.items.get(0).cli);
    }
}
