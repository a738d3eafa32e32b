// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the media streams of a call.
package org.pjsip.pjsua2;

import java.util.ArrayList;

public class CallMediaInfoVector extends ArrayList<CallMediaInfo> {
}
