// Stand-in for the pjsua2 library (org.pjsip.pjsua2, pjsip's Java binding): the library version.
package org.pjsip.pjsua2;

public class Version {
    /**
     * The stand-in's own version text.
     */
    public String getFull() {
        return "2.14-standin";
    }
}
