// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): log settings.
package org.pjsip.pjsua2;

/**
 * With a writer set, entries up to {@link #getLevel()} go to it; without one, entries up to the console level
 * are printed. Defaults are pjsua's (5 and 4).
 */
public class LogConfig {
    private long level = 5;
    private long consoleLevel = 4;
    private long decor = 0x3ff;
    private LogWriter writer;

    public void setLevel(long level) {
        this.level = level;
    }

    public long getLevel() {
        return level;
    }

    public void setConsoleLevel(long consoleLevel) {
        this.consoleLevel = consoleLevel;
    }

    public long getConsoleLevel() {
        return consoleLevel;
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }

    public LogWriter getWriter() {
        return writer;
    }

    public long getDecor() {
        return decor;
    }

    public void setDecor(long decor) {
        this.decor = decor;
    }
}
