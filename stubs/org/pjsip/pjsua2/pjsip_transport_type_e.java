// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): transport types, pjsip's numbering.
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
    public static final int PJSIP_TRANSPORT_UNSPECIFIED = 0;
    public static final int PJSIP_TRANSPORT_UDP = 1;
    public static final int PJSIP_TRANSPORT_TCP = 2;
}
