// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): IP change settings (none used).
package org.pjsip.pjsua2;

public class IpChangeParam {
}
