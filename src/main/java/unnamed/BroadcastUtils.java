/*
 * Delivers the app's actions only within this process, through LocalBroadcastManager.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends the app's actions inside the app; BaseActivity and BaseFragment receive them.
 */
public final class BroadcastUtils {
    private BroadcastUtils() {
    }

    public static void sendBroadcast(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }

    public static void send(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    public static void sendAction(Context context, String action) {
        sendBroadcast(context, new Intent(action));
    }

    public static void notifyUserInfoChanged(Context context) {
        // Receivers must register for exactly this action string to learn that the user info
        // changed.
        sendAction(context, "action:user_info_update");
    }
}
