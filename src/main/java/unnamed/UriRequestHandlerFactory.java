/*
 * Singleton that returns a new one-element array holding DefaultStreamHandler(0) on each call,
 * whatever URI and map are passed in.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class UriRequestHandlerFactory implements HandlerFactory {
    public static final UriRequestHandlerFactory INSTANCE = new UriRequestHandlerFactory();

    @Override
    public final StreamHandler[] getHandlers(Uri uri, Map map) {
        int flags = HandlerDefaults.defaultFlags;
        return new StreamHandler[]{new DefaultStreamHandler(0)};
    }
}
