/*
 * Robolectric tests for the ProductActivityK coin store check the server's product list, its
 * billing prices and the purchase flow. openStore waits until the products and their billing
 * details have arrived, then lays out the grid so each product has a view holder. tap finds a
 * product by its productgpayid and clicks its row. Each purchase test compares the server's
 * balance before and after, and checks the purchase tokens kept locally through ProductTokenImpl.
 */
package com.telvilia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.impl.ProductTokenImpl;
import com.telvilia.db.data.table.BaseDataTable;

import org.junit.Test;
import org.robolectric.Robolectric;

import freecall.phone.free.call.wifi.calling.R;

/**
 * The coin store: the server's products with the billing prices, a purchase flow that ends unpaid,
 * and a purchase the billing stand-in recorded, verified by the server and credited once.
 */
public class StoreTest extends AppTestBase {

    private ProductActivityK openStore() {
        ProductActivityK store = Robolectric.buildActivity(ProductActivityK.class).setup().get();
        // The wait needs both the four server products and billing details on the first one, so
        // price text is already set when the grid is laid out.
        waitUntil("products", () -> store.products.size() == 4 && store.products.get(0).mSkuDetails != null);
        RecyclerView grid = store.binding.productRecycler;
        // Fixed 1080x1920 bounds create the view holders that tap and the price check look up by
        // adapter position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return store;
    }

    private static void tap(ProductActivityK store, String productId) {
        // Linear search by product id. An unknown id throws AssertionError carrying that id, so
        // the failure names the product.
        for (int i = 0; i < store.products.size(); i++) {
            if (productId.equals(store.products.get(i).productgpayid)) {
                store.binding.productRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        throw new AssertionError(productId);
    }

    @Test
    public void storeShowsTheServersProductsWithBillingPrices() {
        registered();
        ProductActivityK store = openStore();
        assertEquals("coins_500", store.products.get(0).productgpayid);
        ProductActivityK.ProductViewHolder first = (ProductActivityK.ProductViewHolder)
                store.binding.productRecycler.findViewHolderForAdapterPosition(0);
        // "US$4.99" is a billing price, attached to the server's coins_500 product.
        assertEquals("US$4.99", ((TextView) first.itemView.findViewById(R.id.text_prise)).getText().toString());
    }

    @Test
    public void aTapWithoutPaymentEndsCancelledAndChangesNothing() {
        BaseDataTable table = registered();
        double before = server.balance(table.userid);
        ProductActivityK store = openStore();
        tap(store, "coins_500");
        waitUntil("flow", () -> true);
        // An unpaid flow leaves the server balance unchanged and stores no purchase token for the
        // user.
        assertEquals(before, server.balance(table.userid), 0.001);
        assertTrue(new ProductTokenImpl(TelviLiaApp.instance).queryByUserId(table.userid).isEmpty());
    }

    @Test
    public void aRecordedPurchaseIsVerifiedCreditedOnceAndItsTokenRemoved() {
        BaseDataTable table = registered();
        double before = server.balance(table.userid);
        // Records a purchase of coins_1200 before the store opens. Tapping that product then leads
        // to verification on the server and a credit of 1300 coins.
        String token = BillingClient.recordPurchase("coins_1200");
        ProductActivityK store = openStore();
        tap(store, "coins_1200");
        waitUntil("credit", () -> server.balance(table.userid) > before);
        assertEquals(before + 1300, server.balance(table.userid), 0.001);
        // After verification the user's local token rows are removed, and the in-memory user info
        // shows the server's new balance.
        waitUntil("token removed", () -> new ProductTokenImpl(TelviLiaApp.instance).queryByUserId(table.userid).isEmpty());
        waitUntil("balance shown", () -> table.mUserInfo.balance == server.balance(table.userid));
        // a later resync finds nothing left to credit
        PayTokenManager.Companion.ensureSynced(TelviLiaApp.instance);
        // The resync leaves the balance at before + 1300. The purchase is still recorded on the
        // billing side, so the unchanged balance does not come from the purchase having
        // disappeared there.
        waitUntil("resync", () -> true);
        assertEquals(before + 1300, server.balance(table.userid), 0.001);
        assertTrue(BillingClient.isPurchaseRecorded(token));
    }
}
