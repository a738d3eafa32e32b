package unnamed;

import java.io.Closeable;

/**
 * Closes streams and cursors, ignoring a null one and a failing close.
 */
public final class IoUtils {
    private IoUtils() {
    }

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
