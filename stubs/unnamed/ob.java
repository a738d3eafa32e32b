// Play Billing stand-in: BillingClient (obfuscated name ob), with the test hooks.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a;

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

/**
 * Stand-in for Play Billing's client (BillingClient). It answers unpaid: the connection is OK,
 * product details come from the price list {@value #PRICE_LIST} (product id = formatted price),
 * nothing is owned and a purchase flow ends as cancelled by the user. Only a test's own call,
 * {@link #recordPurchase(String)}, makes a purchase: the next purchase flow for that product and
 * every purchase query report it until it is consumed. Every answer is posted to the main looper.
 */
public final class ob {
    /** The price list, relative to the project directory (the working directory of runs and tests). */
    public static final String PRICE_LIST = "stubs/billing-prices.properties";

    /** Purchases recorded by tests and not consumed yet, by token. */
    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    /** Tokens of every purchase recorded by tests, consumed or not. */
    private static final Set<String> recorded = new HashSet<>();
    private static Properties prices;

    private final xu0 purchasesListener;
    private boolean ready;
    private boolean ended;

    /**
     * Stand-in for ProductDetailsResponseListener.
     */
    public interface ProductDetailsListener {
        void a(a result, List<wt0> details);
    }

    /**
     * Stand-in for ConsumeResponseListener.
     */
    public interface ConsumeListener {
        void a(a result, String purchaseToken);
    }

    private ob(xu0 purchasesListener) {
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

    /**
     * newBuilder.
     */
    public static Builder e(Context context) {
        return new Builder();
    }

    /**
     * consumeAsync: a purchase a test recorded and not consumed yet is consumed; any other token is
     * not owned.
     */
    public void a(ak params, ConsumeListener listener) {
        String token = params.purchaseToken;
        post(() -> {
            if (!ready) {
                listener.a(disconnected(), token);
                return;
            }
            boolean consumed;
            synchronized (ob.class) {
                consumed = owned.remove(token) != null;
            }
            listener.a(consumed ? ok() : new a(a.ITEM_NOT_OWNED, "Item not owned."), token);
        });
    }

    /**
     * endConnection.
     */
    public void b() {
        ready = false;
        ended = true;
    }

    /**
     * isReady.
     */
    public boolean c() {
        return ready;
    }

    /**
     * launchBillingFlow: the flow ends with the purchase of the product if a test recorded one,
     * else as cancelled by the user.
     */
    public a d(Activity activity, sb params) {
        if (!ready) {
            return disconnected();
        }
        String productId = params.products.isEmpty() ? null : params.products.get(0).productDetails.b();
        post(() -> {
            Purchase purchase = null;
            synchronized (ob.class) {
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
                purchasesListener.b(ok(), Collections.singletonList(purchase));
            } else {
                purchasesListener.b(new a(a.USER_CANCELED, "User canceled."), null);
            }
        });
        return ok();
    }

    /**
     * queryProductDetailsAsync: details of the asked in-app products that the price list has.
     */
    public void f(sv0 params, ProductDetailsListener listener) {
        post(() -> {
            if (!ready) {
                listener.a(disconnected(), new ArrayList<>());
                return;
            }
            Properties list = loadPrices();
            List<wt0> details = new ArrayList<>();
            for (sv0.b product : params.products) {
                String price = list.getProperty(String.valueOf(product.productId));
                if ("inapp".equals(product.productType) && price != null) {
                    details.add(new SkuItem(product.productId, price.trim()));
                }
            }
            listener.a(ok(), details);
        });
    }

    /**
     * queryPurchasesAsync: the in-app purchases tests recorded and not consumed yet.
     */
    public void g(tv0 params, wu0 listener) {
        post(() -> {
            if (!ready) {
                listener.a(disconnected(), new ArrayList<>());
                return;
            }
            List<Purchase> purchases = new ArrayList<>();
            if ("inapp".equals(params.productType)) {
                synchronized (ob.class) {
                    purchases.addAll(owned.values());
                }
            }
            listener.a(ok(), purchases);
        });
    }

    /**
     * startConnection: connects, unless the connection was ended.
     */
    public void h(rb listener) {
        post(() -> {
            if (ended) {
                listener.c(disconnected());
                return;
            }
            ready = true;
            listener.c(ok());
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

    private static a ok() {
        return new a(a.OK, "");
    }

    private static a disconnected() {
        return new a(a.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Stand-in for BillingClient.Builder.
     */
    public static final class Builder {
        private xu0 listener;

        /**
         * build.
         */
        public ob a() {
            return new ob(listener);
        }

        /**
         * enablePendingPurchases.
         */
        public Builder b() {
            return this;
        }

        /**
         * setListener.
         */
        public Builder c(xu0 listener) {
            this.listener = listener;
            return this;
        }
    }
}
