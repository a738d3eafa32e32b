// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): transport settings.
package org.pjsip.pjsua2;

/**
 * The transport binds the first free port of [port, port + portRange); port 0 takes any free port.
 */
public class TransportConfig {
    private long port;
    private long portRange;

    public void setPort(long port) {
        this.port = port;
    }

    public long getPort() {
        return port;
    }

    public void setPortRange(long portRange) {
        this.portRange = portRange;
    }

    public long getPortRange() {
        return portRange;
    }
}
