package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * Gets one value worked out off the main thread, such as the client sign or the install referrer.
 */
public interface ValueCallback {
    void onValue(Context context, ApiResult result, Serializable value);
}
