/*
 * Sends one JSON POST to the configured server and delivers its reply to a callback on the main
 * thread. run() is meant for a background thread, because post() does blocking network I/O. post()
 * turns the body into JSON, adds the session headers and reads the reply envelope into an
 * ApiResult. When the callback is an ApiCallback, parse() then turns the payload into the
 * callback's type on that same background thread, and only the delivery is posted to the main
 * thread.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts a body as JSON to a server path with the session's id and token, and hands the reply to the
 * callback on the main thread, a failure too.
 */
public class ApiRequest implements Runnable {
    private final Context context;
    private final String path;
    private final Object body;
    private final Object tag;
    private final ResultCallback callback;

    public ApiRequest(Context context, String path, Object body, Object tag, ResultCallback callback) {
        this.context = context;
        this.path = path;
        this.body = body;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void run() {
        ApiResult result;
        try {
            // Any exception from post() becomes a failure made on this side. This includes an HTTP
            // error status, for which HttpURLConnection's getInputStream throws. That result
            // carries the netClientTips message, code 0 and no data.
            result = post();
        } catch (Exception e) {
            e.printStackTrace();
            result = new ApiResult(path, TelviLiaApp.netClientTips, tag);
        }
        if (callback == null) {
            return;
        }
        final ApiResult reply = result;
        // The payload is parsed here, off the main thread, so the UI runnable only hands over
        // results that are already built.
        Object data = callback instanceof ApiCallback ? parse((ApiCallback) callback, reply) : null;
        ThreadUtils.runOnUiThread(() -> {
            if (callback instanceof ApiCallback) {
                ((ApiCallback) callback).onResult(context, reply, data);
            } else {
                callback.onResult(context, reply);
            }
        });
    }

    private ApiResult post() throws Exception {
        String json;
        if (body == null) {
            // A null body is still sent, as an empty JSON object.
            json = "{}";
        } else if (body instanceof JSONObject || body instanceof String) {
            json = body.toString();
        } else {
            // Any body other than a JSONObject or a String is serialised through
            // UserAccountService.
            json = UserAccountService.toJson(body);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(ConfigInitializer.serverUrl + path).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            BaseDataTable table = BaseDataTable.getInstance(context);
            // Both session headers are sent only when the stored id and token are both present, so
            // a request made before login goes out without them.
            if (table.userid != null && table.token != null) {
                connection.setRequestProperty("X-User-Id", table.userid);
                connection.setRequestProperty("X-Token", table.token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    reply.write(buffer, 0, n);
                }
            }
            JsonObject envelope = JsonParser.parseString(reply.toString("UTF-8")).getAsJsonObject();
            // A missing code becomes -1, so success needs an explicit code of 0. For example,
            // {"code":0,"data":{"a":1}} succeeds with data text {"a":1}, and {"message":"x"} fails
            // with code -1.
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
            JsonElement message = envelope.get("message");
            JsonElement data = envelope.get("data");
            return new ApiResult(path, body, tag, code == 0, code,
                    message == null || message.isJsonNull() ? null : message.getAsString(),
                    data == null || data.isJsonNull() ? null : data.toString());
        } finally {
            // The connection is closed even when writing, reading or parsing throws.
            connection.disconnect();
        }
    }

    /**
     * The payload as the callback's type; null on failure or when it does not parse.
     */
    private static Object parse(ApiCallback callback, ApiResult result) {
        // A failed reply or a null payload gives the callback null data.
        if (!result.isSuccess() || result.getData() == null) {
            return null;
        }
        try {
            Type type = callback.getType();
            // getType takes precedence over getResultClass, and when both are null the data is
            // null.
            if (type == null) {
                Class clazz = callback.getResultClass();
                return clazz == null ? null : UserAccountService.fromJson(result.getData(), clazz);
            }
            JsonElement element = JsonParser.parseString(result.getData());
            // With a data key, the payload must be a JSON object; if it is not, the exception is
            // caught below and null is returned.
            if (callback.getDataKey() != null) {
                element = element.getAsJsonObject().get(callback.getDataKey());
            }
            // Access to the shared Gson instance is serialised by locking on it.
            synchronized (UserAccountService.gson) {
                return UserAccountService.gson.fromJson(element, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
