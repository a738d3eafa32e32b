package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telvilia.db.data.table.UserInfo;
import com.telvilia.notify.NotifyTransfer;

import freecall.phone.free.call.wifi.calling.R;

/**
 * The hourly check-in reminder: a notification shown while the app is in the background and the
 * user has the reminder on (UserInfo.check_in_notification, the settings switch). A tap goes to
 * {@link NotifyTransfer}, which brings the app forward.
 */
public final class NotifyHelper {
    private static final String CHANNEL_ID = "check_in";
    private static final int NOTIFY_ID = 1001;
    private static NotifyHelper instance;
    private final Context context;

    private NotifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotifyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyHelper(context);
        }
        return instance;
    }

    /**
     * The settings switch changed: off removes a shown reminder; on lets the next background show it.
     */
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            cancel();
        }
    }

    /**
     * Shows the reminder when a user is loaded and has it on.
     */
    public void showIfEnabled() {
        UserInfo userInfo = UserInfo.getInstance(context);
        if (userInfo != null && userInfo.check_in_notification != 0) {
            show();
        }
    }

    /**
     * Posts the reminder; its tap is a broadcast to NotifyTransfer.
     */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notify_label), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, NotifyTransfer.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(context.getString(R.string.sign_in))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        try {
            manager.notify(NOTIFY_ID, builder.build());
        } catch (SecurityException e) {
            // No notification permission (Android 13+): no reminder.
            e.printStackTrace();
        }
    }

    public void cancel() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }

    /**
     * The reminder was tapped: it is gone from the shade.
     */
    public void onNotifyClicked() {
        cancel();
    }
}
