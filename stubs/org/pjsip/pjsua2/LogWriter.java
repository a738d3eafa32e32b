// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the log sink an app subclasses.
package org.pjsip.pjsua2;

public class LogWriter {
    /**
     * Called on the engine's worker thread for each log entry; does nothing unless overridden.
     */
    public void write(LogEntry entry) {
    }

    public void delete() {
    }
}
