package unnamed;

import android.content.Context;

import com.common.net.bean.SipConfigResult;
import com.telvilia.TelviLiaApp;
import com.telvilia.db.data.table.BaseDataTable;

/**
 * The app's SIP engine (also known as SipService): one per process, made when the call screen
 * first needs it and cached on the app, where BaseDataTable finds it to hand it a new SIP config.
 */
public final class CallManager extends SipCallManager {

    /**
     * Local SIP ports: TCP from here, UDP from here + getPortRange(); both ranges stay clear of
     * 5060, the usual port of the SIP server.
     */
    public static final int BASE_PORT = 5080;

    /**
     * The engine made last in this process.
     */
    public static CallManager current;

    public static CallManager getInstance(Context context) {
        TelviLiaApp app = TelviLiaApp.getInstance(context);
        synchronized (CallManager.class) {
            Object cached = app.getCachedObject(CallManager.class);
            if (cached instanceof CallManager) {
                return (CallManager) cached;
            }
            // The library allows one endpoint per process: an engine made for a new app object
            // (as in tests) first frees the old one's endpoint, on the same executor. The old
            // receiver went with its app.
            if (current != null) {
                executor.execute(current::releaseEndpoint);
            }
            CallManager manager = new CallManager(app);
            app.cacheObject(manager);
            current = manager;
            return manager;
        }
    }

    public CallManager(Context context) {
        super(context, "CallManager");
    }

    @Override
    public int getBasePort() {
        return BASE_PORT;
    }

    /**
     * Runs on the executor. Takes the stored config; while that is incomplete it is asked from the
     * server, which hands it back through updateSipConfig.
     */
    @Override
    public void loadConfig() {
        BaseDataTable table = BaseDataTable.getInstance(context);
        applyConfig(table.getSipConfig());
        if (!isConfigValid()) {
            BaseDataTable.updateSipConfig(context);
        }
    }

    @Override
    public boolean isLogEnabled() {
        return TelviLiaApp.isDebuggable();
    }

    /**
     * A new server address, user or password, applied on the executor.
     */
    public void updateSipConfig(SipConfigResult config) {
        setConfig(config);
    }

    /**
     * The call screen is closing: any call still up is hung up and every tone stops.
     */
    public void release() {
        executor.execute(() -> {
            endCallInternal();
            stopTones();
        });
    }

    /**
     * The other side ended the call: the busy tone plays until the screen is released.
     */
    public void onRemoteHangUp() {
        playBusyTone();
    }
}
