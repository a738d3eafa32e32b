// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): argument of Call.onCallMediaState.
package org.pjsip.pjsua2;

public class OnCallMediaStateParam {
}
