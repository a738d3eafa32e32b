// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): a tone pattern.
package org.pjsip.pjsua2;

import java.util.ArrayList;

public class ToneDescVector extends ArrayList<ToneDesc> {
}
