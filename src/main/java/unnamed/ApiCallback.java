package unnamed;

import android.content.Context;

import java.lang.reflect.Type;

/**
 * A result callback that also gets the payload parsed: as {@link #getResultClass()}, or as
 * {@link #getType()} (read under {@link #getDataKey()} when one is given). The payload is null on
 * failure.
 */
public interface ApiCallback<T> extends ResultCallback {

    default Class getResultClass() {
        return null;
    }

    default Type getType() {
        return null;
    }

    /**
     * The key in the payload that holds the list, or null for the whole payload.
     */
    default String getDataKey() {
        return null;
    }

    void onResult(Context context, ApiResult result, T data);

    @Override
    default void onResult(Context context, ApiResult result) {
        onResult(context, result, null);
    }
}
