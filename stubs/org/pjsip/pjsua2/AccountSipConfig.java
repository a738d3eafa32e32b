// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): account SIP settings.
package org.pjsip.pjsua2;

public class AccountSipConfig {
    private final AuthCredInfoVector authCreds = new AuthCredInfoVector();
    private int transportId = -1;

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    /**
     * Binds the account to a transport from Endpoint.transportCreate; -1 picks one by the URI's transport
     * parameter (UDP if none).
     */
    public void setTransportId(int transportId) {
        this.transportId = transportId;
    }

    public int getTransportId() {
        return transportId;
    }
}
