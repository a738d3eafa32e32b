/*
 * Sells one-time in-app products through a Play Billing client for one user id, and consumes them
 * once bought. A product list from "/pay/product" is cached in a local table and matched against
 * store ProductDetails by productgpayid. The cached list is matched as well, so a caller's
 * listener can be answered from both sources, always on the UI thread. Billing work is queued as
 * BillingTask objects in pendingCallbacks and runs once the shared client is ready. Every
 * successful delivery of that queue also queries owned purchases, whose tokens are stored after
 * consumption, and the manager re-posts itself to poll every five minutes until a query finds
 * nothing and keepAlive is false.
 */
package com.telvilia.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.impl.ProductResultImpl;
import com.telvilia.db.data.table.ProductTokenTable;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.reflect.TypeToken;

import freecall.phone.free.call.wifi.calling.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiCallback;
import unnamed.ApiResult;
import unnamed.BillingTask;
import unnamed.ThreadUtils;
import unnamed.SkuItem;
import unnamed.UserAccountService;

public final class PayManager implements
    PurchasesUpdatedListener,
    Runnable,
    BillingClientStateListener,
    PurchasesResponseListener {

    /**
     * Shared, stateless entry point; getOrCreate keeps the current manager in the app's object
     * cache.
     */
    public static final PayManagerFactory factory = new PayManagerFactory();

    /**
     * Application context taken from whatever context the constructor receives, so a long-lived
     * manager holds no Activity.
     */
    public final Context appContext;
    /**
     * Owner written into every stored purchase token, and the key the factory compares to decide
     * reuse.
     */
    public final String uid;
    /**
     * Built lazily by connectAndRun and set back to null by disconnectIfIdle, which is why each
     * use re-reads and null-checks it.
     */
    public BillingClient billingClient;
    /**
     * When true, disconnectIfIdle leaves the connection open; it starts false and only
     * setKeepAlive changes it.
     */
    public final AtomicBoolean keepAlive;
    /**
     * Set before startConnection(this) and cleared in onBillingSetupFinished, so a second attempt
     * is never started while one is pending.
     */
    public final AtomicBoolean connecting;
    /**
     * Tasks waiting for a ready client; connectAndRun appends and deliverPendingCallbacks empties
     * the list after each delivery.
     */
    public final ArrayList<BillingTask> pendingCallbacks;

    /**
     * Receives the queryPurchasesAsync issued after a successful delivery. Any poll already posted
     * is removed first, so at most one delayed run of this is pending. A successful empty list
     * means nothing is left to consume: the connection is closed if idle and no further poll is
     * scheduled.
     */
    @Override
    public void onQueryPurchasesResponse(
        BillingResult billingResult,
        List<Purchase> result
    ) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(result, "result");
        ThreadUtils.Companion threadUtils = ThreadUtils.Companion;
        threadUtils.removeCallbacks(this);

        if (billingResult.getResponseCode() == 0) {
            if (result.isEmpty()) {
                // The close is posted to the UI thread, where connectAndRun and the queued tasks
                // also run.
                threadUtils.runOnUiThread(() -> {
                    Intrinsics.checkNotNullParameter(this, "this$0");
                    disconnectIfIdle();
                });

                return;
            }

            // A non-zero getResponseCode() skips this and still re-posts. 1000 * 60 * 5 = 300000 ms,
            // so polling keeps going.
            for (Purchase purchase : result) {
                handlePurchase(purchase);
            }
        }

        // queue next inspection
        threadUtils.postDelayed(this, 1000 * 60 * 5);
    }

    /**
     * purchases may be null. Results whose getResponseCode() is non-zero are ignored.
     */
    @Override
    public void onPurchasesUpdated(
        BillingResult billingResult,
        List<Purchase> purchases
    ) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        if (billingResult.getResponseCode() == 0) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }
        }
    }

    /**
     * Clear connecting before the tasks run, so a task that calls connectAndRun can start a new
     * attempt. billingResult.getDebugMessage() becomes the failure message.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        connecting.set(false);
        deliverPendingCallbacks(
            billingResult.getResponseCode() == 0,
            billingResult.getDebugMessage()
        );
    }

    /**
     * Left empty; nothing reconnects here. Because connecting is already false by then, the next
     * connectAndRun sees isReady() false and starts a new attempt.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Asks the server for products under the data key "productlist". On failure, the listener gets
     * the server's ApiResult with a null list. On success, the list goes to the store query, and a
     * background task replaces the local cache with it through truncateAndInsert.
     */
    private final void updateProducts(final ApiCallback<List<ProductResult>> listener) {
        UserAccountService.request(
            appContext,
            "/pay/product",
            new ApiCallback<List<ProductResult>>() {
                @Override
                public Type getType() {
                    // A parameterized Gson type, so each element is parsed as ProductResult and
                    // not as a generic map.
                    Type type = TypeToken.getParameterized(
                        List.class,
                        ProductResult.class
                    ).getType();
                    Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                    return type;
                }

                @Override
                public String getDataKey() {
                    return "productlist";
                }

                @Override
                public void onResult(
                    Context context,
                    ApiResult result,
                    List<ProductResult> list
                ) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (!result.isSuccess()) {
                        postFailure(listener, result);
                        return;
                    }

                    // A successful result is taken to carry a list; a null one throws here, before
                    // the store query or the cache write.
                    Intrinsics.checkNotNull(list);
                    queryProductDetails(list, listener);

                    ThreadUtils.Companion threadUtils = ThreadUtils.Companion;
                    threadUtils.runInBackground(() -> new ProductResultImpl(appContext)
                        .truncateAndInsert(list)
                    );
                }
            }
        );
    }

    /**
     * Gives the listener the server's ApiResult and a null list on the UI thread. postProductList
     * uses the same shape for its failures.
     */
    public final void postFailure(
        final ApiCallback<List<ProductResult>> listener,
        final ApiResult result
    ) {
        ThreadUtils.Companion.runOnUiThread(() -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(result, "$result");
            listener.onResult(appContext, result, null);
        });
    }

    /**
     * A null list means failure, and a new ApiResult carries message. Otherwise the list goes out
     * with a null ApiResult, even when empty. For example, if none of three server products exist
     * in the store, the listener receives an empty list, not an error.
     */
    public final void postProductList(
        final ApiCallback<List<ProductResult>> listener,
        final List<ProductResult> list,
        final String message
    ) {
        ThreadUtils.Companion.runOnUiThread(() -> {
            Intrinsics.checkNotNullParameter(listener, "$listener");
            Intrinsics.checkNotNullParameter(this, "this$0");

            if (list == null) {
                ApiResult result = new ApiResult();
                result.setMessage(message);
                listener.onResult(appContext, result, null);
            } else {
                listener.onResult(appContext, null, list);
            }
        });
    }

    /**
     * Turns each server product into an "inapp" query entry, then queues a BillingTask so the
     * store query runs once the client is connected. Items the store knows receive their details
     * and are passed on in server order. Ids the store does not return are dropped.
     */
    public final void queryProductDetails(
        final List<ProductResult> products,
        final ApiCallback<List<ProductResult>> listener
    ) {
        ThreadUtils.Companion.runOnUiThread(() -> {
            Intrinsics.checkNotNullParameter(products, "$list");
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(listener, "$listener");

            List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
            for (ProductResult pr : products) {
                QueryProductDetailsParams.Product p = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(pr.productgpayid)
                    .setProductType("inapp")
                    .build();
                Intrinsics.checkNotNullExpressionValue(p, "build(...)");
                skuList.add(p);
            }

            connectAndRun(new BillingTask(false, true, null, 4, null) {
                @Override
                public void run() {
                    // When the client is missing or isReady() is false, the listener still gets
                    // getErrorMessage() rather than waiting forever.
                    if (billingClient != null
                        && billingClient.isReady()
                    ) {
                        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                            .setProductList(skuList)
                            .build();
                        Intrinsics.checkNotNullExpressionValue(params, "build(...)");

                        if (billingClient != null) {
                            billingClient.queryProductDetailsAsync(
                                params,
                                (
                                    br,
                                    details
                                ) -> {
                                    Intrinsics.checkNotNullParameter(products, "$list");
                                    Intrinsics.checkNotNullParameter(this, "this$0");
                                    Intrinsics.checkNotNullParameter(listener, "$listener");
                                    Intrinsics.checkNotNullParameter(br, "billingResult");

                                    if (br.getResponseCode() == 0) {
                                        if (details == null
                                            || details.isEmpty()
                                        ) {
                                            postProductList(
                                                listener,
                                                null,
                                                appContext.getString(
                                                    R.string.tips_no_product
                                                )
                                            );
                                        } else {
                                            // Indexes store details by product id, so each server
                                            // item is a single lookup; a repeated id keeps the
                                            // last entry.
                                            Map<String, ProductDetails> local = new ArrayMap<>();
                                            for (ProductDetails item : details) {
                                                String id = item.getProductId();
                                                Intrinsics.checkNotNullExpressionValue(id, "getProductId(...)");
                                                local.put(id, item);
                                            }

                                            List<ProductResult> result = new ArrayList<>();
                                            // Example: server order A, B, C with store details for
                                            // C and A gives the result A, C.
                                            for (ProductResult item : products) {
                                                ProductDetails detail = local.get(item.productgpayid);

                                                if (detail != null) {
                                                    // The item is changed in place, so the caller's
                                                    // ProductResult objects also carry the details
                                                    // afterward.
                                                    item.mSkuDetails = (SkuItem) detail;
                                                    result.add(item);
                                                }
                                            }
                                            postProductList(listener, result, null);
                                        }
                                    } else {
                                        // A non-zero store response turns into a failure whose
                                        // message is the store's debug text.
                                        postProductList(listener, null, br.getDebugMessage());
                                    }
                                }
                            );
                        }
                    } else {
                        postProductList(listener, null, getErrorMessage());
                    }
                }
            });
        });
    }

    /**
     * Answers the listener from two sources: the cached table, read in the background, and the
     * server request started at once. The listener can therefore be called once or twice, in
     * either order.
     */
    public final void loadProducts(ApiCallback<List<ProductResult>> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");

        ThreadUtils.Companion.runInBackground(() -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(listener, "$listener");

            List<ProductResult> products =
                new ProductResultImpl(appContext)
                    .find();
            // With an empty cache, only the server path reports.
            if (products.isEmpty()) return;
            queryProductDetails(products, listener);
        });

        updateProducts(listener);
    }

    /**
     * Only purchases whose getPurchaseState() is 1 go on. Without a client, the purchase is
     * skipped and only the next query brings it back.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != 1) return;

        if (billingClient != null) {
            // Consuming the purchase lets the same one-time product be bought again.
            ConsumeParams params = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
            Intrinsics.checkNotNullExpressionValue(params, "build(...)");

            if (billingClient != null) billingClient.consumeAsync(
                params,
                (result, outToken) -> {
                    Intrinsics.checkNotNullParameter(purchase, "$purchase");
                    Intrinsics.checkNotNullParameter(result, "result");
                    Intrinsics.checkNotNullParameter(outToken, "<anonymous parameter 1>");
                    Intrinsics.checkNotNullParameter(this, "this$0");

                    // The token row is saved only when this call reports getResponseCode() == 0.
                    // Otherwise nothing is recorded for this purchase.
                    if (result.getResponseCode() == 0) {
                        // The token is stored under this manager's uid.
                        PayTokenManager.Companion.storeToken(
                            appContext,
                            new ProductTokenTable(uid, purchase)
                        );
                    }
                }
            );
        }
    }

    /**
     * No billing client is created here; the first connectAndRun builds it.
     */
    public PayManager(Context context, String id) {
        uid = id;

        Context ctxApp = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(ctxApp, "getApplicationContext(...)");

        this.appContext = ctxApp;
        this.keepAlive = new AtomicBoolean(false);
        this.connecting = new AtomicBoolean(false);
        this.pendingCallbacks = new ArrayList<>();
    }

    public final void setKeepAlive(boolean alive) {
        this.keepAlive.set(alive);
    }

    /**
     * Reconnects without queueing a task. This is also the body of the run posted by
     * onQueryPurchasesResponse.
     */
    public final void retryConnection() {
        connectAndRun(null);
    }

    /**
     * Clears keepAlive first, so the following disconnectIfIdle always ends the connection. The
     * factory calls this when a different uid replaces the cached manager.
     */
    public final void resetConnection() {
        setKeepAlive(false);
        disconnectIfIdle();
    }

    public final void disconnectIfIdle() {
        if (this.keepAlive.get()) return;

        BillingClient client = this.billingClient;
        if (client != null) {
            if (client.isReady()) {
                client.endConnection();
            }
            // The field is nulled even when isReady() was false, so the next connectAndRun builds a
            // fresh client. Queued tasks stay in the list.
            this.billingClient = null;
        }
    }

    /**
     * On success, every queued task executes. On failure, only tasks whose shouldRunOnFailure() is
     * true run, after receiving message. Example: with one of two tasks willing to run on failure,
     * one executes and the other is discarded. The queue is cleared either way.
     */
    public final void deliverPendingCallbacks(
        boolean connected,
        String message
    ) {
        for (BillingTask item : this.pendingCallbacks) {
            if (connected) {
                item.execute();
            } else if (item.shouldRunOnFailure()) {
                item.setErrorMessage(message);
                item.execute();
            }
        }

        this.pendingCallbacks.clear();

        // The purchases answer arrives in onQueryPurchasesResponse, which drives consumption and
        // the five-minute polling.
        if (connected) {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build();
            Intrinsics.checkNotNullExpressionValue(params, "build(...)");

            if (this.billingClient != null) this.billingClient.queryPurchasesAsync(
                params,
                this
            );
        }
    }

    /**
     * A null cb queues nothing. The client is built lazily with this as its listener. When
     * isReady() is true the queue runs at once; otherwise a single attempt starts and its outcome
     * arrives in onBillingSetupFinished. Calls made during that attempt only add to the queue.
     */
    public final void connectAndRun(BillingTask cb) {
        if (cb != null) this.pendingCallbacks.add(cb);
        if (this.billingClient == null) {
            // setListener(this) routes purchases completed through launchBillingFlow to
            // onPurchasesUpdated.
            this.billingClient = BillingClient.newBuilder(this.appContext)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        }

        // Read back into a local, so the checks below all act on one client object.
        BillingClient client = this.billingClient;
        if (client != null) {
            if (client.isReady()) {
                deliverPendingCallbacks(true, null);
            } else if (!this.connecting.get()) {
                this.connecting.set(true);
                client.startConnection(this);
            }
        }
    }

    /**
     * Opens the store's purchase screen for one product on activity. The outcome does not come
     * back here; it arrives in onPurchasesUpdated.
     */
    public final void launchBillingFlow(
        final Activity activity,
        final ProductDetails skuDetails
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");

        // If the client is gone or isReady() is false, the task does nothing and no error reaches
        // the caller.
        connectAndRun(new BillingTask(false, false, null, 7, null) {
            @Override
            public void run() {
                ProductDetails details = skuDetails;
                BillingClient client = billingClient;
                Activity hostActivity = activity;
                if (client == null) return;

                if (client.isReady()) {
                    ProductDetailsParams param = ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build();
                    Intrinsics.checkNotNullExpressionValue(param, "build(...)");

                    // The flow is built for exactly one product.
                    BillingFlowParams params = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(param))
                        .build();
                    Intrinsics.checkNotNullExpressionValue(params, "build(...)");

                    client.launchBillingFlow(hostActivity, params);
                }
            }
        });
    }

    /**
     * Posted by onQueryPurchasesResponse every 300000 ms. Each run reconnects, and a successful
     * delivery queries purchases again.
     */
    @Override
    public void run() {
        retryConnection();
    }

    /**
     * Keeps no state of its own; the instance lives in TelviLiaApp's object cache, looked up by
     * PayManager.class.
     */
    public static final class PayManagerFactory {

        /**
         * The cached instance is reused only when Intrinsics.areEqual(id, exist.uid) holds. Otherwise its
         * connection is closed and a new instance replaces it in the cache, so a different uid
         * never shares a client.
         */
        public final PayManager getOrCreate(
            Context context,
            String id
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(id, "uid");

            TelviLiaApp app = TelviLiaApp.getInstance(context);
            Object obj = app.getCachedObject(PayManager.class);

            // Anything else found under that key is treated as if no manager were cached.
            PayManager exist = obj instanceof PayManager
                ? (PayManager) obj : null;
            if (exist != null) {
                if (Intrinsics.areEqual(id, exist.uid)) return exist;
                exist.resetConnection();
            }

            PayManager manager = new PayManager(context, id);
            app.cacheObject(manager);
            return manager;
        }
    }
}
