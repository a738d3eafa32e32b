package com.telvilia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Runs the real app under Robolectric against the backend stand-in, which starts for each test
 * class on a free loopback port; the app is pointed at it before it is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("telvilia.server", server.url());
        BackendServer.purchaseCheck = BillingClient::isPurchaseRecorded;
    }

    /**
     * A process starts with these flags clear; under Robolectric the next test's app shares the
     * class statics, so a request left in flight must not hold them.
     */
    @After
    public void clearInFlightFlags() {
        com.telvilia.db.data.table.BaseDataTable.setSipConfigPending(false);
        com.telvilia.db.data.table.BaseDataTable.setValueConfigPending(false);
        unnamed.UserAccountService.updatingUserInfo.set(false);
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds; requests finish on other threads.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Another phone's request to the backend stand-in: its reply envelope.
     */
    protected static JsonObject post(String path, String body, String userid, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (userid != null) {
                connection.setRequestProperty("X-User-Id", userid);
                connection.setRequestProperty("X-Token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A friend's phone: registers its own account and returns its session (userid, token).
     */
    protected static JsonObject friend() {
        String sign = java.util.UUID.randomUUID().toString();
        return post("/user", "{\"clientsign\":\"" + sign + "\",\"userid\":\"\"}", null, null)
                .getAsJsonObject("data");
    }

    /**
     * The signed-in account of the running app, once registration has finished.
     */
    protected static com.telvilia.db.data.table.BaseDataTable registered() {
        com.telvilia.db.data.table.BaseDataTable table = TelviLiaApp.instance.getDataTable();
        waitUntil("registration", () -> !table.isInvalid() && table.mUserInfo != null);
        return table;
    }
}
