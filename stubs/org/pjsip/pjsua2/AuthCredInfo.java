// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): digest credentials.
package org.pjsip.pjsua2;

/**
 * Data type 0 is a plain password, 1 the HA1 digest; realm "*" answers any realm.
 */
public class AuthCredInfo {
    final String realm;
    final String username;
    final int dataType;
    final String data;

    public AuthCredInfo(String scheme, String realm, String username, int dataType, String data) {
        this.realm = realm;
        this.username = username;
        this.dataType = dataType;
        this.data = data;
    }
}
