// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a list of credentials.
package org.pjsip.pjsua2;

import java.util.ArrayList;

public class AuthCredInfoVector extends ArrayList<AuthCredInfo> {
}
