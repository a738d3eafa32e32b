package unnamed;

import android.content.Context;

/**
 * Gets a request's result on the main thread, failures included.
 */
public interface ResultCallback {
    void onResult(Context context, ApiResult result);
}
