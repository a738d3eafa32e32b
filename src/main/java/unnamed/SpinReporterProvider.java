package unnamed;

import android.content.Context;
import android.util.Log;

import com.common.net.bean.SpinInfoResult;
import com.telvilia.TelviLiaApp;

/**
 * Keeps the slot machine's latest spin state (from /ad/spininfo) with the sign-in reward text, as
 * the coins tab reports it each time the state arrives. One instance per app.
 */
public final class SpinReporterProvider {
    public static final Companion Companion = new Companion();
    private static final String TAG = "SpinReporter";

    public SpinInfoResult lastSpinInfo;
    public String signValue;

    /**
     * Records the spin state; signValue is the part of the sign-in value after '~' (may be null).
     */
    public void report(SpinInfoResult spinInfo, String signValue) {
        this.lastSpinInfo = spinInfo;
        this.signValue = signValue;
        if (spinInfo != null) {
            Log.d(TAG, "spins " + spinInfo.remains + "/" + spinInfo.total + ", reward videos "
                    + spinInfo.rewardadrm + "/" + spinInfo.rewardadmax + ", sign-in " + signValue);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The instance cached on the application.
         */
        public synchronized SpinReporterProvider getInstance(Context context) {
            TelviLiaApp app = TelviLiaApp.getInstance(context);
            Object cached = app.getCachedObject(SpinReporterProvider.class);
            if (cached instanceof SpinReporterProvider) {
                return (SpinReporterProvider) cached;
            }
            SpinReporterProvider reporter = new SpinReporterProvider();
            app.cacheObject(reporter);
            return reporter;
        }
    }
}
