package unnamed;

import android.content.Context;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Picks the server the app talks to: the system property telvilia.server when set, else the
 * server_url resource.
 */
public final class ConfigInitializer {
    public static String serverUrl;

    private ConfigInitializer() {
    }

    public static void init(Context context, boolean debuggable) {
        serverUrl = System.getProperty("telvilia.server", context.getString(R.string.server_url));
    }
}
