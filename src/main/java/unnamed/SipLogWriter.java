package unnamed;

import android.util.Log;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

/**
 * Sends the SIP library's log to logcat; set only when the engine's log is enabled.
 */
public class SipLogWriter extends LogWriter {

    @Override
    public void write(LogEntry entry) {
        Log.d("SipCallManager", entry.getMsg());
    }
}
