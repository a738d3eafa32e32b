// Play Billing stand-in: BillingClient, with the test hooks.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import unnamed.SkuItem;

/**
 * Stand-in for Play Billing's client (BillingClient). It answers unpaid: the connection is OK,
 * product details come from the price list {@value #PRICE_LIST} (product id = formatted price),
 * nothing is owned and a purchase flow ends as cancelled by the user. Only a test's own call,
 * {@link #recordPurchase(String)}, makes a purchase: the next purchase flow for that product and
 * every purchase query report it until it is consumed. Every answer is posted to the main looper.
 */
public final class BillingClient {
    /** The price list, relative to the project directory (the working directory of runs and tests). */
    public static final String PRICE_LIST = "stubs/billing-prices.properties";

    /** Purchases recorded by tests and not consumed yet, by token. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    /** Tokens of every purchase recorded by tests, consumed or not. */
    private static final Set<String> recorded = new HashSet<>();
    private static Properties prices;

    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;
    private boolean ended;

    /**
     * Stand-in for BillingClient.BillingResponseCode.
     */
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    private BillingClient(PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /**
     * Test hook: records a purchase of a product of the price list, as if the user had paid, and
     * returns its token.
     */
    public static synchronized String recordPurchase(String productId) {
        if (!loadPrices().containsKey(productId)) {
            throw new IllegalArgumentException("not in " + PRICE_LIST + ": " + productId);
        }
        String token = "test-purchase-" + UUID.randomUUID();
        owned.put(token, new Purchase(token, productId));
        recorded.add(token);
        return token;
    }

    /**
     * True for any purchase a test recorded, consumed or not (the server stand-in's token check).
     */
    public static synchronized boolean isPurchaseRecorded(String purchaseToken) {
        return recorded.contains(purchaseToken);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * A purchase a test recorded and not consumed yet is consumed; any other token is not owned.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.purchaseToken;
        post(() -> {
            if (!ready) {
                listener.onConsumeResponse(disconnected(), token);
                return;
            }
            boolean consumed;
            synchronized (BillingClient.class) {
                consumed = owned.remove(token) != null;
            }
            BillingResult result = consumed ? ok()
                    : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
            listener.onConsumeResponse(result, token);
        });
    }

    public void endConnection() {
        ready = false;
        ended = true;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The flow ends with the purchase of the product if a test recorded one, else as cancelled by
     * the user.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        String productId = params.products.isEmpty()
                ? null : params.products.get(0).productDetails.getProductId();
        post(() -> {
            Purchase purchase = null;
            synchronized (BillingClient.class) {
                for (Purchase p : owned.values()) {
                    if (p.getSkus().contains(productId)) {
                        purchase = p;
                        break;
                    }
                }
            }
            if (purchasesListener == null) {
                return;
            }
            if (purchase != null) {
                purchasesListener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
            } else {
                BillingResult canceled =
                        new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled.");
                purchasesListener.onPurchasesUpdated(canceled, null);
            }
        });
        return ok();
    }

    /**
     * Details of the asked in-app products that the price list has.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params,
            ProductDetailsResponseListener listener) {
        post(() -> {
            if (!ready) {
                listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
                return;
            }
            Properties list = loadPrices();
            List<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.products) {
                String price = list.getProperty(String.valueOf(product.productId));
                if ("inapp".equals(product.productType) && price != null) {
                    details.add(new SkuItem(product.productId, price.trim()));
                }
            }
            listener.onProductDetailsResponse(ok(), details);
        });
    }

    /**
     * The in-app purchases tests recorded and not consumed yet.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params,
            PurchasesResponseListener listener) {
        post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
                return;
            }
            List<Purchase> purchases = new ArrayList<>();
            if ("inapp".equals(params.productType)) {
                synchronized (BillingClient.class) {
                    purchases.addAll(owned.values());
                }
            }
            listener.onQueryPurchasesResponse(ok(), purchases);
        });
    }

    /**
     * Connects, unless the connection was ended.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            if (ended) {
                listener.onBillingSetupFinished(disconnected());
                return;
            }
            ready = true;
            listener.onBillingSetupFinished(ok());
        });
    }

    private static synchronized Properties loadPrices() {
        if (prices == null) {
            prices = new Properties();
            File file = new File(PRICE_LIST);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    prices.load(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return prices;
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK, "");
    }

    private static BillingResult disconnected() {
        return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Stand-in for BillingClient.Builder.
     */
    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public BillingClient build() {
            return new BillingClient(listener);
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
