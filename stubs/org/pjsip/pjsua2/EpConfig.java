// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): endpoint settings.
package org.pjsip.pjsua2;

public class EpConfig {
    private final LogConfig logConfig = new LogConfig();
    private final UaConfig uaConfig = new UaConfig();

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public UaConfig getUaConfig() {
        return uaConfig;
    }
}
