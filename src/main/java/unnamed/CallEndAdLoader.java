package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telvilia.TelviLiaApp;

/**
 * The call-end screen's native ad controller (unit "callendad"): an AdManager of its own, cached
 * by the main screen under this class.
 */
public final class CallEndAdLoader extends AdManager {
    public static final Companion Companion = new Companion();

    public CallEndAdLoader(Activity activity) {
        super(activity);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns null when the main screen has not cached one.
         */
        public final CallEndAdLoader get(Context context) {
            Object cachedObject = TelviLiaApp.getInstance(context).getCachedObject(CallEndAdLoader.class);
            return cachedObject instanceof CallEndAdLoader ? (CallEndAdLoader) cachedObject : null;
        }
    }
}
