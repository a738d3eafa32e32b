/*
 * getReferrer connects to the referrer service; when setup finishes it reads the referrer, ends
 * the connection and hands the value to the callback.
 */
package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Reads the install referrer from the store's referrer service; an empty string when it can't be had.
 */
public final class ReferrerProvider {
    public static final ReferrerProvider instance = new ReferrerProvider();

    private ReferrerProvider() {
    }

    public void getReferrer(Context context, ValueCallback callback) {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Stays empty when setup fails or the read throws, so the callback still gets a
                // non-null string.
                String referrer = "";
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        referrer = client.getInstallReferrer().getInstallReferrer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The connection is ended before the callback runs, whether or not the read
                // succeeded.
                client.endConnection();
                callback.onValue(context, null, referrer);
            }

            // A disconnect is ignored; the callback fires only from setup finishing.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
